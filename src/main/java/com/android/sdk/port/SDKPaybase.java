package com.android.sdk.port;

import android.app.Activity;
import android.content.Intent;

/**
 * What the game calls for one channel. A channel's class overrides the abstract calls and may
 * extend the lifecycle calls, which do nothing here.
 */
public abstract class SDKPaybase {

    /** The role from the last enterGame, or null before one. */
    protected RoleBean mRoleBean;

    /** The game's listener for the order being paid. */
    protected PayListener mPayListener;

    private PayInfo mPayInfo;

    public abstract void initialize(Activity activity, InitInfo initInfo, InitListener initListener);

    public abstract void show(Activity activity, LoginListener loginListener);

    public abstract void pay(Activity activity, PayInfo payInfo);

    public abstract void logout(Activity activity, LoginListener logoutListener);

    public abstract void exitGame(Activity activity, RoleBean roleBean, ExitGameListener exitGameListener);

    /**
     * The game's pay call: the order and its listener are kept until the channel reports the
     * result.
     */
    public void pay(Activity activity, PayInfo payInfo, PayListener payListener) {
        mPayInfo = payInfo;
        mPayListener = payListener;
        pay(activity, payInfo);
    }

    public void enterGame(RoleBean roleBean) {
        mRoleBean = roleBean;
    }

    /**
     * Reports the order being paid as paid (code 0).
     */
    protected void verifytPayResult(Activity activity) {
        mPayListener.onCompleted(0, mPayInfo);
    }

    /**
     * Reports a login with code 0. There is no account server, so the channel's uid is the
     * user id.
     */
    protected void getHYUserId(Activity activity, String uid, LoginListener loginListener) {
        loginListener.onLoginCompleted(0, uid, null);
    }

    /**
     * Ends the game: the activity finishes and the process is killed.
     */
    protected void exitGameImmly(Activity activity) {
        activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void onCreate(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onBackPressed(Activity activity) {
    }
}
