/*
 * Plays the game's side of the SDK in one Robolectric test. It starts a platform server, inits the
 * SDK, logs in, loads a banner through GrAPI, then preloads and plays a rewarded video through the
 * ad helper. Each step is asynchronous, so runUntil pumps the main looper until a callback has set
 * a field or the GameAdSDK log shows the reward notice. Login is started from the init callback,
 * and the account that login stores is later sent as the reward's UserID.
 */
package com.scx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.widget.FrameLayout;

import com.RenteVik.TopOnHelper;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.gr.sdk.api.GrATBannerListener;
import com.solsavio.game.sdk.GRADParams;
import com.solsavio.game.sdk.GrSDKCallBack;
import com.solsavio.mobile.GrAPI;
import com.solsavio.mobile.utils.Constants;
import com.solsavio.sdk.net.model.RegInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;

import stub.server.PlatformServer;

import static org.robolectric.Shadows.shadowOf;

/** The game's part, played on the stand-ins: mvn -q test -Dtest=GameExample */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    /**
     * Volatile because the login callback may set it off the test thread while runUntil polls it.
     */
    private volatile String account;

    private static void print(String line) {
        System.out.println("[game] " + line);
    }

    /** The game's main loop, until the condition holds. */
    private static void runUntil(Callable<Boolean> condition) throws Exception {
        // Gives up after 1000 rounds, each an idle plus a 10 ms sleep, so at least about ten
        // seconds.
        for (int i = 0; !condition.call(); i++) {
            if (i == 1000) {
                throw new AssertionError("no answer");
            }
            // Idling runs posted main-thread callbacks; the sleep gives worker threads time to
            // answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** What the plug-in handed to the game (GameAdSDK logs it), or null. */
    private static String notified(String notice) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameAdSDK")) {
            // startsWith, because the notice is followed by its argument, such as null.
            if (item.msg.startsWith(notice)) {
                return item.msg;
            }
        }
        return null;
    }

    @Test
    public void play() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        PlatformServer server = PlatformServer.start(game);
        LibMain.setsGameActivity(game);
        // Sets the ANDROID_ID that Util.getDeviceParams returns.
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "example-device");
        // Grants up front the permissions listed for the SDK to ask for before init.
        shadowOf(game.getApplication()).grantPermissions(Constants.SOLSAVIO_PERMISSIONS);
        final GrAPI api = GrAPI.getInstance();

        api.grInitSDK(game, new GrSDKCallBack() {
            public void onPermissionsResult(int code) {
                print("permissions: " + code);
            }

            public void onInitResult(int code) {
                print("init: " + code);
                // Login starts only once init has answered, whatever its code.
                api.grLogin(game);
            }

            public void onLoginResult(int code, RegInfo regInfo) {
                account = api.grGetAccount(game);
                print("login: " + code + ", account " + account);
            }

            public void onLogout() {
            }
        });
        // Waits for the login callback to store a non-null account.
        runUntil(() -> account != null);

        FrameLayout bannerContainer = new FrameLayout(game);
        game.setContentView(bannerContainer);
        GRADParams params = new GRADParams();
        params.setCodeId("example_banner");
        final boolean[] bannerLoaded = {false};
        // Only onBannerLoaded matters here; the other callbacks are left empty.
        api.grCreateBannerAd(game, params, bannerContainer, new GrATBannerListener() {
            public void onBannerLoaded() {
                bannerLoaded[0] = true;
                print("banner loaded");
            }

            public void onBannerFailed(AdError adError) {
                print("banner failed: " + adError.getFullErrorInfo());
            }

            public void onBannerClicked(ATAdInfo atAdInfo) {
            }

            public void onBannerShow(ATAdInfo atAdInfo) {
            }

            public void onBannerClose(ATAdInfo atAdInfo) {
            }

            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
            }

            public void onBannerAutoRefreshFail(AdError adError) {
            }
        });
        api.grLoadBannerAD();
        runUntil(() -> bannerLoaded[0]);

        TopOnHelper.getInstance().initTopOn(game, "example_app", "example_key");
        GameAdSDK ads = TopOnHelper.getInstance();
        Bundle reward = new Bundle();
        reward.putString("VideoCode", "example_reward");
        reward.putString("VideoOrientation", "false");
        reward.putString("UserID", account);
        reward.putString("GUID", "example-guid");
        ads.PreLoadRewardAd(reward);
        shadowOf(Looper.getMainLooper()).idle();
        // AdWay is added only for playing, so the preload bundle does not carry it.
        reward.putString("AdWay", "example");
        ads.PlayRewardAd(reward);
        runUntil(() -> notified("notifyGameRewardFinish") != null);
        print("reward: " + notified("notifyGameRewardFinish"));
        server.stop();
    }
}
