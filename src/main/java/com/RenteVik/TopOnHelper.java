/*
 * Passes the game's ad calls from GameAdSDK to four TopOn ad wrappers and sends their callbacks
 * back to the game as notifications. One eager instance is reached through getInstance. initTopOn
 * must run first: it starts the SDK and then builds the banner, stream, reward and splash objects
 * that the operate and reward methods pass Bundles to. Until then those objects are null, and most
 * forwarding calls are skipped.
 */
package com.RenteVik;

import android.content.Context;
import android.os.Bundle;

import com.anythink.core.api.ATSDK;
import com.scx.lib.GameAdSDK;
import com.scx.lib.LibMain;

public class TopOnHelper extends GameAdSDK implements TopOnStream.Callback, TopOnSplash.Callback, TopOnRewardVideo.Callback,TopOnBanner.Callback {


    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static TopOnHelper s_instance = new TopOnHelper();

    private TopOnRewardVideo rewardVideo;
    private TopOnStream streamAd;
    private TopOnSplash splashAd;
    private TopOnBanner bannerAd;


    @Override
    protected void PreLoadRewardAd(Bundle data) {
        super.PreLoadRewardAd(data);
        String code = data.getString("VideoCode");
        // VideoOrientation must be present, because equals is called on it directly.
        String ori = data.getString("VideoOrientation");
        Boolean landscape = false;
        if (ori.equals("true")) {
            landscape = true;
        }

        if (rewardVideo != null) rewardVideo.preloadVideo(code);
    }

    @Override
    protected void PlayRewardAd(Bundle data) {
        super.PlayRewardAd(data);
        String code = data.getString("VideoCode");
        String ori = data.getString("VideoOrientation");
        Boolean landscape = false;
        if (ori.equals("true")) {
            landscape = true;
        }

        // AdWay goes to showVideo, which stores it as adWay in the Bundle attached to reward
        // analytics events.
        String type = data.getString("AdWay");

        if (rewardVideo != null) rewardVideo.showVideo(code,type);
    }

    @Override
    protected void operateBanner(Bundle data) {
        super.operateBanner(data);

        if (bannerAd!=null)
        {
            bannerAd.operate(data);
        }

    }

    @Override
    protected void operateSplash(Bundle data) {
        super.operateSplash(data);
        String code = data.getString("VideoCode");

        if (splashAd != null) {
            splashAd.showAd(code);
        }

    }

    @Override
    protected void operateInformation(Bundle data) {

        super.operateInformation(data);

        streamAd.operate(data);


    }


    public void initTopOn(Context context,String appid,String appKey)
    {
        /**
         * SDK init
         */
        ATSDK.init(context, appid, appKey);

        /**
         * SDK debug log setting
         */
        ATSDK.setNetworkLogDebug(false);

        // Runs after ATSDK.init, so the wrappers are built once the SDK has its app id and key.
        initAd();

    }

    public void initAd() {

        // Each wrapper is bound to the game activity and reports back to this helper. Calling
        // initAd again replaces the wrappers, and each new stream and splash wrapper adds another
        // full-screen container to the activity.
        bannerAd = new TopOnBanner(LibMain.getsGameActivity(),this);
        streamAd = new TopOnStream(LibMain.getsGameActivity(),this);
        rewardVideo = new TopOnRewardVideo(LibMain.getsGameActivity(),this);
        splashAd = new TopOnSplash(LibMain.getsGameActivity(),this);


    }


    @Override
    public void didGameInfomationAdClickDone() {
        notifyGameInfomationAdClick();
    }

    @Override
    public void didSplashAdDone(String error) {
        notifyGameSplashFinish(error);
    }

    @Override
    public void didRewardDone(String error) {
        // Only a successful finish (null error) reaches the game; error strings from
        // TopOnRewardVideo stop here, so the game gets no notice for them.
        if (error == null) {
            notifyGameRewardFinish(null);
        }

    }

    @Override
    public void didGameBannerAdClickDone() {
        notifyGameBannerAdClick();
    }


    public static TopOnHelper getInstance() {
        return s_instance;
    }
}
