/*
 * Stand-in for the TopOn ad SDK's loaded native ad (see com.anythink.core.api.ATSDK): the app's
 * renderer fills the ad view; prepare() wires the click views and a close control, and the first
 * time the ad view is on screen counts as the impression.
 */
package com.anythink.nativead.api;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class NativeAd {

    /** The network type the stand-in hands to createView. */
    public static final int NETWORK_TYPE = 0;

    private final CustomNativeAd customNativeAd;
    private final ATAdInfo info;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean destroyed;

    NativeAd(String placementId) {
        customNativeAd = new CustomNativeAd(placementId);
        info = new ATAdInfo(placementId);
    }

    /**
     * No video plays in this stub, so the video callbacks are never called, unlike a video ad in
     * the real SDK.
     */
    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer<CustomNativeAd> renderer) {
        view.removeAllViews();
        View adView = renderer.createView(view.getContext(), NETWORK_TYPE);
        view.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        renderer.renderAdView(adView, customNativeAd);
    }

    public void prepare(final ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!destroyed) {
                        eventListener.onAdClicked(view, info);
                    }
                }
            });
        }
        View close = ATSDK.placeholder(view.getContext(), "X", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed && dislikeListener != null) {
                    dislikeListener.onAdCloseButtonClick(view, info);
                }
            }
        });
        view.addView(close, layoutParams != null ? layoutParams
                : new FrameLayout.LayoutParams(96, 96, Gravity.TOP | Gravity.END));
        ATSDK.onFirstShow(view, new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    eventListener.onAdImpressed(view, info);
                }
            }
        });
    }

    /**
     * Here it only silences later click, close and impression callbacks; the real SDK also
     * releases the ad.
     */
    public void destory() {
        destroyed = true;
    }
}
