// Stand-in for the channel's pay and login SDK, which no registry serves. It signs in only the
// user that a caller set, answers a payment as unpaid (201) unless a test sets another status,
// and keeps what it is handed so that a test can read it.
package com.garnorio.ccpay.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garnorio.ccpay.bean.PlayUserInfo;
import com.garnorio.ccsdk.SdkExitAppListener;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkLogoutListener;
import com.garnorio.ccsdk.SdkPayListener;
import com.garnorio.ccsdk.SdkUser;

import java.util.ArrayList;
import java.util.List;

public class CCPaySdk {

    public static final int PAY_UNPAID = 201;

    private static CCPaySdk instance;

    public static CCPaySdk getInstance() {
        if (instance == null) {
            instance = new CCPaySdk();
        }
        return instance;
    }

    private final List<String> calls = new ArrayList<>();
    private SdkLogoutListener logoutListener;
    private SdkLoginListener loginListener;
    private SdkUser user;
    private int payStatus = PAY_UNPAID;
    private PlayUserInfo playUserInfo;
    private String payWaresName;
    private boolean floatingShown;
    private boolean appKilled;

    /** The SDK and lifecycle calls, by name, in the order they came. */
    public List<String> calls() {
        return calls;
    }

    /** The user that login signs in; null makes login fail. */
    public void setUser(SdkUser user) {
        this.user = user;
    }

    /** The status that pay4OLGame answers. */
    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public SdkLoginListener getLoginListener() {
        return loginListener;
    }

    /** The last role data submitted or handed with a payment. */
    public PlayUserInfo getPlayUserInfo() {
        return playUserInfo;
    }

    public String getPayWaresName() {
        return payWaresName;
    }

    public boolean isFloatingShown() {
        return floatingShown;
    }

    public boolean isAppKilled() {
        return appKilled;
    }

    public void onCreate(Context context) {
        calls.add("onCreate");
    }

    public void init(Activity activity) {
        calls.add("init");
    }

    public void setOnLoginOutListener(SdkLogoutListener listener) {
        logoutListener = listener;
    }

    public void login(Activity activity, boolean autoLogin, SdkLoginListener listener) {
        loginListener = listener;
        if (user != null) {
            listener.onLoginSuccess(user);
        } else {
            listener.onLoginFail("no user signed in");
        }
    }

    public void showFloating(Activity activity) {
        floatingShown = true;
    }

    public void submitExtraData(PlayUserInfo info) {
        playUserInfo = info;
    }

    public void pay4OLGame(Activity activity, String orderId, String productId, String waresName,
                           float price, String ext, PlayUserInfo info, SdkPayListener listener) {
        playUserInfo = info;
        payWaresName = waresName;
        listener.onPayResult(payStatus, orderId, String.valueOf(price));
    }

    public void logout(Activity activity) {
        if (logoutListener != null) {
            logoutListener.onLoginOut();
        }
    }

    public void exitApp(Activity activity, boolean confirm, SdkExitAppListener listener) {
        listener.onExitApp();
    }

    public void killApp(Activity activity) {
        appKilled = true;
    }

    public void onResume(Activity activity) {
        calls.add("onResume");
    }

    public void onPause(Activity activity) {
        calls.add("onPause");
    }

    public void onStop(Activity activity) {
        calls.add("onStop");
    }

    public void onDestroy(Activity activity) {
        calls.add("onDestroy");
    }

    public void onRestart(Activity activity) {
        calls.add("onRestart");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        calls.add("onActivityResult");
    }

    public void handleIntent(Activity activity, Intent intent) {
        calls.add("handleIntent");
    }
}
