/*
 * Subclasses ATNative unchanged; the constructor hands context, placement id and network listener
 * straight to the parent.
 */
package com.gr.sdk.ad.nativead;

import android.content.Context;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;

public class GrATNative extends ATNative {

    public GrATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        super(context, placementId, listener);
    }
}
