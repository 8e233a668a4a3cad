/*
 * Tests what reaches the PlatformServer from ad logging, every GrATSplashAd constructor, ad-state
 * checks, role and behaviour uploads, and grSetGamePlayerInfo. Splash callbacks go through
 * splashListener into splash, where a show is recorded as its show id so it can be matched to the
 * show_id the server logged. find() picks a server record by one field, so tests do not depend on
 * the order in which uploads arrive.
 */
package com.solsavio.mobile;

import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdListener;
import com.gr.sdk.ad.GrATSplashAd;
import com.solsavio.GameTestBase;
import com.solsavio.game.sdk.GRUserExtraData;
import com.solsavio.sdk.net.model.GrADSlot;

import org.json.JSONObject;
import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.server.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Ad logs, ad state, player data and the service address, on the platform server stand-in. */
public class ServerReportTest extends GameTestBase {

    private final List<String> splash = new CopyOnWriteArrayList<>();
    /**
     * onAdShow records the show id rather than a label, so each show can be matched against the
     * server's show_id.
     */
    private final ATSplashAdListener splashListener = new ATSplashAdListener() {
        public void onAdLoaded() {
            splash.add("loaded");
        }

        public void onNoAdError(AdError adError) {
            splash.add("noAd");
        }

        public void onAdShow(ATAdInfo info) {
            splash.add(info.getShowId());
        }

        public void onAdClick(ATAdInfo info) {
            splash.add("click");
        }

        public void onAdDismiss(ATAdInfo info) {
            splash.add("dismiss");
        }
    };

    /**
     * Returns the first record whose key matches value; when none does, the test fails with the
     * key, the value and the whole list in the message.
     */
    private static JSONObject find(List<JSONObject> records, String key, String value) {
        for (JSONObject record : records) {
            if (value.equals(record.optString(key))) {
                return record;
            }
        }
        throw new AssertionError("no record with " + key + "=" + value + " in " + records);
    }

    @Test
    public void adLogsReachTheServer() throws Exception {
        PlatformServer server = server();
        GrADSlot show = new GrADSlot();
        show.setSlotID("b1");
        show.setAdFormat("Banner");
        show.setEcpm("2.5");
        show.setShowID("sh1");
        // Three uploads: a show log, an error log and a native log built from an ATAdInfo; the
        // native log also lands in adLogs, so two show logs and one error log are awaited.
        GrAPI.getInstance().grUploadADLog(activity, show);
        GrADSlot error = new GrADSlot();
        error.setSlotID("b2");
        error.setInfo("timeout");
        error.setEvent("onBannerFailed");
        GrAPI.getInstance().grUploadADErrorLog(activity, error);
        ATAdInfo info = new ATAdInfo("n7");
        GrAPI.getInstance().grUploadNativeADLog(activity, info, "n7");
        await(() -> server.adLogs.size() == 2 && server.adErrorLogs.size() == 1);
        assertEquals("sh1", find(server.adLogs, "slot_id", "b1").getString("show_id"));
        JSONObject nativeLog = find(server.adLogs, "slot_id", "n7");
        // For the native log ad_format is Native, and ecpm, show id and the ATAdInfo's toString
        // are copied into the record.
        assertEquals("Native", nativeLog.getString("ad_format"));
        assertEquals("" + info.getEcpm(), nativeLog.getString("ecpm"));
        assertEquals(info.getShowId(), nativeLog.getString("show_id"));
        assertEquals(info.toString(), nativeLog.getString("extension"));
        assertEquals("onBannerFailed", find(server.adErrorLogs, "slot_id", "b2").getString("event"));
    }

    @Test
    public void everySplashFormReportsItsShowAndPassesClicksOn() throws Exception {
        PlatformServer server = server();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // The four constructors that take the container load and show by themselves; the three in
        // contextForms have no container and need loadAd and then show.
        new GrATSplashAd(activity, container, "p1", splashListener);
        new GrATSplashAd(activity, container, "p2", new HashMap<String, Object>(), splashListener);
        new GrATSplashAd(activity, container, "p3", (ATMediationRequestInfo) null, splashListener);
        new GrATSplashAd(activity, container, "p4", null, null, splashListener);
        GrATSplashAd[] contextForms = {
                new GrATSplashAd(activity, "p5", splashListener),
                new GrATSplashAd(activity, "p6", null, splashListener),
                new GrATSplashAd(activity, "p7", null, splashListener, 3000)};
        for (GrATSplashAd ad : contextForms) {
            ad.loadAd();
            ad.show(activity, container);
        }
        // Seven constructors give seven show logs, with slot_id p1 to p7.
        await(() -> server.adLogs.size() == 7);
        for (int i = 1; i <= 7; i++) {
            JSONObject log = find(server.adLogs, "slot_id", "p" + i);
            assertEquals("Splash", log.getString("ad_format"));
            assertTrue(splash.contains(log.getString("show_id")));
            // The extension field holds the ad info text, which includes the show id.
            assertTrue(log.getString("extension").contains(log.getString("show_id")));
        }
        splash.clear();
        // The first child in the container takes the click, and the listener sees click then
        // dismiss.
        container.getChildAt(0).performClick();
        assertEquals("[click, dismiss]", splash.toString());
    }

    @Test
    public void splashWithoutFillReportsTheError() throws Exception {
        PlatformServer server = server();
        // An empty placement id gets no fill: the error log has event onNoAdError, format Splash
        // and info containing "No fill".
        new GrATSplashAd(activity, "", splashListener).loadAd();
        await(() -> server.adErrorLogs.size() == 1);
        JSONObject log = server.adErrorLogs.get(0);
        assertEquals("onNoAdError", log.getString("event"));
        assertEquals("Splash", log.getString("ad_format"));
        assertTrue(log.getString("info").contains("No fill"));
        assertEquals("[noAd]", splash.toString());
    }

    @Test
    public void adStateFollowsTheOperator() throws Exception {
        // Closing a slot on the server makes grCheckADState report false for it while other ids
        // stay open, both with code 10000.
        server().closeSlot("closed1");
        List<String> states = new CopyOnWriteArrayList<>();
        GrAPI.getInstance().grCheckADState(activity, "open1", (code, isOpen) -> states.add("open1 " + code + " " + isOpen));
        // Waiting between the two checks keeps the recorded order fixed for the final comparison.
        await(() -> states.size() == 1);
        GrAPI.getInstance().grCheckADState(activity, "closed1", (code, isOpen) -> states.add("closed1 " + code + " " + isOpen));
        await(() -> states.size() == 2);
        assertEquals("[open1 10000 true, closed1 10000 false]", states.toString());
    }

    @Test
    public void roleDataAndBehaviourAreHeldForTheAccount() throws Exception {
        initSdk();
        String account = login();
        GRUserExtraData data = new GRUserExtraData();
        data.setDataType(2);
        data.setRoleId("r9");
        data.setRoleName("Hero");
        data.setRoleLevel("12");
        data.setServerName("S1");
        // The role and the behaviour are both sent with the account from login(), which the server
        // stores on each record.
        GrAPI.getInstance().grSubmitExtendData(activity, data);
        // Action id 7 reaches the server unchanged as action_id.
        GrAPI.getInstance().grUploadSDKBehavior(activity, 7);
        await(() -> server().roles.size() == 1 && server().behaviors.size() == 1);
        JSONObject role = server().roles.get(0);
        assertEquals(account, role.getString("account"));
        assertEquals("Hero", role.getString("role_name"));
        assertEquals("12", role.getString("role_level"));
        assertEquals(7, server().behaviors.get(0).getInt("action_id"));
        assertEquals(account, server().behaviors.get(0).getString("account"));
    }

    @Test
    public void playerInfoStoresTheServiceAddressAndEmptiesItWithTheServerDown() throws Exception {
        initSdk();
        // Reads the same preferences file in which the SDK stores the service address.
        SharedPreferences preferences = activity.getSharedPreferences("solsavio", 0);
        GrAPI.getInstance().grSetGamePlayerInfo(activity, "r1", "Hero", "S1");
        // The url starts with the server's kf address and app name and carries role, role name and
        // server as query parameters.
        await(() -> preferences.contains("solsavio_kfaddress_url"));
        assertEquals("400-000-1024", preferences.getString("solsavio_kfaddress_phonenum", null));
        String url = preferences.getString("solsavio_kfaddress_url", null);
        assertTrue(url, url.startsWith("http://127.0.0.1:18935/kf/1024?app=Solsavio+Game") && url.contains("&role=r1&role_name=Hero&server=S1"));
        // With the server stopped, a second call empties both stored values rather than keeping
        // the earlier ones.
        server().stop();
        GrAPI.getInstance().grSetGamePlayerInfo(activity, "r1", "Hero", "S1");
        await(() -> preferences.getString("solsavio_kfaddress_url", "").isEmpty());
        assertEquals("", preferences.getString("solsavio_kfaddress_phonenum", null));
    }
}
