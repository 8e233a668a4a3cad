/*
 * Singleton facade that a game calls for permission checks, SDK start-up, login, account queries,
 * phone/WeChat/QQ binding, cash withdrawal, ads, logging and activity lifecycle events. Nearly
 * every call is handed on to GrConnectSDK, GrControlCenter, GRSDK or a plugin singleton. Start-up
 * goes through grInitSDK or grCheckPermissions: if a permission is missing, a permission activity
 * is launched with request code 10027, and the flow resumes only when the host passes its result
 * to grOnActivityResult. The isInit flag and the stored listener are the state shared between
 * those entry points and grOnActivityResult, and together they decide whether a grant leads on to
 * SDK initialisation. Bind, check-bind and cash calls first check login, and several UI-facing
 * calls are posted to the activity's UI thread.
 */
package com.solsavio.mobile;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.solsavio.game.sdk.GRADParams;
import com.solsavio.game.sdk.GRCashParams;
import com.solsavio.game.sdk.GRSDK;
import com.solsavio.game.sdk.GRUserExtraData;
import com.solsavio.game.sdk.SolsavioBindListener;
import com.solsavio.game.sdk.GrSDKCallBack;
import com.solsavio.game.sdk.connect.GrConnectSDK;
import com.solsavio.game.sdk.imp.GrBindPhoneListener;
import com.solsavio.game.sdk.plugin.SolsavioAD;
import com.solsavio.game.sdk.plugin.SolsavioQQ;
import com.solsavio.game.sdk.plugin.SolsavioWechat;
import com.solsavio.game.sdk.plugin.SolsavioWithDraw;
import com.solsavio.game.sdk.utils.GRHttpUtils;
import com.solsavio.mobile.activity.GrCheckPermissionsActivity;
import com.solsavio.mobile.base.CommonFunctionUtils;
import com.solsavio.mobile.base.GrR;
import com.solsavio.mobile.utils.Constants;
import com.solsavio.mobile.utils.SolsaVioThreadManager;
import com.solsavio.mobile.utils.ImageUtils;
import com.solsavio.mobile.utils.PermissionsChecker;
import com.solsavio.mobile.widget.view.GrBindingPhoneDialog;
import com.solsavio.sdk.net.model.GrADSlot;
import com.solsavio.sdk.net.model.KfAddress;
import com.solsavio.sdk.net.model.PhoneModel;
import com.solsavio.sdk.net.model.RegInfo;
import com.solsavio.sdk.net.service.SystemService;
import com.solsavio.statistics.util.GrRUtil;
import com.solsavio.statistics.util.ToastUtils;
import com.solsavio.statistics.util.Util;
import com.gr.sdk.api.GrATBannerListener;
import com.gr.sdk.api.GrATInterstitialListener;
import com.gr.sdk.api.GrATRewardVideoListener;
import com.gr.sdk.api.GrATSplashAdListener;

public class GrAPI {


    /* 竖屏 */
    public static final int SCREEN_ORIENTATION_PORTRAIT = 0;
    /* 横屏 */
    public static final int SCREEN_ORIENTATION_LANDSCAPE = 1;
    /* 自动横竖屏 */
    public static final int SCREEN_ORIENTATION_AUTO = 2;


    /**
     * Created lazily by getInstance and then reused, so the fields below persist across every call
     * on the facade.
     */
    private static GrAPI instance = null;
    /**
     * Set once in the constructor; getVersion returns it as is and grPrintVersion logs it with a
     * leading "v".
     */
    private final String mVersion;
    /**
     * Replaced on each grInitSDK or grCheckPermissions call, so it is always bound to the activity
     * passed most recently.
     */
    private PermissionsChecker mPermissionsChecker;
    /**
     * True after construction and after grInitSDK, false after grCheckPermissions; read only in
     * grOnActivityResult to decide whether a permission grant goes on to initSDK.
     */
    private boolean isInit;
    /**
     * Last listener given to grInitSDK or grCheckPermissions; grOnActivityResult reports
     * permission results to it and skips that step entirely while it is null.
     */
    private GrSDKCallBack listener;

    /**
     * isInit starts true here, and only grCheckPermissions ever clears it.
     */
    private GrAPI() {
        mVersion = "1.8.3.5";
        isInit = true;
    }

    /**
     * Later calls return the same object, so state set by grInitSDK is still present when
     * grOnActivityResult runs.
     */
    public static GrAPI getInstance() {
        if (instance == null) {
            instance = new GrAPI();
        }

        return instance;
    }

    /**
     * 初始化 SDK
     */
    public void grInitSDK(Activity activity, GrSDKCallBack listener) {
        mPermissionsChecker = new PermissionsChecker(activity);
        // Marks this as a full start-up, so a grant reported later to grOnActivityResult goes on
        // to initSDK.
        isInit = true;
        this.listener = listener;
        // 缺少权限时, 进入权限配置页面
        if (mPermissionsChecker.lacksPermissions(Constants.SOLSAVIO_PERMISSIONS) != null) {
            // A non-null result from lacksPermissions means at least one permission is missing;
            // the listener then hears nothing until the permission page returns through
            // grOnActivityResult.
            Log.i("solsavio", "enter permissions activity");
            startPermissionsActivity(activity);
        } else {
            Log.i("solsavio", "enter sdk init");
            // With all permissions already held, the listener gets -280 before initSDK is called;
            // a grant that arrives after the permission page reports -270 instead.
            listener.onPermissionsResult(-280);
            GrConnectSDK.getInstance().initSDK(activity, this.listener);
        }
    }

    /**
     * Runs the same permission check as grInitSDK but never starts the SDK: it clears isInit, so a
     * grant returned to grOnActivityResult only reports -270 to the listener.
     */
    public void grCheckPermissions(Activity activity,GrSDKCallBack listener) {
        mPermissionsChecker = new PermissionsChecker(activity);
        this.listener = listener;
        isInit = false;
        // 缺少权限时, 进入权限配置页面
        if (mPermissionsChecker.lacksPermissions(Constants.SOLSAVIO_PERMISSIONS) != null) {
            com.solsavio.mobile.log.Log.i("enter permissions activity");
            startPermissionsActivity(activity);
        }else {
            listener.onPermissionsResult(-280);
        }
    }

    /**
     * 设置屏幕横竖屏
     */
    public void grSetScreenOrientation(int orientation) {
        GrControlCenter.getInstance().setScreenOrientation(orientation);
    }


    public boolean grIsLogined(Context context) {
        return GrControlCenter.getInstance().isLogin(context);
    }

    public void grSetOnExitPlatform(SolsaVioCallBackListener.OnExitPlatformListener listener) {
        GrControlCenter.getInstance().setOnExitPlatform(listener);
    }

    /**
     * This overload goes through GrControlCenter and reports back through a callback, while the
     * Activity overload below goes straight to GrConnectSDK's sdkLogout.
     */
    public void grLogout(Context context, SolsaVioCallBackListener.OnCallbackListener listener) {
        GrControlCenter.getInstance().logout(context, listener);
    }

    public void grLogin(final Activity context) {
        // Login is gated three ways: a rapid repeat tap is ignored, a missing network only shows a
        // toast, and otherwise a version update check runs first.
        if (Util.isFastDoubleClick(context)) {
            Log.i("solsavio", "login too fast double click");
            return;
        }
        if (CommonFunctionUtils.isNetWorkAvailable(context)) {
            new SolsaVioVisionUpdate(context, new SolsaVioCallBackListener.OnCallbackListener() {
                @Override
                public void callback(int state, RegInfo data) {
                    //未更新 或 更新下载失败时 进行登录
                    if (state != -204) {
                        com.solsavio.mobile.log.Log.i("sdkLogin");
                        GrConnectSDK.getInstance().sdkLogin(context);
                    }
                }
            }).checkUpdate(context);
        } else {
            //网络出错，请检查网络并重新启动。
            ToastUtils.toastShow(context, context.getString(GrR.string.gr_network_error));
        }

    }

    public void grLogout(Activity context) {
        GrConnectSDK.getInstance().sdkLogout(context);

    }

    public void grExit(Activity context) {
        GrConnectSDK.getInstance().sdkExit(context);
    }

    public String grGetAgentId(Activity context) {
        // The config value is read twice, once for the log line and once for the return value.
        com.solsavio.mobile.log.Log.i("solsavio", "configid : " + CommonFunctionUtils.getConfigIni(context)); //配置文件标识
        return CommonFunctionUtils.getConfigIni(context);
    }

    public String grGetAccount(Context context) {
        return GrControlCenter.getInstance().getAccount(context);
    }

    public void grSetRestartWhenSwitchAccount(boolean isRestart) {
        GrControlCenter.getInstance().setRestartSwitchAccount(isRestart);
    }


    public String grGetSessionId(Context context) {
        return GrControlCenter.getInstance().getSessionId(context);
    }


    /**
     * The user id comes from GRSDK, whereas the account and session id above are read through
     * GrControlCenter with a context.
     */
    public String grGetUid() {
        return GRSDK.getInstance().getUserID();
    }


    /*********************************** 绑定接口 ***********************************/


    public void grBindPhone(final Activity context, final GrBindPhoneListener listener) {
        // When not logged in, a toast is shown and the method returns without ever calling the
        // listener; the same guard opens each bind, check-bind and cash method in this class.
        if (!grIsLogined(context)) {
            ToastUtils.toastShow(context, GrRUtil.getString(context, "gr_no_login"));
            return;
        }
        // The dialog is fetched through getInstance with this activity and listener and then
        // shown.
        GrBindingPhoneDialog.getInstance(context, listener).show();
    }

    public void grCheckBindPhone(final Activity context, final GrConnectSDK.CheckGrBindPhoneListener listener) {
        if (!grIsLogined(context)) {
            ToastUtils.toastShow(context, GrRUtil.getString(context, "gr_no_login"));
            return;
        }
        GrConnectSDK.getInstance().checkGrBindPhoneState(context, listener);
    }




    public void grCheckWechatBind(final Activity context, final GrConnectSDK.CheckGrBindListener listener) {
        if (!grIsLogined(context)) {
            ToastUtils.toastShow(context, GrRUtil.getString(context, "gr_no_login"));
            return;
        }
        GrConnectSDK.getInstance().checkGrWeChatBindState(context,listener);
    }

    public void grCheckQQBind(final Activity context, final GrConnectSDK.CheckGrBindListener listener) {
        if (!grIsLogined(context)) {
            ToastUtils.toastShow(context, GrRUtil.getString(context, "gr_no_login"));
            return;
        }
        GrConnectSDK.getInstance().checkGrQQBindState(context,listener);
    }



    /*********************************** 提现接口 ***********************************/

    public void grCash(final Activity context, final GRCashParams params,final GrConnectSDK.CheckGrCashListener listener) {
        if (!grIsLogined(context)) {
            ToastUtils.toastShow(context, GrRUtil.getString(context, "gr_no_login"));
            return;
        }

        // The withdraw plugin gets the first try; only when its cash call returns false does the
        // request fall back to a server check of whether cash is open, with money and ext taken
        // from params.
        if (!SolsavioWithDraw.getInstance().cash(params,listener)) {
            getCashOpen(context,params.getMoney(),params.getExt(),listener);
        }

    }

    /**
     * Final step of the cash flow, reached only from getCashOpen after the server has reported
     * that cash is open.
     */
    private void getCash(final Activity activity, final String money, final String ext, final GrConnectSDK.CheckGrCashListener listener) {
        GrConnectSDK.getInstance().getCash(activity, money, ext,listener);
    }
    private void getCashOpen(final Activity activity, final String money, final String ext, final GrConnectSDK.CheckGrCashListener listener) {
        GrConnectSDK.getInstance().checkGrCash(activity, new GrConnectSDK.CheckGRListener() {

            @Override
            public void state(final int code, final String result, final boolean isOpenstate) {
                // The result is handled on the UI thread, so both the listener call and getCash
                // start from there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Code 10000 with the feature open goes on to getCash; code 10000 with it
                        // closed reports 10032; any other code is passed to the listener
                        // unchanged, e.g. a check returning 500 yields result(500).
                        if (code == 10000) {
                            if (isOpenstate) {
                                getCash(activity, money,ext,listener);
                            } else {
                                listener.result(10032);
                            }
                        }else {
                            listener.result(code);
                        }
                    }
                });
            }
        });
    }



    /*********************************** 绑定接口 ***********************************/

    @Deprecated
    public void grBindWechat(final Activity context, final SolsavioBindListener listener) {
        if (!grIsLogined(context)) {
            ToastUtils.toastShow(context, GrRUtil.getString(context, "gr_no_login"));
            return;
        }
        // register runs before bind on every call, both on the UI thread, so the plugin is
        // registered against this activity first.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SolsavioWechat.getInstance().register(context);
                // This deprecated form always passes false for isOfficialOpen.
                SolsavioWechat.getInstance().bind(context, listener,false);
            }
        });
    }

    public void grBindWechat(final Activity context, final SolsavioBindListener listener, final boolean isOfficialOpen) {
        if (!grIsLogined(context)) {
            ToastUtils.toastShow(context, GrRUtil.getString(context, "gr_no_login"));
            return;
        }
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SolsavioWechat.getInstance().register(context);
                SolsavioWechat.getInstance().bind(context, listener,isOfficialOpen);
            }
        });
    }

    public void grBindQQ(final Activity context, final SolsavioBindListener listener) {
        if (!grIsLogined(context)) {
            ToastUtils.toastShow(context, GrRUtil.getString(context, "gr_no_login"));
            return;
        }
        // Same pattern as the WeChat bind, register and then bind on the UI thread, but without an
        // isOfficialOpen flag.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SolsavioQQ.getInstance().register(context);
                SolsavioQQ.getInstance().bind(context, listener);
            }
        });
    }




    /*********************************** 微信、QQ登录 ***********************************/

    @Deprecated
    public void grLoginWechat(Activity activity) {
        // Deprecated form that fixes isOfficialOpen to false.
        GrConnectSDK.getInstance().grLoginWechat(activity, false);
    }

    public void grLoginWechat(Activity activity, boolean isOfficialOpen) {
        GrConnectSDK.getInstance().grLoginWechat(activity, isOfficialOpen);
    }

    public void grLoginQQ(Activity activity) {
        GrConnectSDK.getInstance().grLoginQQ(activity);
    }
    /*********************************** 广告相关 ***********************************/


    /* **********************【开屏广告】*********************** */
    @Deprecated
    public void grLoadSplashAD(Activity activity, GRADParams params, ViewGroup splashContainer, GrATSplashAdListener listener) {
        // Device identifiers are stored in PhoneModel before the splash load is requested; none of
        // the other ad calls in this class refreshes them.
        PhoneModel.getInstance(activity).setOaid(Util.getMSADeviceParams(activity));
        PhoneModel.getInstance(activity).setDeviceId(Util.getDeviceParams(activity));
        Log.i("solsavio", "device_id : " + PhoneModel.getInstance(activity).getDeviceId());
        SolsavioAD.getInstance().loadSplashAd(activity,params,splashContainer,listener);
    }

    /* **********************【横幅】*********************** */
    @Deprecated
    public void grCreateBannerAd(Activity activity, GRADParams params, ViewGroup bannerContainer, GrATBannerListener listener) {
        SolsavioAD.getInstance().createBannerAd(activity, params, bannerContainer, listener);
    }

    @Deprecated
    public void grLoadBannerAD() {
        SolsavioAD.getInstance().loadBannerAd();

    }

    /* **********************【激励广告】*********************** */
    @Deprecated
    public void grCreateRewardVideoAD(final Activity activity, final GRADParams params, GrATRewardVideoListener listener) {
        // Creating and showing a reward video are posted to the UI thread, while loading it and
        // querying it run on the caller's thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SolsavioAD.getInstance().createRewardVideoAd(activity, params, listener);
            }
        });

    }
    @Deprecated
    public void grLoadRewardVideoAD() {
        SolsavioAD.getInstance().loadRewardVideoAd();
    }
    @Deprecated
    public void grShowRewardVideoAD(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SolsavioAD.getInstance().showRewardVideoAd(activity);
            }
        });
    }
    @Deprecated
    public boolean grGetRewardVideoAD() {
        // Returns whatever flag the ad plugin reports, with no login or state check here.
        return SolsavioAD.getInstance().getRewardVideoAd();
    }

    /* **********************【广告状态词请求】*********************** */
    public void grCheckADState(Activity activity, String adid, GrConnectSDK.CheckGrADStateListener listener) {
        GrConnectSDK.getInstance().checkGrADState(activity, adid, listener);
    }

    /* **********************【广告日志】*********************** */
    public void grUploadADLog(Context context, GrADSlot adSlot) {
        GrConnectSDK.getInstance().uploadADLog(context, adSlot);
    }

    public void grUploadNativeADLog(Context context,ATAdInfo info,String adid) {
        // Builds a slot from the ATAdInfo: format fixed to "Native", eCPM turned into text by
        // concatenation (e.g. 1.5 becomes "1.5"), show id copied, and the full info text kept as
        // the extension; it is then sent the same way as grUploadADLog.
        GrADSlot adSlot = new GrADSlot();
        adSlot.setSlotID(adid);
        adSlot.setAdFormat("Native");
        adSlot.setEcpm(""+info.getEcpm());
        adSlot.setShowID(info.getShowId());
        adSlot.setExtension(info.toString());
        grUploadADLog(context,adSlot);
    }

    public void grUploadADErrorLog(Context context, GrADSlot adSlot) {
        GrConnectSDK.getInstance().uploadADErrorLog(context, adSlot);
    }

    /* **********************【插屏】*********************** */
    @Deprecated
    public void grShowInteractionAD(final Activity activity) {
        // Only showing an interstitial is posted to the UI thread; load, create and the ready
        // query run on the caller's thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SolsavioAD.getInstance().showInteractionAd(activity);
            }
        });
    }
    @Deprecated
    public boolean grGetInteractionAD() {
        return SolsavioAD.getInstance().getInteractionAd();
    }
    @Deprecated
    public void grLoadInteractionAD() {
        SolsavioAD.getInstance().loadInteractionAd();
    }
    @Deprecated
    public void grCreateInteractionAD(Activity context, GRADParams params, GrATInterstitialListener listener) {
        SolsavioAD.getInstance().createInteractionAd(context, params, listener);
    }


    public void grSetRegisterListener(SolsaVioCallBackListener.OnCallbackListener listener) {
        // The listener is stored in GrControlCenter rather than in this facade.
        GrControlCenter.getInstance().setRegisterListener(listener);
    }




    /*********************************** 生命周期 ***********************************/

    public void grOnAppCreate(Application context) {
        // Application-level callbacks are forwarded to GRSDK, while the activity-level ones from
        // grOnCreate on are forwarded to GrConnectSDK.
        GRSDK.getInstance().onAppCreate(context);
    }

    public void grOnAppAttachBaseContext(Application context, Context base) {
        GRSDK.getInstance().onAppAttachBaseContext(context, base);
    }

    public void grOnAppConfigurationChanged(Application context, Configuration newConfig) {
        GRSDK.getInstance().onAppConfigurationChanged(context, newConfig);
    }

    public void grOnCreate(Bundle savedInstanceState) {
        GrConnectSDK.getInstance().onCreate(savedInstanceState);
    }

    public void grOnStart() {
        GrConnectSDK.getInstance().onStart();
    }

    public void grOnPause() {
        GrConnectSDK.getInstance().onPause();
    }

    public void grOnResume() {
        GrConnectSDK.getInstance().onResume();
    }

    public void grOnNewIntent(Intent intent) {
        GrConnectSDK.getInstance().onNewIntent(intent);
    }

    public void grOnStop() {
        GrConnectSDK.getInstance().onStop();
    }

    public void grOnDestroy() {
        GrConnectSDK.getInstance().onDestroy();
    }

    public void grOnRestart() {
        GrConnectSDK.getInstance().onRestart();
    }

    public void grOnConfigurationChanged(Configuration newConfig) {
        GrConnectSDK.getInstance().onConfigurationChanged(newConfig);
    }

    public void grOnSaveInstanceState(Bundle outState) {
        GrConnectSDK.getInstance().onSaveInstanceState(outState);
    }

    public void grOnActivityResult(int requestCode, int resultCode, Intent data, final Activity context) {
        // The QQ plugin sees every activity result first, before the permission handling below.
        SolsavioQQ.getInstance().onActivityResult(requestCode, resultCode, data);
        // A denied result from the permission page closes the activity and ends the whole process.
        if (requestCode == 10027 && resultCode == GrCheckPermissionsActivity.PERMISSIONS_DENIED) {
            context.finish();
            System.exit(0);
        } else if (requestCode == 10027 && resultCode == GrCheckPermissionsActivity.PERMISSIONS_GRANTED && listener != null) { //权限页返回后继续
            listener.onPermissionsResult(-270);
            // isInit is true after grInitSDK, so init continues here; after grCheckPermissions it
            // is false and the flow stops at -270.
            if (isInit) {
                GrConnectSDK.getInstance().initSDK(context, listener);
            }
        }
        // Reached for every result except a denied permission result, which ends the process
        // before this line.
        GrConnectSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    private void startPermissionsActivity(Activity activity) {
        // 10027 is the request code that grOnActivityResult matches, so changing it here means
        // changing both checks there as well.
        GrCheckPermissionsActivity.startActivityForResult(activity, 10027);
    }





    /* **********************【打点】*********************** */


    public void grSubmitExtendData(Activity activity,GRUserExtraData extraData) {
        GrConnectSDK.getInstance().submitExtendData(activity, extraData);
    }


    public void grUploadSDKBehavior(Activity activity, int sdk_action_id) {
        // The action id is passed through unchanged.
        GrConnectSDK.getInstance().uploadSDKBehavior(activity, sdk_action_id);
    }





    public void grSetGamePlayerInfo(final Context context, final String roleId, final String roleName,final String serverName) {
        // The lookup runs on the shared thread pool because SystemService returns its result
        // directly; the outcome is written to shared preferences, not reported through a callback.
        SolsaVioThreadManager.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // context is cast to Activity to get the application name, so a non-Activity
                    // context throws here, lands in the catch and blanks both stored values; the
                    // game id is read as an int and turned into text.
                    KfAddress kfaddress = SystemService.getInstance().getKfAddress("" + Util.getIntFromMateData(context, "SOLSAVIO_GAME_ID"), ImageUtils.getApplicationName((Activity)context),
                            grGetAccount(context), roleId, roleName,serverName);
                    // Only a ret of 1 overwrites the stored phone number and contact url; any
                    // other ret leaves earlier values in place.
                    if(kfaddress.getRet() == 1){
                        ImageUtils.setSharePreferences(context, "solsavio_kfaddress_phonenum", kfaddress.getPhonenum());
                        ImageUtils.setSharePreferences(context, "solsavio_kfaddress_url", kfaddress.getContact_url());
                    }
                }catch (Exception e) {
                    // Any exception resets both keys to empty strings, replacing anything saved by
                    // an earlier successful call.
                    ImageUtils.setSharePreferences(context, "solsavio_kfaddress_phonenum", "");
                    ImageUtils.setSharePreferences(context, "solsavio_kfaddress_url", "");
                }
            }
        });

    }

    public void grSavePlatformType(Activity context) {
        // A SOLSAVIO_CHANNELID of 0 is stored as 67; any other value is stored as read, e.g. 12 stays
        // 12.
        ImageUtils.setSharePreferences(context, "solsavio_login_platformType",  GRHttpUtils.getIntFromMateData(context,"SOLSAVIO_CHANNELID")==0?67:GRHttpUtils.getIntFromMateData(context,"SOLSAVIO_CHANNELID"));
    }
    public String grGetPlatformType(Activity context) {
        // Reads back the int saved by grSavePlatformType and returns it as text, e.g. 67 becomes
        // "67".
        return ""+ImageUtils.getIntKeyForValue(context, "solsavio_login_platformType");
    }

    public void grPrintVersion() {
        com.solsavio.mobile.log.Log.i("version", "v" + mVersion);
    }

    public String getVersion(){
        return mVersion;
    }


    public String grSolsavioGameID(Context context) {
        // The metadata int is returned as decimal text, e.g. 1001 becomes "1001".
        return ""+Util.getIntFromMateData(context,"SOLSAVIO_GAME_ID");
    }

    public String grChannelID(Context context) {
        // The channel id comes from getAgentId, which is a different source from the config value
        // that grGetAgentId returns.
        return ""+CommonFunctionUtils.getAgentId(context);
    }

    public String grSubChannelID(Context context) {
        // The site id is turned into text by concatenation, the same way as the channel id.
        return ""+CommonFunctionUtils.getSiteId(context);
    }

}
