/*
 * Renames ATInterstitialListener under this SDK's package, adding no callbacks.
 */
package com.gr.sdk.api;

import com.anythink.interstitial.api.ATInterstitialListener;

public interface GrATInterstitialListener extends ATInterstitialListener {
}
