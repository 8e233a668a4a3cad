/*
 * Subclasses the AnyThink splash ad so that each constructor sends the SDK's callbacks through an
 * anonymous listener before they reach the caller's own listener. The load, click and dismiss
 * callbacks are forwarded unchanged. A failed fill and a shown ad each build a GrADSlot tagged
 * "Splash" with the slot id and hand it to the GrAPI singleton: failures go to the error-log
 * upload, impressions to the ad-log upload. The wrapper captures the slot id and the Activity or
 * Context given to the constructor, so each upload reports the slot this instance was built for.
 * The seven constructors differ only in which server extras, mediation request info and trailing
 * int they pass to the superclass.
 */
package com.gr.sdk.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.solsavio.mobile.GrAPI;
import com.solsavio.sdk.net.model.GrADSlot;

import java.util.Map;

/**
 * Declares no fields of its own; everything it adds lives in the listener that each constructor
 * passes to super.
 */
public class GrATSplashAd extends ATSplashAd {
    /**
     * Passes null for both server extras and mediation request info. The caller's listener is
     * dereferenced only when a callback fires, so a null listener is not detected at construction
     * but when the SDK first reports an event.
     */
    @Deprecated
    public GrATSplashAd(final Activity activity, ViewGroup viewGroup, final String slotId, final ATSplashAdListener listener) {
        // The wrapper has to be built inline as a super argument, because nothing of this instance
        // can be used before super returns. That is why it works only through the final parameters
        // activity, slotId and listener.
        super(activity, viewGroup, slotId, null, null, new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onNoAdError(AdError adError) {
                // A fresh slot is built for each failure, so repeated failures each upload their
                // own record. The full error info is what sets them apart, while the event name is
                // fixed to "onNoAdError".
                GrADSlot adSlot = new GrADSlot();
                adSlot.setSlotID(slotId);
                adSlot.setAdFormat("Splash");
                adSlot.setInfo(adError.getFullErrorInfo());
                adSlot.setEvent("onNoAdError");
                // The upload is issued before the caller is told of the failure, so the error log
                // is sent even if the caller's onNoAdError throws.
                GrAPI.getInstance().grUploadADErrorLog(activity, adSlot);
                listener.onNoAdError(adError);
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                // A shown ad goes to the ad-log upload rather than the error-log one and sets no
                // event or info field. It records the show id, the eCPM and the full ad info text
                // instead.
                GrADSlot adSlot = new GrADSlot();
                adSlot.setSlotID(slotId);
                adSlot.setAdFormat("Splash");
                adSlot.setShowID(atAdInfo.getShowId());
                // String concatenation turns the eCPM into its text form, so a value of 1.5 is
                // sent as "1.5".
                adSlot.setEcpm(atAdInfo.getEcpm() + "");
                // The extension carries the whole ATAdInfo as its toString text, not just selected
                // fields.
                adSlot.setExtension(atAdInfo.toString());
                GrAPI.getInstance().grUploadADLog(activity, adSlot);
                // The caller hears of the impression only after the ad-log upload has been issued.
                listener.onAdShow(atAdInfo);
            }

            // Click and dismiss add no reporting and are passed straight through.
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
     * Same wrapping as the first constructor, except the caller's serverExtra map goes to the
     * superclass as given while request info stays null.
     */
    @Deprecated
    public GrATSplashAd(final Activity activity, ViewGroup viewGroup, final String slotId, Map<String, Object> serverExtra, final ATSplashAdListener listener) {
        super(activity, viewGroup, slotId, serverExtra, null, new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onNoAdError(AdError adError) {
                GrADSlot adSlot = new GrADSlot();
                adSlot.setSlotID(slotId);
                adSlot.setAdFormat("Splash");
                adSlot.setInfo(adError.getFullErrorInfo());
                adSlot.setEvent("onNoAdError");
                // The Activity captured from this constructor is the one the error upload
                // receives.
                GrAPI.getInstance().grUploadADErrorLog(activity, adSlot);
                listener.onNoAdError(adError);
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                GrADSlot adSlot = new GrADSlot();
                adSlot.setSlotID(slotId);
                adSlot.setAdFormat("Splash");
                adSlot.setShowID(atAdInfo.getShowId());
                adSlot.setEcpm(atAdInfo.getEcpm() + "");
                adSlot.setExtension(atAdInfo.toString());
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
     * Forwards the caller's mediation request info with null server extras; the listener wrapping
     * is identical to the overloads above.
     */
    @Deprecated
    public GrATSplashAd(final Activity activity, ViewGroup viewGroup, final String slotId, ATMediationRequestInfo requestInfo, final ATSplashAdListener listener) {
        super(activity, viewGroup, slotId, null, requestInfo, new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onNoAdError(AdError adError) {
                GrADSlot adSlot = new GrADSlot();
                adSlot.setSlotID(slotId);
                adSlot.setAdFormat("Splash");
                adSlot.setInfo(adError.getFullErrorInfo());
                adSlot.setEvent("onNoAdError");
                GrAPI.getInstance().grUploadADErrorLog(activity, adSlot);
                listener.onNoAdError(adError);
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                GrADSlot adSlot = new GrADSlot();
                adSlot.setSlotID(slotId);
                adSlot.setAdFormat("Splash");
                adSlot.setShowID(atAdInfo.getShowId());
                adSlot.setEcpm(atAdInfo.getEcpm() + "");
                adSlot.setExtension(atAdInfo.toString());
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
     * The only ViewGroup overload that forwards both serverExtra and requestInfo together.
     */
    @Deprecated
    public GrATSplashAd(final Activity activity, ViewGroup viewGroup, final String slotId, Map<String, Object> serverExtra, ATMediationRequestInfo requestInfo, final ATSplashAdListener listener) {
        super(activity, viewGroup, slotId, serverExtra, requestInfo, new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onNoAdError(AdError adError) {
                GrADSlot adSlot = new GrADSlot();
                adSlot.setSlotID(slotId);
                adSlot.setAdFormat("Splash");
                adSlot.setInfo(adError.getFullErrorInfo());
                adSlot.setEvent("onNoAdError");
                GrAPI.getInstance().grUploadADErrorLog(activity, adSlot);
                listener.onNoAdError(adError);
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                GrADSlot adSlot = new GrADSlot();
                adSlot.setSlotID(slotId);
                adSlot.setAdFormat("Splash");
                adSlot.setShowID(atAdInfo.getShowId());
                adSlot.setEcpm(atAdInfo.getEcpm() + "");
                adSlot.setExtension(atAdInfo.toString());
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
     * Takes any Context; this Context is what both upload calls receive.
     */
    public GrATSplashAd(final Context context, final String slotId, final ATSplashAdListener listener) {
        // Uses the superclass form without a ViewGroup or server extras and passes 0 as the
        // trailing int. The Activity overload at the end forwards the caller's loadTimeout there
        // instead.
        super(context, slotId, null, new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onNoAdError(AdError adError) {
                // The slot id comes from the constructor argument, not from anything the SDK
                // reports, so every record from this instance carries the same id.
                GrADSlot adSlot = new GrADSlot();
                adSlot.setSlotID(slotId);
                adSlot.setAdFormat("Splash");
                adSlot.setInfo(adError.getFullErrorInfo());
                adSlot.setEvent("onNoAdError");
                GrAPI.getInstance().grUploadADErrorLog(context, adSlot);
                listener.onNoAdError(adError);
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                GrADSlot adSlot = new GrADSlot();
                adSlot.setSlotID(slotId);
                adSlot.setAdFormat("Splash");
                adSlot.setShowID(atAdInfo.getShowId());
                adSlot.setEcpm(atAdInfo.getEcpm() + "");
                adSlot.setExtension(atAdInfo.toString());
                GrAPI.getInstance().grUploadADLog(context, adSlot);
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
        },0);
    }

    /**
     * Differs from the constructor above only by forwarding requestInfo instead of null; the
     * trailing int is again fixed at 0.
     */
    public GrATSplashAd(final Context context, final String slotId, ATMediationRequestInfo requestInfo, final ATSplashAdListener listener) {
        super(context, slotId, requestInfo, new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onNoAdError(AdError adError) {
                GrADSlot adSlot = new GrADSlot();
                adSlot.setSlotID(slotId);
                adSlot.setAdFormat("Splash");
                adSlot.setInfo(adError.getFullErrorInfo());
                adSlot.setEvent("onNoAdError");
                GrAPI.getInstance().grUploadADErrorLog(context, adSlot);
                listener.onNoAdError(adError);
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                GrADSlot adSlot = new GrADSlot();
                adSlot.setSlotID(slotId);
                adSlot.setAdFormat("Splash");
                adSlot.setShowID(atAdInfo.getShowId());
                adSlot.setEcpm(atAdInfo.getEcpm() + "");
                adSlot.setExtension(atAdInfo.toString());
                // Impressions are reported with the same Context that was passed in, which need
                // not be an Activity.
                GrAPI.getInstance().grUploadADLog(context, adSlot);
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
        },0);
    }

    /**
     * The only overload that lets the caller choose the trailing int, passed through as
     * loadTimeout. It takes an Activity rather than any Context, and that Activity is what both
     * uploads receive.
     */
    public GrATSplashAd(final Activity activity, final String slotId, ATMediationRequestInfo requestInfo, final ATSplashAdListener listener,int loadTimeout) {
        super(activity, slotId, requestInfo, new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onNoAdError(AdError adError) {
                GrADSlot adSlot = new GrADSlot();
                adSlot.setSlotID(slotId);
                adSlot.setAdFormat("Splash");
                adSlot.setInfo(adError.getFullErrorInfo());
                adSlot.setEvent("onNoAdError");
                GrAPI.getInstance().grUploadADErrorLog(activity, adSlot);
                listener.onNoAdError(adError);
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                GrADSlot adSlot = new GrADSlot();
                adSlot.setSlotID(slotId);
                adSlot.setAdFormat("Splash");
                adSlot.setShowID(atAdInfo.getShowId());
                adSlot.setEcpm(atAdInfo.getEcpm() + "");
                adSlot.setExtension(atAdInfo.toString());
                // As in every overload, the ad-log upload is issued before the caller's onAdShow
                // runs.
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
        },loadTimeout);
    }

}
