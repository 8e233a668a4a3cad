/*
 * Entry point the game calls for init, login, binding, cash, ad state and event uploads. Each
 * request queues a Runnable that fetches the shared SystemService, calls one endpoint and reads
 * the returned JSON with opt getters, so a missing field reads as 0, false or an empty string.
 * initSDK must come first: it stores the GrSDKCallBack that login and logout later call, and sets
 * the device ids before activation is queued. WeChat sign-in returns through onActivityResult into
 * the plugin, which then calls login or bind here. Listeners run off the main thread.
 */
package com.solsavio.game.sdk.connect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.gr.sdk.ad.TopOnSplashAD;
import com.solsavio.game.sdk.GRUserExtraData;
import com.solsavio.game.sdk.GrSDKCallBack;
import com.solsavio.game.sdk.SolsavioBindListener;
import com.solsavio.game.sdk.imp.GrBindPhoneListener;
import com.solsavio.game.sdk.plugin.SolsavioQQ;
import com.solsavio.game.sdk.plugin.SolsavioWechat;
import com.solsavio.mobile.GrControlCenter;
import com.solsavio.mobile.SolsaVioCallBackListener;
import com.solsavio.mobile.utils.SolsaVioThreadManager;
import com.solsavio.sdk.net.model.GrADSlot;
import com.solsavio.sdk.net.model.PhoneModel;
import com.solsavio.sdk.net.model.RegInfo;
import com.solsavio.sdk.net.service.SystemService;
import com.solsavio.statistics.util.Util;

import org.json.JSONObject;

/**
 * The SDK's connection to the platform server. Each server call runs on the thread pool, and its
 * listener is answered from there with the server's code (10000 for success).
 */
public class GrConnectSDK {

    /**
     * Answers a phone-bind check with the server's code and the bound phone.
     */
    public interface CheckGrBindPhoneListener {
        void result(int code, String phone);
    }

    public interface CheckGrBindListener {
        void result(int code, boolean isBind);
    }

    public interface CheckGrCashListener {
        void result(int code);
    }

    /**
     * Answers a cash check: code, the server's msg and whether cash-out is open.
     */
    public interface CheckGRListener {
        void state(int code, String result, boolean isOpenstate);
    }

    /**
     * Answers whether the ad with the given id is switched on.
     */
    public interface CheckGrADStateListener {
        void state(int code, boolean isOpen);
    }

    /**
     * One shared instance, created on the first getInstance call.
     */
    private static GrConnectSDK instance;
    /**
     * Set by initSDK and read by login and sdkLogout, so initSDK must run before either.
     */
    private GrSDKCallBack mCallBack;

    public static GrConnectSDK getInstance() {
        if (instance == null) {
            instance = new GrConnectSDK();
        }
        return instance;
    }

    /**
     * Calls init with the context on every request and uses what init returns, so each call works
     * with a SystemService prepared for that context.
     */
    private static SystemService service(Context context) {
        return SystemService.getInstance().init(context);
    }

    /**
     * All server work is queued here, so no request blocks the caller's thread.
     */
    private static void execute(Runnable runnable) {
        SolsaVioThreadManager.THREAD_POOL_EXECUTOR.execute(runnable);
    }

    public void initSDK(final Activity activity, GrSDKCallBack callBack) {
        mCallBack = callBack;
        // Both ids are set on the caller's thread before the activate request is queued.
        PhoneModel.getInstance(activity).setDeviceId(Util.getDeviceParams(activity));
        PhoneModel.getInstance(activity).setOaid(Util.getMSADeviceParams(activity));
        execute(new Runnable() {
            @Override
            public void run() {
                // The activate answer's code goes to onInitResult; a missing code reads as 0.
                mCallBack.onInitResult(service(activity).activate().optInt("code"));
            }
        });
    }

    /*********************************** 登录 ***********************************/

    public void sdkLogin(Activity activity) {
        // Device login sends no sign-in code, and the official-open flag is always false.
        login(activity, "device", null, false);
    }

    public void grLoginWechat(Activity activity, boolean isOfficialOpen) {
        // register reads the WeChat app id from the manifest before login starts the WeChat
        // sign-in; its answer comes back through onActivityResult.
        SolsavioWechat.getInstance().register(activity);
        SolsavioWechat.getInstance().login(activity, isOfficialOpen);
    }

    public void grLoginQQ(Activity activity) {
        SolsavioQQ.getInstance().register(activity);
        // QQ login always passes false as the official-open flag.
        SolsavioQQ.getInstance().login(activity, false);
    }

    /**
     * Logs in on the server: "device" by the device id, "wechat" and "qq" by the sign-in code. The
     * account is saved before onLoginResult.
     */
    public void login(final Activity activity, final String type, final String code, final boolean isOfficialOpen) {
        execute(new Runnable() {
            @Override
            public void run() {
                JSONObject result = service(activity).login(type, code, isOfficialOpen);
                int state = result.optInt("code");
                RegInfo regInfo = null;
                // Only a 10000 answer builds a RegInfo and saves it through GrControlCenter; any
                // other code leaves regInfo null. Example: code 10000 with is_new true stores
                // account and session, sets the uid in GRSDK and also fires the register listener.
                if (state == 10000) {
                    regInfo = new RegInfo(result.optString("uid"), result.optString("account"),
                            result.optString("session_id"), result.optBoolean("is_new"));
                    GrControlCenter.getInstance().login(activity, regInfo);
                }
                // Called for every outcome, and after the save on success, so the game already
                // finds the stored login when it handles the result.
                mCallBack.onLoginResult(state, regInfo);
            }
        });
    }

    public void sdkLogout(Activity activity) {
        // GrControlCenter clears the stored login and may relaunch the app before this callback
        // reports onLogout; the callback's state and data are ignored.
        GrControlCenter.getInstance().logout(activity, new SolsaVioCallBackListener.OnCallbackListener() {
            @Override
            public void callback(int state, RegInfo data) {
                mCallBack.onLogout();
            }
        });
    }

    public void sdkExit(Activity activity) {
        // The exit listener is whatever the game registered with
        // GrControlCenter.setOnExitPlatform; with none registered, sdkExit does nothing.
        SolsaVioCallBackListener.OnExitPlatformListener listener = GrControlCenter.getInstance().getOnExitPlatform();
        if (listener != null) {
            listener.onExitPlatform();
        }
    }

    /*********************************** 绑定 ***********************************/

    public void checkGrBindPhoneState(final Activity activity, final CheckGrBindPhoneListener listener) {
        execute(new Runnable() {
            @Override
            public void run() {
                JSONObject result = service(activity).checkBindPhone();
                // The null fallback gives null, not an empty string, when the answer has no phone
                // field.
                listener.result(result.optInt("code"), result.optString("phone", null));
            }
        });
    }

    public void checkGrWeChatBindState(Activity activity, CheckGrBindListener listener) {
        // Same check as QQ, differing only in the server's type name.
        checkBindState(activity, "wechat", listener);
    }

    public void checkGrQQBindState(Activity activity, CheckGrBindListener listener) {
        checkBindState(activity, "qq", listener);
    }

    private void checkBindState(final Activity activity, final String type, final CheckGrBindListener listener) {
        execute(new Runnable() {
            @Override
            public void run() {
                JSONObject result = service(activity).checkBind(type);
                // is_bind reads false when absent, so a failed request also looks unbound; check
                // the code first.
                listener.result(result.optInt("code"), result.optBoolean("is_bind"));
            }
        });
    }

    /** Asks the server to send an SMS code to the phone. */
    public void sendPhoneCode(final Activity activity, final String phone) {
        execute(new Runnable() {
            @Override
            public void run() {
                // No listener: the server's answer is not passed on.
                service(activity).sendPhoneCode(phone);
            }
        });
    }

    public void bindPhone(final Activity activity, final String phone, final String code, final GrBindPhoneListener listener) {
        execute(new Runnable() {
            @Override
            public void run() {
                // The phone passed in is echoed back; it is not read from the answer.
                listener.onBindResult(service(activity).bindPhone(phone, code).optInt("code"), phone);
            }
        });
    }

    /** Binds the "wechat" or "qq" sign-in code to the account. */
    public void bind(final Activity activity, final String type, final String code, final boolean isOfficialOpen,
                     final SolsavioBindListener listener) {
        execute(new Runnable() {
            @Override
            public void run() {
                JSONObject result = service(activity).bind(type, code, isOfficialOpen);
                // msg is the empty string when the answer has none.
                listener.onBindResult(result.optInt("code"), result.optString("msg"));
            }
        });
    }

    /*********************************** 提现 ***********************************/

    public void checkGrCash(final Activity activity, final CheckGRListener listener) {
        execute(new Runnable() {
            @Override
            public void run() {
                JSONObject result = service(activity).checkCash();
                // is_open falls back to false, so an answer without it reports cash-out as closed.
                listener.state(result.optInt("code"), result.optString("msg"), result.optBoolean("is_open"));
            }
        });
    }

    public void getCash(final Activity activity, final String money, final String ext, final CheckGrCashListener listener) {
        execute(new Runnable() {
            @Override
            public void run() {
                // money and ext go to the server as given; only the answer's code comes back.
                listener.result(service(activity).getCash(money, ext).optInt("code"));
            }
        });
    }

    /*********************************** 广告 ***********************************/

    public void checkGrADState(final Activity activity, final String adid, final CheckGrADStateListener listener) {
        execute(new Runnable() {
            @Override
            public void run() {
                JSONObject result = service(activity).checkADState(adid);
                // A missing is_open reads as closed.
                listener.state(result.optInt("code"), result.optBoolean("is_open"));
            }
        });
    }

    /**
     * Takes a Context rather than an Activity; nothing is reported back from the upload.
     */
    public void uploadADLog(final Context context, final GrADSlot adSlot) {
        execute(new Runnable() {
            @Override
            public void run() {
                service(context).uploadADLog(adSlot);
            }
        });
    }

    /**
     * Same shape as uploadADLog, sent to the error endpoint.
     */
    public void uploadADErrorLog(final Context context, final GrADSlot adSlot) {
        execute(new Runnable() {
            @Override
            public void run() {
                service(context).uploadADErrorLog(adSlot);
            }
        });
    }

    /*********************************** 打点 ***********************************/

    public void submitExtendData(final Activity activity, final GRUserExtraData extraData) {
        execute(new Runnable() {
            @Override
            public void run() {
                // Nothing is reported back, as with the other uploads.
                service(activity).submitExtendData(extraData);
            }
        });
    }

    public void uploadSDKBehavior(final Activity activity, final int actionId) {
        execute(new Runnable() {
            @Override
            public void run() {
                // The action id is sent as given; nothing is reported back.
                service(activity).uploadSDKBehavior(actionId);
            }
        });
    }

    /*********************************** 生命周期 ***********************************/
    // Only the activity result (the WeChat sign-in answer) and destroy (the splash ad) reach
    // anything in this SDK.

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onStop() {
    }

    public void onDestroy() {
        // Releases the splash ad held by TopOnSplashAD when the game's activity is destroyed.
        TopOnSplashAD.getIntance().destroy();
    }

    public void onRestart() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result; the plugin itself ignores request codes its sign-in app does not
        // answer, and results with no sign-in pending.
        SolsavioWechat.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
