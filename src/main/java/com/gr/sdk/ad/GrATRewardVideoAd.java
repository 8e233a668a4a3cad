/*
 * Subclasses ATRewardVideoAd unchanged, passing context and placement id straight to its
 * constructor.
 */
package com.gr.sdk.ad;

import android.content.Context;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

public class GrATRewardVideoAd extends ATRewardVideoAd {

    public GrATRewardVideoAd(Context context, String placementId) {
        super(context, placementId);
    }
}
