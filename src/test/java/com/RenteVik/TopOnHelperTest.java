/*
 * Drives the ad helper through the same Bundle calls the game makes, then checks the results in
 * the log and in the activity's views. Before each test the helper is initialised with an app id
 * and key, which adds three containers under the activity's content view: banner, native
 * information and splash, in that order. The tests then load and play rewarded, banner, splash and
 * native ads. They idle the main looper or await log lines, and assert on the GameAdSDK and
 * SDKCenter tags and on each container's visibility and children.
 */
package com.RenteVik;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATSDK;
import com.solsavio.GameTestBase;
import com.solsavio.game.sdk.R;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The game's ad plug-in, driven as the game drives it. */
public class TopOnHelperTest extends GameTestBase {

    private TopOnHelper helper;
    private ViewGroup bannerContainer;
    private ViewGroup informationContainer;
    private ViewGroup splashContainer;

    @Before
    public void initTopOn() {
        helper = TopOnHelper.getInstance();
        helper.initTopOn(activity, "a5f3", "k9e1");
        ViewGroup content = activity.findViewById(android.R.id.content);
        // These lookups depend on initTopOn adding the children in banner, information, splash
        // order; any other order breaks every view assertion.
        bannerContainer = (ViewGroup) content.getChildAt(0);
        informationContainer = (ViewGroup) content.getChildAt(1);
        splashContainer = (ViewGroup) content.getChildAt(2);
    }

    @Test
    public void initTopOnInitialisesTheSdkWithTheGameKeys() {
        assertEquals("a5f3", ATSDK.getAppId());
        assertEquals("k9e1", ATSDK.getAppKey());
        // Three: the containers initTopOn adds for banner, information and splash.
        assertEquals(3, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    private void preloadReward() {
        // The preload passes VideoOrientation false; the play below passes true and adds AdWay,
        // which the show callbacks report back as adWay=shop.
        helper.PreLoadRewardAd(bundle("VideoCode", "v1", "VideoOrientation", "false", "UserID", "u1", "GUID", "g1"));
    }

    private void playReward() {
        helper.PlayRewardAd(bundle("VideoCode", "v1", "VideoOrientation", "true", "UserID", "u1", "GUID", "g1", "AdWay", "shop"));
    }

    @Test
    public void rewardVideoPlaysAndTheNextOneLoads() throws Exception {
        preloadReward();
        // Lets queued main-thread work run so the preload completes before playing.
        idleFor(0);
        playReward();
        await(() -> logged("GameAdSDK", "notifyGameRewardFinish null"));
        assertTrue(logged("SDKCenter", "RewardAd_OnAdShow Bundle[{adWay=shop}]"));
        assertTrue(logged("SDKCenter", "RewardAd_ShowSuccess Bundle[{adWay=shop}]"));
        // Clearing the log means the second await can only match a notice from the second play,
        // which shows the next video was loaded after the first.
        org.robolectric.shadows.ShadowLog.clear();
        playReward();
        await(() -> logged("GameAdSDK", "notifyGameRewardFinish null"));
    }

    @Test
    public void rewardVideoPlayedBeforePreloadTellsTheGameNothing() {
        playReward();
        idleFor(1000);
        // After a second of idling no finish notice has come, since nothing was loaded to play.
        assertFalse(logged("GameAdSDK", "notifyGameRewardFinish"));
    }

    private void banner(String operateType) {
        helper.operateBanner(bundle("OperateType", operateType, "VideoCode", "b1", "BannerWidth", "320", "BannerHeight", "50"));
    }

    @Test
    public void bannerShowsAtTheBottomAndAClickHidesIt() throws Exception {
        banner("Init");
        banner("Preload");
        idleFor(0);
        banner("Play");
        await(() -> logged("SDKCenter", "Banner_OnAdShow"));
        assertEquals(View.VISIBLE, bannerContainer.getVisibility());
        ViewGroup bannerView = (ViewGroup) bannerContainer.getChildAt(0);
        // A click on the banner's first child must notify the game and hide the container.
        bannerView.getChildAt(0).performClick();
        assertTrue(logged("GameAdSDK", "notifyGameBannerAdClick"));
        assertTrue(logged("SDKCenter", "Banner_OnClick"));
        assertEquals(View.INVISIBLE, bannerContainer.getVisibility());
        // Playing again after the click has hidden it shows the banner again, without a new
        // preload.
        banner("Play");
        idleFor(0);
        assertEquals(View.VISIBLE, bannerContainer.getVisibility());
        // Remove hides the container at once, with no idling.
        banner("Remove");
        assertEquals(View.INVISIBLE, bannerContainer.getVisibility());
    }

    @Test
    public void bannerPlayedBeforePreloadShowsOnceLoaded() {
        banner("Play");
        // Play before preload leaves the container hidden; the later preload then shows it, so the
        // play request was kept.
        assertEquals(View.INVISIBLE, bannerContainer.getVisibility());
        banner("Preload");
        idleFor(0);
        assertEquals(View.VISIBLE, bannerContainer.getVisibility());
    }

    @Test
    public void splashEndsWhenItsTimeRunsOut() throws Exception {
        helper.operateSplash(bundle("VideoCode", "s1"));
        await(() -> logged("SDKCenter", "SplashAd_OnAdShow"));
        assertEquals(1, splashContainer.getChildCount());
        // Five seconds of idling lets the splash's countdown end and remove the ad view.
        idleFor(5000);
        assertEquals(0, splashContainer.getChildCount());
        assertTrue(logged("GameAdSDK", "notifyGameSplashFinish null"));
    }

    @Test
    public void splashEndsOnSkipAndOnClick() {
        helper.operateSplash(bundle("VideoCode", "s1"));
        idleFor(0);
        ViewGroup ad = (ViewGroup) splashContainer.getChildAt(0);
        // Child 1 of the splash view is clicked as the skip control, and child 0 below as the ad
        // itself; either way the view is removed.
        ad.getChildAt(1).performClick();
        assertEquals(0, splashContainer.getChildCount());
        assertTrue(logged("GameAdSDK", "notifyGameSplashFinish null"));

        helper.operateSplash(bundle("VideoCode", "s1"));
        idleFor(0);
        ((ViewGroup) splashContainer.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(logged("SDKCenter", "SplashAd_OnClick"));
        assertEquals(0, splashContainer.getChildCount());
    }

    private void information(String operateType) {
        helper.operateInformation(bundle("OperateType", operateType, "VideoCode", "n1", "InformationWidth", "600", "InformationHeight", "300"));
    }

    @Test
    public void informationAdIsRenderedShownAndClicked() throws Exception {
        information("Init");
        information("Preload");
        idleFor(0);
        information("Play");
        await(() -> logged("SDKCenter", "Information_OnAdShow"));
        assertEquals(View.VISIBLE, informationContainer.getVisibility());
        TextView title = informationContainer.findViewById(R.id.native_ad_title);
        // The title and button text come from the loaded native ad, so matching them shows the ad
        // was rendered into the layout.
        assertEquals("AD YOUR_NATIVE_PLACEMENT_ID", title.getText().toString());
        assertEquals("Open", ((TextView) informationContainer.findViewById(R.id.native_ad_install_btn)).getText().toString());
        title.performClick();
        assertTrue(logged("GameAdSDK", "notifyGameInfomationAdClick"));
        assertTrue(logged("SDKCenter", "Information_OnClick"));
        assertEquals(View.INVISIBLE, informationContainer.getVisibility());
    }

    @Test
    public void informationAdHidesOnCloseAndRemoveAndIgnoresOtherTypes() {
        information("Preload");
        idleFor(0);
        information("Play");
        idleFor(0);
        ViewGroup adView = (ViewGroup) informationContainer.getChildAt(0);
        // The last child of the ad view is clicked as the close control.
        adView.getChildAt(adView.getChildCount() - 1).performClick();
        assertEquals(View.INVISIBLE, informationContainer.getVisibility());
        information("Play");
        idleFor(0);
        assertEquals(View.VISIBLE, informationContainer.getVisibility());
        // An unknown operate type such as Reload changes nothing.
        information("Reload");
        assertEquals(View.VISIBLE, informationContainer.getVisibility());
        information("Remove");
        assertEquals(View.INVISIBLE, informationContainer.getVisibility());
    }
}
