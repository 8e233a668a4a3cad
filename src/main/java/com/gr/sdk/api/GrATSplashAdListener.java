/*
 * Renames ATSplashAdListener under this SDK's package, adding no callbacks.
 */
package com.gr.sdk.api;

import com.anythink.splashad.api.ATSplashAdListener;

public interface GrATSplashAdListener extends ATSplashAdListener {
}
