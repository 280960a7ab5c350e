/*
 * Runs the game's side of the CC channel once, in order, under Robolectric. It initializes the
 * channel, sets a user on CCPaySdk, logs in and enters a game with a role. It then pays one order,
 * logs out and exits, printing each callback's code. It asserts nothing; the printed lines are its
 * whole output.
 */
package com.android.sdk.ext;

import android.app.Activity;

import com.android.sdk.port.ExitGameListener;
import com.android.sdk.port.InitInfo;
import com.android.sdk.port.LoginListener;
import com.android.sdk.port.PayInfo;
import com.android.sdk.port.RoleBean;
import com.android.sdk.port.SDKPaybase;
import com.garnorio.ccpay.sdk.CCPaySdk;
import com.garnorio.ccsdk.SdkUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's part, run under Robolectric: mvn test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKPaybase sdk = ThirdPayRealize_CC.getInstance();
        LoginListener loginListener = new LoginListener() {
            @Override
            public void onLoginCompleted(int code, String userId, String token) {
                System.out.println("login: code " + code + ", user " + userId);
            }

            @Override
            public void onLogoutCompleted(int code, String userId, String token) {
                System.out.println("logout: code " + code);
            }
        };

        sdk.initialize(activity, new InitInfo(), (code, initInfo) -> System.out.println("initialize: code " + code));
        // Without this user the login fails and reports code 1 instead of user 10001.
        CCPaySdk.getInstance().setUser(new SdkUser("10001", "player"));
        sdk.show(activity, loginListener);
        sdk.enterGame(new RoleBean("7", "Server 7", "role-1", "Hero"));
        // Prints the data type of the role data that enterGame submitted; the channel tests expect
        // 3.
        System.out.println("enterGame: submitted data type " + CCPaySdk.getInstance().getPlayUserInfo().getDataType());
        sdk.pay(activity, new PayInfo("order-1", "Gold Pack 60", 6f, "ext"),
                (code, payInfo) -> System.out.println("pay: code " + code + " for " + payInfo.getOrderid()));
        sdk.logout(activity, loginListener);
        // ExitGameListener has no methods, so the anonymous class is empty. exitGame finishes the
        // activity, which the next line prints.
        sdk.exitGame(activity, null, new ExitGameListener() {
        });
        System.out.println("exitGame: activity finishing " + activity.isFinishing());
    }
}
