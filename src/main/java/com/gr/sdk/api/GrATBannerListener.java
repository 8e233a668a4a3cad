/*
 * Renames ATBannerListener under this SDK's package, adding no callbacks.
 */
package com.gr.sdk.api;

import com.anythink.banner.api.ATBannerListener;

public interface GrATBannerListener extends ATBannerListener {
}
