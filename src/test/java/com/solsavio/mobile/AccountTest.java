/*
 * Tests GrAPI's account flow against the PlatformServer, from init and the permission page through
 * login, logout, the repeat-tap and network guards, the update redirect, restart and exit, to the
 * ids read from settings. Each test drives GrAPI's singleton through GameTestBase's helpers and
 * reads the outcome from heard, from requests the server recorded, or from Robolectric shadows.
 * The permission page is tied to the game by request code 10027 and result codes 10028 and 10029,
 * and returnFromPermissionPage plays the game's side by passing the result to grOnActivityResult
 * itself.
 */
package com.solsavio.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;

import com.solsavio.GameTestBase;
import com.solsavio.game.sdk.GRSDK;
import com.solsavio.mobile.activity.GrCheckPermissionsActivity;
import com.solsavio.mobile.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.server.PlatformServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Init and the permission page, login, the account, logout and exit, ids and lifecycle. */
public class AccountTest extends GameTestBase {

    /**
     * GrAPI is a singleton, so settings made here such as the screen orientation or the restart
     * flag stay set for later tests; the restart test sets its flag back to false for that reason.
     */
    private final GrAPI api = GrAPI.getInstance();

    /** The permission page was started for request 10027; the game comes back with the given result. */
    private void returnFromPermissionPage(int resultCode) {
        // Takes the start off the shadow's queue and checks it targeted GrCheckPermissionsActivity
        // with request code 10027, so each call consumes exactly one start.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GrCheckPermissionsActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(10027, started.requestCode);
        // Permissions are granted before the result is handed back, so whatever the SDK checks
        // after the page returns finds them held.
        grantPermissions();
        // Passes the result with no intent data, the way the game's onActivityResult would forward
        // it.
        api.grOnActivityResult(10027, resultCode, null, activity);
    }

    @Test
    public void initWaitsForThePermissionPage() throws Exception {
        server();
        api.grInitSDK(activity, callBack);
        // Without held permissions grInitSDK only opens the page; nothing reaches the callback
        // until the page returns.
        assertTrue(heard.isEmpty());
        returnFromPermissionPage(10029);
        // Returning with 10029 yields exactly two entries, the permissions result first and the
        // init result second.
        await(() -> heard.size() == 2);
        assertEquals("[permissions -270, init 10000]", heard.toString());
    }

    @Test
    public void initWithPermissionsHeldReportsTheActivation() throws Exception {
        initSdk();
        // With permissions already held the permissions callback carries -280 rather than the
        // page's -270, and init still follows.
        assertEquals("[permissions -280, init 10000]", heard.toString());
        // The activation sends the ANDROID_ID set in openGame as device_id.
        assertEquals("a1b2c3d4", server().activations.get(0).getString("device_id"));
    }

    @Test
    public void checkPermissionsDoesNotInit() throws Exception {
        PlatformServer server = server();
        api.grCheckPermissions(activity, callBack);
        returnFromPermissionPage(10029);
        // Nothing should arrive, so there is no condition to await; the test sleeps and then runs
        // the looper so a stray init would have shown up.
        Thread.sleep(300);
        idleFor(0);
        assertEquals("[permissions -270]", heard.toString());
        // An empty activations list shows that grCheckPermissions did not go on to init.
        assertTrue(server.activations.isEmpty());
    }

    @Test
    public void permissionPageRetriesAndQuitsOnRefusalAndReturnsWhenGranted() {
        // setup() runs the page's create, which requests Constants.SOLSAVIO_PERMISSIONS straight
        // away.
        GrCheckPermissionsActivity page = Robolectric.buildActivity(GrCheckPermissionsActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        assertArrayEquals(Constants.SOLSAVIO_PERMISSIONS, request.requestedPermissions);
        // Both permissions denied; the page shows an AlertDialog whose positive button asks again,
        // checked by the next request being a different object.
        page.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{-1, -1});
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertTrue(shadowOf(page).getLastRequestedPermission() != request);
        page.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{-1, -1});
        // Denied a second time, the negative button ends the page with result 10028.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleFor(0);
        assertEquals(10028, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());

        // A fresh page that finds the permissions granted returns 10029 and finishes.
        page = Robolectric.buildActivity(GrCheckPermissionsActivity.class).setup().get();
        grantPermissions();
        page.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{0, 0});
        assertEquals(10029, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void permissionPageOpensInTheGameOrientation() {
        // Each pair is the GrAPI constant and the ActivityInfo value the page must request; AUTO
        // maps to SENSOR rather than to an unspecified orientation.
        int[][] orientations = {{GrAPI.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT},
                {GrAPI.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE},
                {GrAPI.SCREEN_ORIENTATION_AUTO, ActivityInfo.SCREEN_ORIENTATION_SENSOR}};
        for (int[] orientation : orientations) {
            api.grSetScreenOrientation(orientation[0]);
            assertEquals(orientation[1], Robolectric.buildActivity(GrCheckPermissionsActivity.class).setup().get().getRequestedOrientation());
        }
    }

    @Test
    public void loginCreatesTheAccountOnceAndLogoutForgetsIt() throws Exception {
        initSdk();
        List<String> registered = new CopyOnWriteArrayList<>();
        // The register listener must fire only for the login that creates the account; its count
        // is checked again after the second login.
        api.grSetRegisterListener((state, data) -> registered.add(state + " " + data.getAccount()));
        String account = login();
        // The first login's regInfo is new, so the entry ends in " new".
        assertEquals("[login 10000 " + account + " new]", heard.toString());
        assertEquals("[10000 " + account + "]", registered.toString());
        assertTrue(api.grIsLogined(activity));
        // The session id and uid GrAPI hands out must match what the server stored for that
        // account.
        assertEquals(server().account(account).getString("session_id"), api.grGetSessionId(activity));
        assertEquals(server().account(account).getString("uid"), api.grGetUid());

        // Logout sends onLogout through the callback and clears the account, session id and uid
        // GrAPI gives out.
        api.grLogout(activity);
        assertTrue(heard.contains("logout"));
        assertFalse(api.grIsLogined(activity));
        assertNull(api.grGetAccount(activity));
        assertNull(api.grGetSessionId(activity));
        assertNull(api.grGetUid());

        // Logging in again on the same device yields the same account, without " new" and without
        // a second register event.
        assertEquals(account, login());
        assertEquals("[login 10000 " + account + "]", heard.toString());
        assertEquals(1, registered.size());
    }

    @Test
    public void loginIsDroppedOnADoubleTapAndWithoutNetwork() throws Exception {
        initSdk();
        login();
        // Only 500 ms after the last login, so this call is dropped and heard keeps just the first
        // login entry.
        idleFor(500);
        api.grLogin(activity);
        // Sleeping and then running the looper gives a call that was not dropped time to answer
        // before the count is checked.
        Thread.sleep(300);
        idleFor(0);
        assertEquals(1, heard.size());

        Context app = activity.getApplicationContext();
        // With no active network, a login tried after the second-long gap only shows the toast and
        // never reaches the server.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        idleFor(1000);
        api.grLogin(activity);
        assertEquals("网络出错，请检查网络并重新启动。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewerVersionOpensItsDownloadInsteadOfLogin() throws Exception {
        initSdk();
        // After version 2 is published, login opens an ACTION_VIEW intent for its download URL and
        // no login callback arrives within 300 ms.
        server().publishVersion(2, "http://127.0.0.1:18935/download/1024.apk");
        heard.clear();
        idleFor(1000);
        api.grLogin(activity);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1:18935/download/1024.apk", download.getDataString());
        Thread.sleep(300);
        assertTrue(heard.isEmpty());
    }

    @Test
    public void logoutRestartsTheGameAndExitReachesTheGame() throws Exception {
        // Registers the plain Activity as the launcher entry, so the restart after logout has a
        // component to resolve to.
        ComponentName launcher = new ComponentName(activity, Activity.class);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        List<String> told = new CopyOnWriteArrayList<>();
        // The flag is on only around this logout; the restart it causes targets the launcher with
        // FLAG_ACTIVITY_CLEAR_TASK set.
        api.grSetRestartWhenSwitchAccount(true);
        api.grLogout(activity, (state, data) -> told.add("logout " + state));
        api.grSetRestartWhenSwitchAccount(false);
        // The restart is started from the application context, so the application's shadow, not
        // the activity's, holds it.
        Intent restart = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(launcher, restart.getComponent());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        api.grSetOnExitPlatform(() -> told.add("exit"));
        api.grExit(activity);
        // The logout listener receives 10000 before the exit handler runs.
        assertEquals("[logout 10000, exit]", told.toString());
    }

    @Test
    public void idsComeFromTheSettings() throws Exception {
        // Before the meta-data changes the saved platform type reads "67"; after
        // SOLSAVIO_CHANNELID is set to 12 and saved again it reads "12", so the value is read at
        // save time.
        api.grSavePlatformType(activity);
        assertEquals("67", api.grGetPlatformType(activity));
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putInt("SOLSAVIO_CHANNELID", 12);
        api.grSavePlatformType(activity);
        assertEquals("12", api.grGetPlatformType(activity));
        // The agent, channel, sub-channel and game ids come from settings no test changes.
        assertEquals("1001", api.grGetAgentId(activity));
        assertEquals("1001", api.grChannelID(activity));
        assertEquals("2002", api.grSubChannelID(activity));
        assertEquals("1024", api.grSolsavioGameID(activity));
        api.grPrintVersion();
        // grPrintVersion writes the SDK version under the "version" log tag.
        assertTrue(logged("version", "v1.8.3.5"));
    }

    @Test
    public void appCreateGivesGrsdkTheApplication() {
        api.grOnAppCreate(activity.getApplication());
        // grOnAppCreate passes the Application on to GRSDK's singleton, which returns the same
        // object.
        assertEquals(activity.getApplication(), GRSDK.getInstance().getApplication());
    }
}
