/*
 * Stand-in for the TopOn ad SDK's reward video (see com.anythink.core.api.ATSDK): load() makes it
 * ready; show() of a ready ad plays start, end, reward and close, and it is no longer ready.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATRewardVideoAd {

    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                if (!ATSDK.fills(placementId)) {
                    listener.onRewardedVideoAdFailed(ATSDK.noFill(placementId));
                    return;
                }
                ready = true;
                listener.onRewardedVideoAdLoaded();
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
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdPlayStart(info);
                listener.onRewardedVideoAdPlayEnd(info);
                listener.onReward(info);
                listener.onRewardedVideoAdClosed(info);
            }
        }, 0);
    }
}
