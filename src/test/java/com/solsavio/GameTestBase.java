/*
 * Sets up each Robolectric test with a running Activity registered in LibMain, a zeroed
 * lastClickTime in Util and a fixed ANDROID_ID, then gives subclasses helpers to drive the SDK
 * through GrAPI. A PlatformServer is started only when server() is first called and is stopped
 * after each test, so tests that never ask for one run without it. Every GrSDKCallBack event
 * becomes a short string in heard, and await keeps running the main looper until a condition over
 * such lists holds, which is how tests observe answers that come back later. Tests call initSdk
 * before login, and login reads the account from GrAPI once its callback arrives.
 */
package com.solsavio;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import android.provider.Settings;

import com.scx.lib.LibMain;
import com.solsavio.game.sdk.GrSDKCallBack;
import com.solsavio.mobile.GrAPI;
import com.solsavio.mobile.utils.Constants;
import com.solsavio.sdk.net.model.RegInfo;
import com.solsavio.statistics.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.server.PlatformServer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** A game activity set in LibMain, the platform server stand-in on demand, and waiting for answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    protected Activity activity;
    /**
     * Null until server() is first called; stopServer relies on that to know whether there is
     * anything to stop.
     */
    private PlatformServer server;
    /** What the game's GrSDKCallBack heard, e.g. "init 10000", "login 10000 sv100001 new". */
    protected final List<String> heard = new CopyOnWriteArrayList<>();
    /**
     * Each callback only appends a string to heard, and tests compare heard.toString() against
     * whole expected lists such as "[permissions -280, init 10000]".
     */
    protected final GrSDKCallBack callBack = new GrSDKCallBack() {
        @Override
        public void onPermissionsResult(int code) {
            heard.add("permissions " + code);
        }

        @Override
        public void onInitResult(int code) {
            heard.add("init " + code);
        }

        @Override
        public void onLoginResult(int code, RegInfo regInfo) {
            // With a null regInfo only "login <code>" is kept; otherwise the account follows, and
            // " new" is added only when regInfo.isNew() is true.
            heard.add("login " + code + (regInfo == null ? "" : " " + regInfo.getAccount() + (regInfo.isNew() ? " new" : "")));
        }

        @Override
        public void onLogout() {
            heard.add("logout");
        }
    };

    @Before
    public void openGame() {
        // setup() takes the Activity through create, start and resume, so it is already running
        // when it is handed to LibMain.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LibMain.setsGameActivity(activity);
        // Static fields survive between tests in one JVM; zeroing lastClickTime keeps a value left
        // by an earlier test from affecting this test's first call.
        ReflectionHelpers.setStaticField(Util.class, "lastClickTime", 0L);
        // Fixes ANDROID_ID so tests can assert the device id the SDK sends, e.g. the activation's
        // device_id equals "a1b2c3d4".
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The first call starts the server bound to this test's activity; later calls return the same
     * instance, so one test reads one server's recorded requests.
     */
    protected PlatformServer server() throws Exception {
        if (server == null) {
            server = PlatformServer.start(activity);
        }
        return server;
    }

    protected void grantPermissions() {
        // Grants Constants.SOLSAVIO_PERMISSIONS on the shadow application, so later permission
        // checks find them held and no request page is needed.
        shadowOf(activity.getApplication()).grantPermissions(Constants.SOLSAVIO_PERMISSIONS);
    }

    /** The game's start: permissions held, the server up, the SDK inited. */
    protected void initSdk() throws Exception {
        // The server is started before grInitSDK so the requests init sends, such as the
        // activation, have something to answer them.
        server();
        grantPermissions();
        GrAPI.getInstance().grInitSDK(activity, callBack);
        // heard already holds the permissions entry ahead of the init entry, so the wait uses
        // contains rather than comparing the whole list.
        await(() -> heard.contains("init 10000"));
    }

    /** Logs the device in; gives the account. */
    protected String login() throws Exception {
        // Advances the looper clock by a second first; AccountTest shows a login only 500 ms after
        // the previous one is dropped, so without this a login right after another would never
        // answer.
        idleFor(1000);
        // Clearing first makes the entry awaited below this login's result rather than the init
        // entries.
        heard.clear();
        GrAPI.getInstance().grLogin(activity);
        await(() -> !heard.isEmpty());
        // The entry itself is the assertion message, so a failure shows what the SDK actually
        // reported.
        assertTrue(heard.get(0), heard.get(0).startsWith("login 10000"));
        return GrAPI.getInstance().grGetAccount(activity);
    }

    /** Runs the main looper (and whatever background work answers into it) until the condition holds. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        // Up to 500 rounds with a 10 ms sleep each, roughly five seconds of waiting plus idling,
        // before the test fails with "timed out".
        for (int i = 0; i < 500; i++) {
            // Idling runs tasks already posted to the main looper, so results handed back from
            // background threads reach their callbacks; the sleep then gives those threads time to
            // post more.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    protected static void idleFor(long millis) {
        // Moves the paused main looper's clock forward and runs every task due by then; idleFor(0)
        // only runs what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static boolean logged(String tag, String text) {
        // True if any message logged under the tag contains text as a substring; other tags are
        // not searched.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    protected static Bundle bundle(String... keyValues) {
        Bundle bundle = new Bundle();
        // Reads the arguments as key, value pairs, e.g. bundle("a", "1", "b", "2") holds a=1 and
        // b=2; an odd count makes keyValues[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        return bundle;
    }
}
