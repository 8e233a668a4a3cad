/* Stand-in for the TopOn ad SDK (see com.anythink.core.api.ATSDK). */
package com.anythink.nativead.splash.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeSplashListener {
    void onNoAdError(String desc);

    void onAdLoaded();

    void onAdShow(ATAdInfo entity);

    void onAdClick(ATAdInfo entity);

    void onAdTimeOver();

    void onAdTick(long tick);

    void onAdSkip();
}
