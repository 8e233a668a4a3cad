/*
 * Builds, loads and shows the SDK's ads, keeping one banner view, one reward video and one
 * interstitial at a time; each create call replaces the earlier object. Create must run before
 * load, because the load methods use the stored object directly, while the ready checks and show
 * methods first test for null and readiness. Splash loading is handed straight to TopOnSplashAD.
 */
package com.solsavio.game.sdk.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.interstitial.api.ATInterstitial;
import com.gr.sdk.ad.GrATBannerView;
import com.gr.sdk.ad.GrATRewardVideoAd;
import com.gr.sdk.ad.TopOnSplashAD;
import com.gr.sdk.api.GrATBannerListener;
import com.gr.sdk.api.GrATInterstitialListener;
import com.gr.sdk.api.GrATRewardVideoListener;
import com.gr.sdk.api.GrATSplashAdListener;
import com.solsavio.game.sdk.GRADParams;

/**
 * The SDK's own TopOn ads, each on the placement params.getCodeId(): splash, banner, reward video
 * and interstitial.
 */
public class SolsavioAD {

    private static SolsavioAD instance;
    /**
     * Replaced on each createBannerAd; loadBannerAd acts on the latest one.
     */
    private GrATBannerView mBannerView;
    private GrATRewardVideoAd mRewardVideoAd;
    private ATInterstitial mInterstitial;

    public static SolsavioAD getInstance() {
        if (instance == null) {
            instance = new SolsavioAD();
        }
        return instance;
    }

    public void loadSplashAd(Activity activity, GRADParams params, ViewGroup container, GrATSplashAdListener listener) {
        TopOnSplashAD.getIntance().loadSplashAd(activity, params, container, listener);
    }

    public void createBannerAd(Activity activity, GRADParams params, ViewGroup container, GrATBannerListener listener) {
        mBannerView = new GrATBannerView(activity);
        mBannerView.setPlacementId(params.getCodeId());
        mBannerView.setBannerAdListener(listener);
        // Clearing the container first leaves only the newest banner in it.
        container.removeAllViews();
        container.addView(mBannerView);
    }

    public void loadBannerAd() {
        mBannerView.loadAd();
    }

    public void createRewardVideoAd(Activity activity, GRADParams params, GrATRewardVideoListener listener) {
        mRewardVideoAd = new GrATRewardVideoAd(activity, params.getCodeId());
        mRewardVideoAd.setAdListener(listener);
    }

    public void loadRewardVideoAd() {
        // The load is posted to the main looper, so it runs on the UI thread even when called from
        // a worker; mRewardVideoAd is read when the post runs, not when it is queued.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mRewardVideoAd.load();
            }
        });
    }

    /**
     * True only when a reward video exists and reports ready; false before createRewardVideoAd.
     */
    public boolean getRewardVideoAd() {
        return mRewardVideoAd != null && mRewardVideoAd.isAdReady();
    }

    public void showRewardVideoAd(Activity activity) {
        // When no ad is ready, show is skipped and no callback signals it.
        if (getRewardVideoAd()) {
            mRewardVideoAd.show(activity);
        }
    }

    public void createInteractionAd(Activity activity, GRADParams params, GrATInterstitialListener listener) {
        mInterstitial = new ATInterstitial(activity, params.getCodeId());
        mInterstitial.setAdListener(listener);
    }

    public void loadInteractionAd() {
        // Unlike the reward video, loaded on the calling thread.
        mInterstitial.load();
    }

    public boolean getInteractionAd() {
        // False before createInteractionAd or while the interstitial is not ready.
        return mInterstitial != null && mInterstitial.isAdReady();
    }

    public void showInteractionAd(Activity activity) {
        if (getInteractionAd()) {
            mInterstitial.show(activity);
        }
    }
}
