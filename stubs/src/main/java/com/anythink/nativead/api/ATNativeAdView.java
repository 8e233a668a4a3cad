/* Stand-in for the TopOn ad SDK (see com.anythink.core.api.ATSDK): the frame a native ad is rendered into. */
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {

    public ATNativeAdView(Context context) {
        super(context);
    }
}
