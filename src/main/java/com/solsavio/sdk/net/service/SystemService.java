package com.solsavio.sdk.net.service;

import android.content.Context;
import android.content.pm.PackageManager;

import com.solsavio.game.sdk.GRUserExtraData;
import com.solsavio.game.sdk.utils.GRHttpUtils;
import com.solsavio.mobile.GrControlCenter;
import com.solsavio.sdk.net.model.GrADSlot;
import com.solsavio.sdk.net.model.KfAddress;
import com.solsavio.sdk.net.model.PhoneModel;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The platform server's calls, one blocking method each; callers run them off the UI thread. Each
 * call carries the game id and the logged-in account with its session, and posts to the
 * SOLSAVIO_SERVER_URL setting. The answer is the server's JSON, its "code" 10000 for success; a
 * failed request answers code -1.
 */
public class SystemService {

    public static final int REQUEST_FAILED = -1;

    private static SystemService instance;
    private Context mContext;

    public static SystemService getInstance() {
        if (instance == null) {
            instance = new SystemService();
        }
        return instance;
    }

    public SystemService init(Context context) {
        mContext = context.getApplicationContext();
        return this;
    }

    private JSONObject post(String path, Object... params) throws Exception {
        JSONObject body = new JSONObject();
        body.put("game_id", GRHttpUtils.getIntFromMateData(mContext, "SOLSAVIO_GAME_ID"));
        body.put("account", GrControlCenter.getInstance().getAccount(mContext));
        body.put("session_id", GrControlCenter.getInstance().getSessionId(mContext));
        for (int i = 0; i < params.length; i += 2) {
            body.put((String) params[i], params[i + 1]);
        }
        return GRHttpUtils.post(GRHttpUtils.getStringFromMateData(mContext, "SOLSAVIO_SERVER_URL") + path, body);
    }

    private JSONObject request(String path, Object... params) {
        try {
            return post(path, params);
        } catch (Exception e) {
            com.solsavio.mobile.log.Log.i("request " + path + " failed: " + e);
            Map<String, Object> failure = new HashMap<>();
            failure.put("code", REQUEST_FAILED);
            failure.put("msg", e.toString());
            return new JSONObject(failure);
        }
    }

    /** Reports the device's activation. */
    public JSONObject activate() {
        PhoneModel phone = PhoneModel.getInstance(mContext);
        return request("activate", "device_id", phone.getDeviceId(), "oaid", phone.getOaid());
    }

    /** type "device" logs in the device; "wechat" and "qq" log in with the sign-in code. */
    public JSONObject login(String type, String code, boolean isOfficialOpen) {
        return request("login", "type", type, "code", code, "official_open", isOfficialOpen,
                "device_id", PhoneModel.getInstance(mContext).getDeviceId());
    }

    /** The newest version of this game: a "url" when it is newer than the installed one. */
    public JSONObject checkVersion() {
        int versionCode = 0;
        try {
            versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            com.solsavio.mobile.log.Log.i("no package info: " + e);
        }
        return request("version", "version_code", versionCode);
    }

    public JSONObject uploadADLog(GrADSlot adSlot) {
        return request("ad/log", "slot_id", adSlot.getSlotID(), "ad_format", adSlot.getAdFormat(), "ecpm", adSlot.getEcpm(),
                "show_id", adSlot.getShowID(), "extension", adSlot.getExtension());
    }

    public JSONObject uploadADErrorLog(GrADSlot adSlot) {
        return request("ad/error", "slot_id", adSlot.getSlotID(), "ad_format", adSlot.getAdFormat(),
                "info", adSlot.getInfo(), "event", adSlot.getEvent());
    }

    /** "is_open": whether the slot may show ads. */
    public JSONObject checkADState(String adid) {
        return request("ad/state", "slot_id", adid);
    }

    public JSONObject submitExtendData(GRUserExtraData data) {
        return request("role", "data_type", data.getDataType(), "role_id", data.getRoleId(), "role_name", data.getRoleName(),
                "role_level", data.getRoleLevel(), "server_name", data.getServerName());
    }

    public JSONObject uploadSDKBehavior(int actionId) {
        return request("behavior", "action_id", actionId);
    }

    /** 客服地址 for the player; a failed request throws. */
    public KfAddress getKfAddress(String gameId, String appName, String account, String roleId, String roleName, String serverName) throws Exception {
        JSONObject result = post("kf", "game_id", gameId, "app_name", appName, "account", account, "role_id", roleId,
                "role_name", roleName, "server_name", serverName);
        return new KfAddress(result.optInt("ret"), result.optString("phonenum"), result.optString("contact_url"));
    }

    /** "phone": the bound phone, absent when none is bound. */
    public JSONObject checkBindPhone() {
        return request("bind/phone/state");
    }

    /** Sends an SMS code to the phone. */
    public JSONObject sendPhoneCode(String phone) {
        return request("sms", "phone", phone);
    }

    public JSONObject bindPhone(String phone, String code) {
        return request("bind/phone", "phone", phone, "code", code);
    }

    /** "is_bind": whether a "wechat" or "qq" sign-in is bound to the account. */
    public JSONObject checkBind(String type) {
        return request("bind/state", "type", type);
    }

    public JSONObject bind(String type, String code, boolean isOfficialOpen) {
        return request("bind", "type", type, "code", code, "official_open", isOfficialOpen);
    }

    /** "is_open": whether cash requests are open. */
    public JSONObject checkCash() {
        return request("cash/state");
    }

    public JSONObject getCash(String money, String ext) {
        return request("cash", "money", money, "ext", ext);
    }
}
