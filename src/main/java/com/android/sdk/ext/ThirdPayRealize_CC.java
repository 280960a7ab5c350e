/*
 * Adapts the game's SDKPaybase interface to CCPaySdk. initialize starts the SDK and asks for
 * storage and phone-state permissions, and show logs in and hands the SDK uid to getHYUserId. pay,
 * logout and exitGame call the matching SDK methods and translate their callbacks into the game's
 * listener codes. Role data reaches the SDK as PlayUserInfo records built by getPlayUserInfo. Most
 * Activity lifecycle hooks call the superclass and then pass the event on to the SDK.
 */
package com.android.sdk.ext;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.android.sdk.port.ExitGameListener;
import com.android.sdk.port.InitInfo;
import com.android.sdk.port.InitListener;
import com.android.sdk.port.LoginListener;
import com.android.sdk.port.PayInfo;
import com.android.sdk.port.RoleBean;
import com.android.sdk.port.SDKPaybase;
import com.android.sdk.util.SDKDebug;
import com.garnorio.ccpay.bean.PlayUserInfo;
import com.garnorio.ccpay.sdk.CCPaySdk;
import com.garnorio.ccsdk.SdkExitAppListener;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkLogoutListener;
import com.garnorio.ccsdk.SdkPayListener;
import com.garnorio.ccsdk.SdkUser;

import java.lang.ref.WeakReference;

@SuppressLint("NewApi")
public class ThirdPayRealize_CC extends SDKPaybase {

    /**
     * Created lazily on the first getInstance call and reused afterwards, so all callers share one
     * activity field.
     */
    private static ThirdPayRealize_CC instance;

    public static ThirdPayRealize_CC getInstance() {
        if (instance == null) {
            instance = new ThirdPayRealize_CC();
        }
        return instance;
    }

    /**
     * Set by initialize and read by GetPermission; it stays null until initialize runs.
     */
    private Activity activity;


    @Override
    public void initialize(final Activity activity, InitInfo initInfo, InitListener initListener) {
        // Must be assigned before GetPermission, which reads this field to check and request
        // permissions.
        this.activity = activity;
        GetPermission();
        SDKDebug.log("ThirdPayRealize_CC.initialize(): activity = " + activity);
        // The SDK is given the Application before init and the Activity after it.
        CCPaySdk.getInstance().onCreate(activity.getApplication());
        CCPaySdk.getInstance().init(activity);
        CCPaySdk.getInstance().onCreate(activity);
        /**
         * 注销登录后回调，直接退出游戏
         */
        CCPaySdk.getInstance().setOnLoginOutListener(new SdkLogoutListener() {

            @Override
            public void onLoginOut() {

                SDKDebug.log("ThirdPayRealize_CC: cc logout, exit game immly.");

                // Finishing the activity, killing the process and calling System.exit end the game
                // outright; logout() later replaces this listener with one that reports to the
                // game instead.
                activity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

        });
        // Reports success with code 0 at once, without waiting for any SDK result or the user's
        // permission answer.
        initListener.initCompleted(0, initInfo);
    }


    private WeakReference<Activity> wActivity;

    @Override
    public void show(Activity activity, final LoginListener loginListener) {
        SDKDebug.log("ThirdPayRealize_CC.show(): activity = " + activity);
        wActivity = new WeakReference<Activity>(activity);
        CCPaySdk.getInstance().login(activity, false, new SdkLoginListener() {

            @Override
            public void onLoginSuccess(SdkUser user) {

                SDKDebug.log("登录成功" + "\nuid:" + user.uid + "\nuserName:" + user.userName);

                CCPaySdk.getInstance().showFloating(activity);

                // Login is completed only through getHYUserId, which receives the SDK uid and
                // loginListener; this callback reports nothing itself.
                getHYUserId(activity, user.uid, loginListener);
            }

            @Override
            public void onLoginFail(String message) {
                SDKDebug.log("ThirdPayRealize_CC.onLoginCompleted(): message");
                // Failure reports code 1 with null values, and the SDK message is not passed on.
                loginListener.onLoginCompleted(1, null, null);
            }

            // A cancelled login leaves loginListener uncalled.
            @Override
            public void onLoginCancel() {

            }
        });
    }

    @Override
    public void enterGame(RoleBean roleBean) {
        super.enterGame(roleBean);
        // The record uses data type 3, so all role fields are filled, because getPlayUserInfo
        // skips them only for type 1.
        CCPaySdk.getInstance().submitExtraData(getPlayUserInfo(3, roleBean));
    }

    @Override
    public void pay(final Activity mActivity, final PayInfo payInfo) {

        String waresName = payInfo.getWaresname();
        // Every space is removed from the product name, so "Gold Pack 100" is sent as
        // "GoldPack100".
        String formatWareName = waresName.replace(" ", "");
        // The second order argument is null, and the current mRoleBean is sent as data type 4.
        CCPaySdk.getInstance().pay4OLGame(mActivity, payInfo.getOrderid(), null, formatWareName,
                payInfo.getPrice(), payInfo.getExt(), getPlayUserInfo(4,mRoleBean), new SdkPayListener() {
                    @Override
                    public void onPayResult(int status, String tn, String money) {

                        // Only status 200 leads to verifytPayResult; 201 and 202 both give -1, 203
                        // gives -2, and any other status calls no listener.
                        switch (status) {
                            case 200://成功
                                verifytPayResult(mActivity);
                                break;
                            case 201://失败
                                mPayListener.onCompleted(-1, payInfo);
                                break;
                            case 202://放弃支付
                                mPayListener.onCompleted(-1, payInfo);
                                break;
                            case 203://取消支付
                                mPayListener.onCompleted(-2, payInfo);
                                break;
                        }
                    }
                });
    }

    @Override
    public void logout(final Activity activity, final LoginListener logoutListener) {

        // Installed before the SDK logout call, so the logout callback reaches logoutListener with
        // code 0 in place of the process-ending listener from initialize.
        CCPaySdk.getInstance().setOnLoginOutListener(new SdkLogoutListener() {
            @Override
            public void onLoginOut() {
                logoutListener.onLogoutCompleted(0, null, null);
            }
        });
        // 注销接 Activity
        CCPaySdk.getInstance().logout(activity);
        //提交注销信息
        if (mRoleBean != null)
            CCPaySdk.getInstance().submitExtraData(getPlayUserInfo(5, mRoleBean));
    }


    @Override
    public void exitGame(final Activity activity, RoleBean roleBean, final ExitGameListener exitGameListener) {
        // After the SDK confirms, killApp and then exitGameImmly run in that order;
        // exitGameListener and roleBean are not used here.
        CCPaySdk.getInstance().exitApp(activity, true, new SdkExitAppListener() {
            @Override
            public void onExitApp() {
                // App 退出（资源回收，关闭等操作）
                CCPaySdk.getInstance().killApp(activity);
                exitGameImmly(activity);
            }
        });
    }

    /**
     * For dataType 1 only the server ID and server name are set. Other types also get the role ID
     * and name, plus fixed values: zero money and times, gender 1, level 1 and VIP "1".
     */
    private PlayUserInfo getPlayUserInfo(int dataType,RoleBean roleBean) {
        PlayUserInfo playUserInfo = new PlayUserInfo();

        playUserInfo.setDataType(dataType);
        // 服务器ID不是纯数字时使用1
        playUserInfo.setServerID(isNumeric(roleBean.getServerId()) ? Integer.parseInt(roleBean.getServerId()) : 1);
        playUserInfo.setServerName(roleBean.getServerName()); // 角色服务器名称[String]
        if(1 != dataType){
            playUserInfo.setMoneyNum(0); // 角色拥有货币数量[int]

            playUserInfo.setRoleCreateTime(0L); // 角色创建的时间点, 到秒。[Long]
            playUserInfo.setRoleGender(1); // 角色性别[int]
            playUserInfo.setRoleID(roleBean.getRoleId()); // 角色ID
            playUserInfo.setRoleLevel(1); // 角色等级[int]
            // 角色等级更新时间，到秒[Long]
            playUserInfo.setRoleLevelUpTime(0L);
            playUserInfo.setRoleName(roleBean.getRoleName()); // 角色名称[String]
            playUserInfo.setVip("1"); // 角色VIP等级
        }



        return playUserInfo;

    }

    /**
     * Character.isDigit also accepts non-ASCII digits, which Integer.parseInt can parse as well.
     * An empty string is not numeric.
     */
    public static boolean isNumeric(String str) {
        // Every character is checked before the emptiness test: "12" passes, "1a" stops at 'a',
        // and "" skips the loop and fails on isEmpty.
        for (int i = 0; i < str.length(); i++) {
            System.out.println(str.charAt(i));
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return !str.isEmpty();
    }

    @Override
    public void onCreate(final Activity activity) {
        // Unlike the other hooks, onCreate does not forward to the SDK, whose onCreate calls
        // happen in initialize.
        super.onCreate(activity);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        // Superclass first, then the SDK; onPause, onStop, onDestroy, onRestart and
        // onActivityResult follow the same order.
        CCPaySdk.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        CCPaySdk.getInstance().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        CCPaySdk.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        CCPaySdk.getInstance().onDestroy(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        CCPaySdk.getInstance().onRestart(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        CCPaySdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity,Intent intent) {
        super.onNewIntent(activity, intent);
        CCPaySdk.getInstance().handleIntent(activity, intent); //处理封装在Intent中的参数信息
    }

    @Override
    public void onBackPressed(Activity activity){
        // Back presses reach only the superclass, not the SDK.
        super.onBackPressed(activity);
    }

    //---------------------------------------获取权限------------------------------//

    @SuppressLint("NewApi")
    private void GetPermission() {
        // checkSelfPermission and requestPermissions exist only from API 23, and earlier versions
        // grant manifest permissions at install, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int REQUEST_CODE_CONTACT = 101;
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
            //验证权限
            for (String str : permissions) {
                // One missing permission is enough to request both together, and break keeps it to
                // a single request; 101 comes back as the request code in the activity's
                // permission result.
                if (activity.checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(permissions, REQUEST_CODE_CONTACT);
                    break;
                }
            }
        }
    }
}
