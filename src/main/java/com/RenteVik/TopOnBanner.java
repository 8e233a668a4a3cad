/*
 * Shows one bottom-aligned banner ad over the activity, driven by string commands in a Bundle
 * passed to operate. The constructor adds a hidden full-screen overlay. preLoadAd creates the
 * banner view once and starts its load. showAd attaches the banner when no load is in progress,
 * and hideAd hides it and loads a fresh ad once a shown one is hidden. Three flags coordinate the
 * steps. isShow records a wish to display, isLoading marks a load in flight, and isShowEd marks
 * that the current ad was attached. Because of isShow, a show request made during loading is
 * carried out by onBannerLoaded. Click and show events go to SDKCenter analytics under CommitType
 * names.
 */
package com.RenteVik;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.gr.sdk.ad.GrATBannerView;
import com.scx.lib.LibMain;
import com.scx.lib.SDKCenter;

public class TopOnBanner  {

    /**
     * Null until the first preLoadAd. After that, one view is created and reused for every later
     * load.
     */
    private GrATBannerView s_bannerAdView;

    private int width,height;
    private String adCode;
    private boolean isShow = false;
    private boolean isShowEd = false;
    private boolean isLoading = false;
    public interface Callback {
        public void didGameBannerAdClickDone();

    }

    private Activity mActivity;
    protected Callback m_callback;
    private static String TAG = "TopOnBanner";

    /**
     * A full-screen RelativeLayout laid over the game content, so the banner can be pinned to the
     * bottom edge.
     */
    private ViewGroup mBannerContainer ;

    public TopOnBanner(Activity activity, Callback callback) {
        mActivity = activity;
        m_callback = callback;
        mBannerContainer = new RelativeLayout(mActivity);
        mActivity.addContentView(mBannerContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBannerContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs its body only once, while the view is null, so later preload calls do nothing. The
     * banner is as wide as the screen in pixels, and its height wraps the content.
     */
    private void initAd() {
        if (s_bannerAdView == null){

            s_bannerAdView = new GrATBannerView(LibMain.getsGameActivity());
            s_bannerAdView.setPlacementId(adCode);
            int screenWidth = LibMain.getsGameActivity().getResources().getDisplayMetrics().widthPixels;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            s_bannerAdView.setLayoutParams(layoutParams);

            s_bannerAdView.setBannerAdListener(new ATBannerListener() {
                @Override
                public void onBannerLoaded() {
                    // A fresh ad has not been displayed yet, so isShowEd is reset. If showAd was
                    // called during the load, the banner is shown now.
                    isLoading = false;
                    isShowEd = false;
                    Log.i("BannerAdActivity", "onBannerLoaded");

                    if (isShow){
                        showAd();
                    }
                }

                @Override
                public void onBannerFailed(AdError adError) {
                    // Only clears the loading flag. No retry is scheduled here.
                    isLoading = false;
                    Log.i("BannerAdActivity", "onBannerFailed：" + adError.printStackTrace());
                }

                @Override
                public void onBannerClicked(ATAdInfo atAdInfo) {
                    // Hides the banner first, which can start a reload through hideAd. It then
                    // tells the game and the analytics service. m_callback must be non-null.
                    hideAd();
                    m_callback.didGameBannerAdClickDone();
                    SDKCenter.notifyGameAnalysisCustomEvent(FyhdCommitConst.CommitType.Banner_OnClick, null);
                    Log.i("BannerAdActivity", "onBannerClicked:" + atAdInfo.toString());
                }

                @Override
                public void onBannerShow(ATAdInfo atAdInfo) {
                    SDKCenter.notifyGameAnalysisCustomEvent(FyhdCommitConst.CommitType.Banner_OnAdShow, null);
                    Log.i("BannerAdActivity", "onBannerShow:" + atAdInfo.toString());
                }

                @Override
                public void onBannerClose(ATAdInfo atAdInfo) {
                    Log.i("BannerAdActivity", "onBannerClose:" + atAdInfo.toString());
                    hideAd();
                }

                @Override
                public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                    Log.i("BannerAdActivity", "onBannerAutoRefreshed:" + atAdInfo.toString());
                }

                @Override
                public void onBannerAutoRefreshFail(AdError adError) {
                    Log.i("BannerAdActivity", "onBannerAutoRefreshFail");
                }
            });
           loadAd();
        }

    }
    /**
     * Marks a load in flight. onBannerLoaded or onBannerFailed clears the flag.
     */
    private void loadAd() {
        isLoading = true;
        if (s_bannerAdView == null) return;
        s_bannerAdView.loadAd();
    }

    /**
     * Always hides the banner. It reloads only when a view exists, no load is pending and the
     * current ad was attached. So hiding a banner that never appeared keeps its loaded ad, and an
     * attached ad is replaced before the next show.
     */
    public void hideAd(){
        mBannerContainer.setVisibility(View.INVISIBLE);

        if (s_bannerAdView != null)
            s_bannerAdView.setVisibility(View.INVISIBLE);
        isShow = false;



        if (s_bannerAdView != null && !isLoading && isShowEd)
            loadAd();
    }

    /**
     * OperateType must be non-null, because a switch on a null String throws NullPointerException.
     * Values that match no case are ignored. For Init, BannerWidth and BannerHeight must parse as
     * integers, or parseInt throws NumberFormatException.
     */
    public void operate(Bundle bundle) {
        String operateType = bundle.getString("OperateType");
        Log.d(TAG, "operate: " + operateType);
        switch (operateType) {
            case "Init":
                width = Integer.parseInt(bundle.getString("BannerWidth"));
                height = Integer.parseInt(bundle.getString("BannerHeight"));
                break;
            case "Preload":
                //预缓存广告
                preLoadAd(bundle.getString("VideoCode"));
                break;
            case "Play":
                //  显示广告
                showAd();
                break;
            case "Remove":
                //移除广告
                hideAd();
                break;
        }
    }

    public void preLoadAd(String videoCode) {
        // Set before initAd, which reads adCode when it creates the view.
        adCode = "b6017c37b18446";
        initAd();
    }

    public void showAd() {
        // Records the wish first. If a load is running, onBannerLoaded reads isShow and calls back
        // here once the load finishes.
        isShow = true;
        if (s_bannerAdView != null) {
            if (!isLoading) {
                isShowEd = true;
                // Empties the container so the banner is never added twice, because a view may
                // have only one parent.
                mBannerContainer.removeAllViews();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mBannerContainer.addView(s_bannerAdView, layoutParams);
                mBannerContainer.setVisibility(View.VISIBLE);
                s_bannerAdView.setVisibility(View.VISIBLE);
            }
        }else {
            loadAd();
        }
    }
}
