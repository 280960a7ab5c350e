/*
 * Robolectric tests of ThirdPayRealize_CC. Each test drives one channel call and then checks two
 * things. The first is what CCPaySdk recorded: calls by name, the last role data, the wares name
 * and its floating and kill flags. The second is what the game's listeners received, collected as
 * text in results. setUp clears CCPaySdk's call log, and each test sets any user or pay status it
 * relies on.
 */
package com.android.sdk.ext;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.android.sdk.port.InitInfo;
import com.android.sdk.port.LoginListener;
import com.android.sdk.port.PayInfo;
import com.android.sdk.port.RoleBean;
import com.garnorio.ccpay.sdk.CCPaySdk;
import com.garnorio.ccsdk.SdkUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThirdPayRealizeCCTest {

    private final CCPaySdk sdk = CCPaySdk.getInstance();
    private final ThirdPayRealize_CC channel = ThirdPayRealize_CC.getInstance();
    /**
     * Every listener callback appends a line here, so both order and count can be asserted.
     */
    private final List<String> results = new ArrayList<>();
    private final LoginListener loginListener = new LoginListener() {
        @Override
        public void onLoginCompleted(int code, String userId, String token) {
            results.add("login " + code + " " + userId + " " + token);
        }

        @Override
        public void onLogoutCompleted(int code, String userId, String token) {
            results.add("logout " + code);
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // CCPaySdk is reached through getInstance, so its call log is cleared here to hold only
        // this test's calls.
        sdk.calls().clear();
    }

    @Test
    public void initializeRequestsPermissionsSetsUpSdkAndCompletes() {
        InitInfo initInfo = new InitInfo();
        channel.initialize(activity, initInfo, (code, info) -> results.add(code + " " + (info == initInfo)));

        // With neither permission granted, initialize asks for storage write and phone state
        // together, in this order.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // initialize reaches CCPaySdk as onCreate, init, then onCreate again. It reports code 0
        // with the same InitInfo object it was given.
        assertEquals(Arrays.asList("onCreate", "init", "onCreate"), sdk.calls());
        assertEquals(Arrays.asList("0 true"), results);
    }

    @Test
    public void initializeAsksNothingWhenPermissionsAreGranted() {
        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        channel.initialize(activity, new InitInfo(), (code, info) -> results.add("init " + code));

        // With both permissions already granted, no request is made, yet initialize still reports
        // code 0.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(Arrays.asList("init 0"), results);
    }

    @Test
    public void loginSuccessShowsFloatingAndReportsUserId() {
        sdk.setUser(new SdkUser("u42", "Player"));
        channel.show(activity, loginListener);

        assertTrue(sdk.isFloatingShown());
        // A successful login shows the floating view and reports code 0 with the signed-in user's
        // id u42 and a null token.
        assertEquals(Arrays.asList("login 0 u42 null"), results);
    }

    @Test
    public void loginFailureReportsOneAndCancelReportsNothing() {
        sdk.setUser(null);
        channel.show(activity, loginListener);
        // The cancel is fired by hand through the listener that the channel passed to CCPaySdk. It
        // adds nothing, so only the failure line appears: code 1 with a null id and token.
        sdk.getLoginListener().onLoginCancel();

        assertEquals(Arrays.asList("login 1 null null"), results);
    }

    @Test
    public void enterGameSubmitsRoleAsType3() {
        channel.enterGame(new RoleBean("12", "S12", "r1", "Hero"));

        // The role is submitted with data type 3 and server id "12" parsed to the int 12.
        assertEquals(3, sdk.getPlayUserInfo().getDataType());
        assertEquals(12, sdk.getPlayUserInfo().getServerID());
        assertEquals("r1", sdk.getPlayUserInfo().getRoleID());
    }

    @Test
    public void enterGameSendsServerOneForNonDigitOrEmptyServerId() {
        // "s-7" is not all digits, so server id 1 is sent; the empty id below gives 1 as well.
        channel.enterGame(new RoleBean("s-7", "S7", "r1", "Hero"));

        assertEquals(1, sdk.getPlayUserInfo().getServerID());
        channel.enterGame(new RoleBean("", "S0", "r1", "Hero"));
        assertEquals(1, sdk.getPlayUserInfo().getServerID());
    }

    @Test
    public void payVerifiesStatus200AndReportsOrder() {
        channel.enterGame(new RoleBean("3", "S3", "r9", "Hero"));
        PayInfo order = new PayInfo("o1", "Gold Pack 60", 6f, "x");
        // Status 200 is the paid answer, which the channel reports as code 0.
        sdk.setPayStatus(200);
        channel.pay(activity, order, (code, info) -> results.add(code + " " + info.getOrderid()));

        // The wares name reaches CCPaySdk with its spaces removed: "Gold Pack 60" becomes
        // "GoldPack60".
        assertEquals("GoldPack60", sdk.getPayWaresName());
        // The role data sent with the payment has type 4 and the role id from the last enterGame.
        assertEquals(4, sdk.getPlayUserInfo().getDataType());
        assertEquals("r9", sdk.getPlayUserInfo().getRoleID());
        assertEquals(Arrays.asList("0 o1"), results);
    }

    @Test
    public void payMapsFailureAbandonCancelAndIgnoresOtherStatus() {
        channel.enterGame(new RoleBean("3", "S3", "r9", "Hero"));
        // 201 and 202 map to -1 and 203 maps to -2. Status 500 reaches no listener, so only three
        // lines appear.
        for (int status : new int[]{201, 202, 203, 500}) {
            sdk.setPayStatus(status);
            channel.pay(activity, new PayInfo("o" + status, "Gem", 1f, ""),
                    (code, info) -> results.add(code + " " + info.getOrderid()));
        }

        assertEquals(Arrays.asList("-1 o201", "-1 o202", "-2 o203"), results);
    }

    @Test
    public void logoutReportsZeroAndSubmitsType5AfterRole() {
        channel.enterGame(new RoleBean("3", "S3", "r9", "Hero"));
        channel.logout(activity, loginListener);

        assertEquals(Arrays.asList("logout 0"), results);
        // Because a role was entered first, logout also submits role data, with type 5.
        assertEquals(5, sdk.getPlayUserInfo().getDataType());
    }

    @Test
    public void logoutWithoutRoleSubmitsNothing() {
        // Clears the last submitted role data, so the null check below shows that logout submitted
        // nothing.
        sdk.submitExtraData(null);
        // A new channel has no role from enterGame, so its logout submits nothing but still
        // reports 0.
        new ThirdPayRealize_CC().logout(activity, loginListener);

        assertEquals(Arrays.asList("logout 0"), results);
        assertNull(sdk.getPlayUserInfo());
    }

    @Test
    public void exitGameKillsAppAndFinishesActivity() {
        // With a null role and a null listener, exitGame still sets CCPaySdk's kill flag and
        // finishes the activity.
        channel.exitGame(activity, null, null);

        assertTrue(sdk.isAppKilled());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesSdk() {
        channel.onResume(activity);
        channel.onPause(activity);
        channel.onStop(activity);
        channel.onDestroy(activity);
        channel.onRestart(activity);
        channel.onActivityResult(activity, 1, Activity.RESULT_OK, new Intent());
        channel.onNewIntent(activity, new Intent());

        // Each lifecycle call is forwarded by name, except onNewIntent, which reaches CCPaySdk as
        // handleIntent.
        assertEquals(Arrays.asList("onResume", "onPause", "onStop", "onDestroy", "onRestart",
                "onActivityResult", "handleIntent"), sdk.calls());
    }

    @Test
    public void applicationIsCCApplication() {
        // The application that the test runtime creates must be a CCApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof CCApplication);
    }
}
