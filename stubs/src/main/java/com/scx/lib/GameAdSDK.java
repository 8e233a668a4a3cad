/*
 * Stand-in for the game that loads the ad plug-in (com.scx.lib, the host program): the game calls
 * the hooks with its requests, and the plug-in hands results back through the notify methods, which
 * here log them under the tag "GameAdSDK".
 */
package com.scx.lib;

import android.os.Bundle;
import android.util.Log;

public abstract class GameAdSDK {

    private static final String TAG = "GameAdSDK";

    protected void PreLoadRewardAd(Bundle data) {
        Log.i(TAG, "PreLoadRewardAd " + data);
    }

    protected void PlayRewardAd(Bundle data) {
        Log.i(TAG, "PlayRewardAd " + data);
    }

    protected void operateBanner(Bundle data) {
        Log.i(TAG, "operateBanner " + data);
    }

    protected void operateSplash(Bundle data) {
        Log.i(TAG, "operateSplash " + data);
    }

    protected void operateInformation(Bundle data) {
        Log.i(TAG, "operateInformation " + data);
    }

    protected void notifyGameInfomationAdClick() {
        Log.i(TAG, "notifyGameInfomationAdClick");
    }

    protected void notifyGameSplashFinish(String error) {
        Log.i(TAG, "notifyGameSplashFinish " + error);
    }

    protected void notifyGameRewardFinish(String error) {
        Log.i(TAG, "notifyGameRewardFinish " + error);
    }

    protected void notifyGameBannerAdClick() {
        Log.i(TAG, "notifyGameBannerAdClick");
    }
}
