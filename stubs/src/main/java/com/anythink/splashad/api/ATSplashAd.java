/*
 * Stand-in for the TopOn ad SDK's splash ad (see com.anythink.core.api.ATSDK). The container forms
 * load and show at once; the context form waits for loadAd() and show(). A click ends the splash.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.ATSDK;

import java.util.Map;

public class ATSplashAd {

    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean loaded;
    private boolean destroyed;
    private View adView;

    public ATSplashAd(Activity activity, ViewGroup container, String placementId, Map<String, Object> serverExtra,
                      ATMediationRequestInfo requestInfo, ATSplashAdListener listener) {
        this(activity, placementId, requestInfo, listener, 0);
        loadAd();
        show(activity, container);
    }

    public ATSplashAd(Activity activity, ViewGroup container, String placementId, ATMediationRequestInfo requestInfo,
                      ATSplashAdListener listener) {
        this(activity, container, placementId, null, requestInfo, listener);
    }

    /**
     * loadTimeout and requestInfo go unused here; the real SDK stops waiting for a fill after
     * loadTimeout.
     */
    public ATSplashAd(Context context, String placementId, ATMediationRequestInfo requestInfo,
                      ATSplashAdListener listener, int loadTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (!ATSDK.fills(placementId)) {
                    listener.onNoAdError(ATSDK.noFill(placementId));
                    return;
                }
                loaded = true;
                listener.onAdLoaded();
            }
        }, 0);
    }

    /**
     * No countdown or skip here: the splash stays until clicked or onDestory, which reports no
     * dismiss; the real splash dismisses itself when its time runs out.
     */
    public void show(final Activity activity, final ViewGroup container) {
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                if (!loaded || destroyed) {
                    return;
                }
                loaded = false;
                final ATAdInfo info = new ATAdInfo(placementId);
                adView = ATSDK.placeholder(activity, "AD", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        container.removeView(adView);
                        listener.onAdClick(info);
                        listener.onAdDismiss(info);
                    }
                });
                container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                listener.onAdShow(info);
            }
        }, 0);
    }

    public void onDestory() {
        destroyed = true;
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
