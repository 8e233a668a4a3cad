/*
 * Wraps ATBannerView under this SDK's package, adding no behaviour.
 */
package com.gr.sdk.ad;

import android.content.Context;

import com.anythink.banner.api.ATBannerView;

public class GrATBannerView extends ATBannerView {

    public GrATBannerView(Context context) {
        super(context);
    }
}
