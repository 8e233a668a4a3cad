/*
 * Renames ATRewardVideoListener under this SDK's package, adding no callbacks.
 */
package com.gr.sdk.api;

import com.anythink.rewardvideo.api.ATRewardVideoListener;

public interface GrATRewardVideoListener extends ATRewardVideoListener {
}
