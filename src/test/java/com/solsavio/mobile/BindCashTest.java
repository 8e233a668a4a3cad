/*
 * Tests GrAPI's binding and cash calls against the PlatformServer: phone binding through a dialog
 * and an SMS code, WeChat and QQ binding and login through a sign-in activity, and cash requests.
 * Every listener appends its answer to results as a string, and next() waits for the first entry
 * after those already seen, so a test reads answers strictly in order. signIn takes the sign-in
 * activity the SDK started for result, checks its action and app id, and hands back either a code
 * or a cancel through grOnActivityResult.
 */
package com.solsavio.mobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.solsavio.GameTestBase;
import com.solsavio.game.sdk.GRCashParams;
import com.solsavio.game.sdk.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.server.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone, WeChat and QQ binding, WeChat and QQ login, and cash. */
public class BindCashTest extends GameTestBase {

    private final GrAPI api = GrAPI.getInstance();
    /**
     * Filled by the listeners of each test; next() only ever reads entries added after its call
     * began.
     */
    private final List<String> results = new CopyOnWriteArrayList<>();

    /** Waits for the next result and gives it. */
    private String next() throws Exception {
        // Remembering the size before waiting makes each call return exactly the next new entry,
        // e.g. with two entries already present it waits for and returns results.get(2).
        int index = results.size();
        await(() -> results.size() > index);
        return results.get(index);
    }

    /** Plays the sign-in app: it was asked with the manifest's app id and answers with the code, or refuses. */
    private void signIn(String action, String appId, String code) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, asked.intent.getAction());
        assertEquals(appId, asked.intent.getStringExtra("app_id"));
        // A null code means refusal, sent as RESULT_CANCELED with no data; otherwise RESULT_OK and
        // an Intent with the code extra, under the request code the SDK chose.
        api.grOnActivityResult(asked.requestCode, code == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                code == null ? null : new Intent().putExtra("code", code), activity);
    }

    @Test
    public void checksAndCashNeedALogin() {
        // No one is logged in, so each of the four calls only shows the same toast and none
        // reaches its listener.
        api.grCheckBindPhone(activity, (code, phone) -> results.add("phone"));
        api.grCheckWechatBind(activity, (code, isBind) -> results.add("wechat"));
        api.grCheckQQBind(activity, (code, isBind) -> results.add("qq"));
        api.grCash(activity, new GRCashParams(), code -> results.add("cash"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(4, ShadowToast.shownToastCount());
        assertTrue(results.isEmpty());
    }

    @Test
    public void phoneIsBoundWithTheSmsCode() throws Exception {
        initSdk();
        login();
        PlatformServer server = server();
        api.grCheckBindPhone(activity, (code, phone) -> results.add(code + " " + phone));
        // Not yet bound: code 10000 with a null phone.
        assertEquals("10000 null", next());
        api.grBindPhone(activity, (code, phone) -> results.add(code + " " + phone));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Asking for a code with an empty phone field is refused with a toast.
        dialog.findViewById(R.id.gr_bind_get_code).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.gr_bind_phone)).setText("13800001111");
        dialog.findViewById(R.id.gr_bind_get_code).performClick();
        // The server keeps the last SMS code sent to each number, which the test types back into
        // the dialog.
        await(() -> server.lastSmsCode("13800001111") != null);
        EditText code = dialog.findViewById(R.id.gr_bind_code);
        // Appending a digit gives a wrong code; the listener gets WRONG_CODE and the dialog stays
        // open for another try.
        code.setText(server.lastSmsCode("13800001111") + "9");
        dialog.findViewById(R.id.gr_bind_submit).performClick();
        assertEquals(PlatformServer.WRONG_CODE + " 13800001111", next());
        assertTrue(dialog.isShowing());
        code.setText(server.lastSmsCode("13800001111"));
        dialog.findViewById(R.id.gr_bind_submit).performClick();
        // The right code binds the number and closes the dialog, and a later check reports the
        // bound number.
        assertEquals("10000 13800001111", next());
        assertFalse(dialog.isShowing());

        api.grCheckBindPhone(activity, (c, phone) -> results.add(c + " " + phone));
        assertEquals("10000 13800001111", next());
    }

    @Test
    public void wechatAndQQAreBoundWithTheSignInCode() throws Exception {
        initSdk();
        String account = login();
        api.grCheckWechatBind(activity, (code, isBind) -> results.add(code + " " + isBind));
        assertEquals("10000 false", next());
        // With true the server stores wechat.official_open as true; the overload without the flag
        // stores false, as the second bind shows.
        api.grBindWechat(activity, (code, msg) -> results.add("wechat " + code), true);
        // Each sign-in must carry the manifest's app id for that service.
        signIn("stub.signin.wechat.AUTHORIZE", "wx1024solsavio", "w1");
        assertEquals("wechat 10000", next());
        assertTrue(server().account(account).getJSONObject("wechat").getBoolean("official_open"));
        api.grBindWechat(activity, (code, msg) -> results.add("wechat " + code));
        signIn("stub.signin.wechat.AUTHORIZE", "wx1024solsavio", "w2");
        assertEquals("wechat 10000", next());
        assertFalse(server().account(account).getJSONObject("wechat").getBoolean("official_open"));
        api.grCheckWechatBind(activity, (code, isBind) -> results.add(code + " " + isBind));
        assertEquals("10000 true", next());

        api.grBindQQ(activity, (code, msg) -> results.add("qq " + code));
        // A cancelled sign-in fails the bind with WRONG_CODE and leaves QQ unbound.
        signIn("stub.signin.qq.AUTHORIZE", "qq1024solsavio", null);
        assertEquals("qq " + PlatformServer.WRONG_CODE, next());
        api.grCheckQQBind(activity, (code, isBind) -> results.add(code + " " + isBind));
        assertEquals("10000 false", next());
        api.grBindQQ(activity, (code, msg) -> results.add("qq " + code));
        signIn("stub.signin.qq.AUTHORIZE", "qq1024solsavio", "q1");
        assertEquals("qq 10000", next());
        api.grCheckQQBind(activity, (code, isBind) -> results.add(code + " " + isBind));
        assertEquals("10000 true", next());
    }

    @Test
    public void wechatAndQQLogInTheSameIdentityToTheSameAccount() throws Exception {
        initSdk();
        heard.clear();
        // A WeChat login with a new identity creates an account; the same code w5 later gives that
        // account without " new", while a QQ code gives a different, new account.
        api.grLoginWechat(activity, true);
        signIn("stub.signin.wechat.AUTHORIZE", "wx1024solsavio", "w5");
        await(() -> heard.size() == 1);
        String account = api.grGetAccount(activity);
        assertEquals("login 10000 " + account + " new", heard.get(0));
        api.grLoginWechat(activity);
        signIn("stub.signin.wechat.AUTHORIZE", "wx1024solsavio", "w5");
        await(() -> heard.size() == 2);
        assertEquals("login 10000 " + account, heard.get(1));
        api.grLoginQQ(activity);
        signIn("stub.signin.qq.AUTHORIZE", "qq1024solsavio", "q5");
        await(() -> heard.size() == 3);
        assertFalse(heard.get(2).contains(account));
        assertTrue(heard.get(2), heard.get(2).endsWith(" new"));
    }

    /**
     * Each call sends ext order-7 and records money and code together, e.g. "10 10000".
     */
    private void cash(String money) {
        GRCashParams params = new GRCashParams();
        params.setMoney(money);
        params.setExt("order-7");
        api.grCash(activity, params, code -> results.add(money + " " + code));
    }

    @Test
    public void cashFollowsTheSwitchAndTheAmount() throws Exception {
        initSdk();
        login();
        cash("10");
        assertEquals("10 10000", next());
        assertEquals("order-7", server().cashRequests.get(0).getString("ext"));
        // A negative amount is rejected with BAD_PARAMS.
        cash("-3");
        assertEquals("-3 " + PlatformServer.BAD_PARAMS, next());
        // With cash closed on the server the result is 10032.
        server().setCashOpen(false);
        cash("10");
        assertEquals("10 10032", next());
        // Once the server is stopped the request fails with -1; server() still returns that
        // stopped instance, whose cashRequests count of 1 shows only the first request was
        // recorded.
        server().stop();
        cash("10");
        assertEquals("10 -1", next());
        assertEquals(1, server().cashRequests.size());
        // None of the cash outcomes is shown as a toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
