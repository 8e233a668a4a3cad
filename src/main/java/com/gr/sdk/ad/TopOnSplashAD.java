/*
 * Keeps one shared TopOnSplashAD that builds an AnyThink ATSplashAd from the code id and mediation
 * request info held in GRADParams, and stores it so it can be destroyed later. Its listener
 * reports fill failures and impressions to the GrAPI singleton as "Splash" slots keyed by the code
 * id, then forwards all five callbacks to the caller's GrATSplashAdListener. Calls are expected in
 * the order loadSplashAd then destroy.
 */
package com.gr.sdk.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.solsavio.game.sdk.GRADParams;
import com.solsavio.mobile.GrAPI;
import com.solsavio.sdk.net.model.GrADSlot;
import com.gr.sdk.api.GrATSplashAdListener;

/**
 * TopOn 开屏广告的加载、上报与销毁
 */
public class TopOnSplashAD {

    /**
     * Created on the first getIntance call and reused afterwards, so splashAd below is shared by
     * every caller.
     */
    private static TopOnSplashAD instance;

    public static TopOnSplashAD getIntance() {
        if (instance == null) {
            instance = new TopOnSplashAD();
        }
        return instance;
    }

    /**
     * Holds only the most recently built ad, because each loadSplashAd overwrites it. destroy
     * therefore reaches only the ad from the latest call.
     */
    private ATSplashAd splashAd = null;

    /**
     * gradParams must be non-null because getCodeId is read at construction. The code id is also
     * read again each time a callback fires rather than copied once.
     */
    public void loadSplashAd(final Activity activity, final GRADParams gradParams, ViewGroup container, final GrATSplashAdListener listener) {
        splashAd = new ATSplashAd(activity, container, gradParams.getCodeId(), gradParams.getAtMediationRequestInfo(), new ATSplashAdListener() {

            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onNoAdError(AdError adError) {
                GrADSlot adSlot = new GrADSlot();
                adSlot.setSlotID(gradParams.getCodeId());
                adSlot.setAdFormat("Splash");
                adSlot.setInfo(adError.getFullErrorInfo());
                adSlot.setEvent("onNoAdError");
                GrAPI.getInstance().grUploadADErrorLog(activity, adSlot);
                listener.onNoAdError(adError);
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                GrADSlot adSlot = new GrADSlot();
                adSlot.setSlotID(gradParams.getCodeId());
                adSlot.setAdFormat("Splash");
                adSlot.setShowID(atAdInfo.getShowId());
                adSlot.setEcpm(atAdInfo.getEcpm() + "");
                adSlot.setExtension(atAdInfo.toString());
                // The upload is issued before the caller's listener hears of the impression.
                GrAPI.getInstance().grUploadADLog(activity, adSlot);
                listener.onAdShow(atAdInfo);
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                listener.onAdClick(atAdInfo);
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo) {
                listener.onAdDismiss(atAdInfo);
            }
        });
    }

    /**
     * Does nothing before the first load. After a load, it calls the SDK's onDestory on the stored
     * ad but keeps the reference, so a second call reaches the same ad again.
     */
    public void destroy() {
        if (splashAd != null) {
            splashAd.onDestory();
        }
    }
}
