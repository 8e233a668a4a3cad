/*
 * Subclasses ATNativeSplash unchanged: the constructor forwards the activity, container, skip
 * view, placement id, local extras and listener to the parent exactly as given, with no checks or
 * defaults.
 */
package com.gr.sdk.ad.nativead.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.nativead.splash.api.ATNativeSplash;
import com.anythink.nativead.splash.api.ATNativeSplashListener;

import java.util.Map;

public class GrATNativeSplash extends ATNativeSplash {

    public GrATNativeSplash(Activity activity, ViewGroup container, View skipView, String placementId,
                            Map<String, Object> localExtra, ATNativeSplashListener listener) {
        super(activity, container, skipView, placementId, localExtra, listener);
    }
}
