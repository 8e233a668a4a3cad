/*
 * Stand-in for the TopOn ad SDK's banner (see com.anythink.core.api.ATSDK): loadAd() fills it with a
 * placeholder; the first time a loaded banner is on screen it reports its show.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATBannerView extends FrameLayout {

    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real banner, this one never refreshes or closes by itself, so
     * onBannerAutoRefreshed, onBannerAutoRefreshFail and onBannerClose are never called.
     */
    public void loadAd() {
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                if (!ATSDK.fills(placementId)) {
                    listener.onBannerFailed(ATSDK.noFill(placementId));
                    return;
                }
                final ATAdInfo info = new ATAdInfo(placementId);
                removeAllViews();
                addView(ATSDK.placeholder(getContext(), "AD", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBannerClicked(info);
                    }
                }));
                ATSDK.onFirstShow(ATBannerView.this, new Runnable() {
                    @Override
                    public void run() {
                        listener.onBannerShow(info);
                    }
                });
                listener.onBannerLoaded();
            }
        }, 0);
    }
}
