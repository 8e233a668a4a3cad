/*
 * Stand-in for the TopOn ad SDK's native loader (see com.anythink.core.api.ATSDK): makeAdRequest()
 * answers on the main looper, and getNativeAd() hands the loaded ad out once.
 */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATSDK;

import java.util.Map;

public class ATNative {

    private final String placementId;
    private final ATNativeNetworkListener listener;
    private Map<String, Object> localExtra;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Stored but never read in this stub, while the real SDK passes it on with the request.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void makeAdRequest() {
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                if (!ATSDK.fills(placementId)) {
                    listener.onNativeAdLoadFail(ATSDK.noFill(placementId));
                    return;
                }
                nativeAd = new NativeAd(placementId);
                listener.onNativeAdLoaded();
            }
        }, 0);
    }

    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
