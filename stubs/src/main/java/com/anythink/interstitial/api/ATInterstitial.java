/*
 * Stand-in for the TopOn ad SDK's interstitial (see com.anythink.core.api.ATSDK): load() makes it
 * ready; show() of a ready ad reports show and close, and it is no longer ready.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATInterstitial {

    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                if (!ATSDK.fills(placementId)) {
                    listener.onInterstitialAdLoadFail(ATSDK.noFill(placementId));
                    return;
                }
                ready = true;
                listener.onInterstitialAdLoaded();
            }
        }, 0);
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        final ATAdInfo info = new ATAdInfo(placementId);
        // No ad is drawn: show and close arrive together, whereas the real interstitial closes
        // only when the user dismisses it.
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialAdShow(info);
                listener.onInterstitialAdClose(info);
            }
        }, 0);
    }
}
