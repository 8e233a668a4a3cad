/*
 * Tests GrAPI's own ad calls for splash, banner, reward video and interstitial ads, each given a
 * GRADParams with a code id and a listener. listener() builds a dynamic proxy for any listener
 * interface that records each callback's method name in calls, so a test can check the order of
 * events as one string. A FrameLayout is set as the activity's content before each test for the
 * ads that draw into a container, and the splash tests also read the server's logs to see that a
 * show or a no-fill was reported.
 */
package com.solsavio.mobile;

import android.widget.FrameLayout;

import com.gr.sdk.api.GrATBannerListener;
import com.gr.sdk.api.GrATInterstitialListener;
import com.gr.sdk.api.GrATRewardVideoListener;
import com.gr.sdk.api.GrATSplashAdListener;
import com.solsavio.GameTestBase;
import com.solsavio.game.sdk.GRADParams;
import com.solsavio.sdk.net.model.PhoneModel;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.server.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The SDK's own ads through GrAPI. */
public class SdkAdTest extends GameTestBase {

    private final GrAPI api = GrAPI.getInstance();
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private FrameLayout container;

    @Before
    public void addContainer() {
        // A fresh container per test, so child counts start at zero.
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /** A listener that records the name of each callback. */
    private <T> T listener(Class<T> type) {
        // The proxy handles every method of the interface the same way and returns null, so only
        // names are kept, not arguments.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            return null;
        }));
    }

    private static GRADParams params(String codeId) {
        GRADParams params = new GRADParams();
        params.setCodeId(codeId);
        return params;
    }

    @Test
    public void splashShowIsReportedThenClickedAndDestroyed() throws Exception {
        PlatformServer server = server();
        api.grLoadSplashAD(activity, params("sp1"), container, listener(GrATSplashAdListener.class));
        // The show log reaches the server later, so the test waits for it; its slot_id is the code
        // id.
        await(() -> server.adLogs.size() == 1);
        // The device id sent comes from the ANDROID_ID set in openGame.
        assertEquals("a1b2c3d4", PhoneModel.getInstance(activity).getDeviceId());
        assertEquals("sp1", server.adLogs.get(0).getString("slot_id"));
        assertEquals("[onAdLoaded, onAdShow]", calls.toString());
        // A click on the splash view gives onAdClick and then onAdDismiss.
        container.getChildAt(0).performClick();
        assertEquals("[onAdLoaded, onAdShow, onAdClick, onAdDismiss]", calls.toString());

        api.grLoadSplashAD(activity, params("sp2"), container, listener(GrATSplashAdListener.class));
        idleFor(0);
        // After the second load the container still holds a single child, and grOnDestroy empties
        // it.
        assertEquals(1, container.getChildCount());
        api.grOnDestroy();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void splashWithoutCodeIdReportsNoFill() throws Exception {
        PlatformServer server = server();
        // An empty code id gives onNoAdError, which is also sent to the server as an error log.
        api.grLoadSplashAD(activity, params(""), container, listener(GrATSplashAdListener.class));
        await(() -> server.adErrorLogs.size() == 1);
        assertEquals("onNoAdError", server.adErrorLogs.get(0).getString("event"));
        assertEquals("[onNoAdError]", calls.toString());
    }

    @Test
    public void bannerLoadsIntoTheContainerAndIsClicked() throws Exception {
        api.grCreateBannerAd(activity, params("bn1"), container, listener(GrATBannerListener.class));
        // grLoadBannerAD takes no arguments and loads the banner created by the previous call.
        api.grLoadBannerAD();
        await(() -> calls.contains("onBannerShow"));
        assertEquals("onBannerLoaded", calls.get(0));
        ((FrameLayout) container.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("onBannerClicked", calls.get(2));
    }

    @Test
    public void rewardVideoPlaysOnceLoaded() {
        api.grCreateRewardVideoAD(activity, params("rv1"), listener(GrATRewardVideoListener.class));
        // Showing before loading does nothing: no callback, and grGetRewardVideoAD stays false.
        api.grShowRewardVideoAD(activity);
        idleFor(0);
        assertFalse(api.grGetRewardVideoAD());
        assertTrue(calls.isEmpty());
        api.grLoadRewardVideoAD();
        idleFor(0);
        assertTrue(api.grGetRewardVideoAD());
        api.grShowRewardVideoAD(activity);
        idleFor(0);
        // Once loaded, a show runs start, end, reward and close in that order and leaves no ad
        // ready.
        assertEquals("[onRewardedVideoAdLoaded, onRewardedVideoAdPlayStart, onRewardedVideoAdPlayEnd, onReward, "
                + "onRewardedVideoAdClosed]", calls.toString());
        assertFalse(api.grGetRewardVideoAD());
    }

    @Test
    public void rewardVideoAskedForFromTheGameThreadLoads() throws Exception {
        // Create and load are called from a non-main thread, and the loaded callback still arrives
        // once await runs the main looper.
        Thread game = new Thread(() -> {
            api.grCreateRewardVideoAD(activity, params("rv2"), listener(GrATRewardVideoListener.class));
            api.grLoadRewardVideoAD();
        });
        game.start();
        game.join();
        await(() -> calls.contains("onRewardedVideoAdLoaded"));
        assertTrue(api.grGetRewardVideoAD());
    }

    @Test
    public void interstitialShowsOnceLoaded() {
        api.grCreateInteractionAD(activity, params("in1"), listener(GrATInterstitialListener.class));
        // As with the reward video, a show before loading does nothing; after loading one show
        // gives show and close and uses the ad up.
        api.grShowInteractionAD(activity);
        idleFor(0);
        assertFalse(api.grGetInteractionAD());
        assertTrue(calls.isEmpty());
        api.grLoadInteractionAD();
        idleFor(0);
        assertTrue(api.grGetInteractionAD());
        api.grShowInteractionAD(activity);
        idleFor(0);
        assertEquals("[onInterstitialAdLoaded, onInterstitialAdShow, onInterstitialAdClose]", calls.toString());
        assertFalse(api.grGetInteractionAD());
    }
}
