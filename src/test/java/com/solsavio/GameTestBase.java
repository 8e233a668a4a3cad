package com.solsavio;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.scx.lib.LibMain;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.concurrent.Callable;

import stub.server.PlatformServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** A game activity set in LibMain, the platform server stand-in on demand, and waiting for answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    protected Activity activity;
    private PlatformServer server;

    @Before
    public void openGame() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LibMain.setsGameActivity(activity);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    protected PlatformServer server() throws Exception {
        if (server == null) {
            server = PlatformServer.start(activity);
        }
        return server;
    }

    /** Runs the main looper (and whatever background work answers into it) until the condition holds. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    protected static Bundle bundle(String... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        return bundle;
    }
}
