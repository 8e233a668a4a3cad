/*
 * Manages a native feed ad drawn into a full-width view at the bottom of a full-screen layer over
 * the game. The game drives it through operate: Preload builds the loader and requests an ad, Play
 * shows the loaded ad or requests one, and Remove hides it. Three flags tie the async load to
 * these calls: isShow means the game wants the ad visible, isLoading marks a request in flight,
 * and isShowEd marks that the current ad has been on screen. Hiding a shown ad starts a fresh
 * request, and a Play that is still waiting is honored once that request loads.
 */
package com.RenteVik;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.gr.sdk.ad.nativead.GrATNative;
import com.scx.lib.LibMain;
import com.scx.lib.SDKCenter;

import java.util.HashMap;
import java.util.Map;

public class TopOnStream {

    private static String TAG = "TopOnStream";
    //信息的尺寸
    private int width;
    private int height;
    //信息流类
    private ATNative atNatives;

    // view
    private ViewGroup mInformationContainer;
    /**
     * Created on the first successful load and reused for every later ad, which is rendered and
     * prepared into it again each time.
     */
    private ATNativeAdView anyThinkNativeAdView;
    protected Callback m_callback;

    public interface Callback {
        void didGameInfomationAdClickDone();
    }

    private NativeAd s_nativeAd;
    private String adCode;

    private boolean isShow = false;
    private boolean isShowEd = false;
    private Activity mActivity;
    private boolean isLoading = false;


    public TopOnStream(Activity context, TopOnStream.Callback cb) {

        mActivity = context;
        m_callback = cb;
        mInformationContainer = new RelativeLayout(mActivity);
        mActivity.addContentView(mInformationContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Stays invisible until showAd places an ad in it.
        mInformationContainer.setVisibility(View.INVISIBLE);

    }

    private void initAd() {

        adCode = "YOUR_NATIVE_PLACEMENT_ID";

        atNatives = new GrATNative(LibMain.getsGameActivity(), adCode, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {

                Log.i("tap on stream", "onNativeAdLoaded");

                if (s_nativeAd != null) {
                    // The previous ad is destroyed before the new one is taken, so only one loaded
                    // ad is held at a time.
                    s_nativeAd.destory();
                }

                s_nativeAd = atNatives.getNativeAd();
                if (s_nativeAd != null) {

                    s_nativeAd.setNativeEventListener(new ATNativeEventListener() {
                        @Override
                        public void onAdImpressed(ATNativeAdView view, ATAdInfo adInfo ) {
                            SDKCenter.notifyGameAnalysisCustomEvent(FyhdCommitConst.CommitType.Information_OnAdShow,null);
                            Log.i("topon nativeAd", "native ad onAdImpressed:\n" + adInfo.toString());

                        }

                        @Override
                        public void onAdClicked(ATNativeAdView view, ATAdInfo adInfo) {

                            TopOnStream.this.m_callback.didGameInfomationAdClickDone();
                            SDKCenter.notifyGameAnalysisCustomEvent(FyhdCommitConst.CommitType.Information_OnClick,null);
                            // Hiding after a click also requests a new ad, since the clicked one
                            // has already been shown.
                            TopOnStream.this.hideAd();
                            Log.i("topon nativeAd", "native ad onAdClicked:\n" + adInfo.toString());

                        }

                        @Override
                        public void onAdVideoStart(ATNativeAdView view) {
                            Log.i("topon nativeAd", "native ad onAdVideoStart");
                        }

                        @Override
                        public void onAdVideoEnd(ATNativeAdView view) {
                            Log.i("topon nativeAd", "native ad onAdVideoEnd");
                        }

                        @Override
                        public void onAdVideoProgress(ATNativeAdView view, int progress) {
                            Log.i("topon nativeAd", "native ad onAdVideoProgress:" + progress);
                        }
                    });

                    s_nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                        @Override
                        public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo adInfo) {

                            Log.i("topon nativeAd", "native ad onAdCloseButtonClick");

                            hideAd();
                        }
                    });
                    // A fresh ad is ready and not yet displayed, which lets showAd proceed and
                    // keeps hideAd from reloading it.
                    isLoading = false;
                    isShowEd = false;
                    /**
                     * Get Ad View
                     */
                    // 这部分是每次加载后固定的设置
                    if (anyThinkNativeAdView == null) {
                        anyThinkNativeAdView = new ATNativeAdView(LibMain.getsGameActivity());
                    }

                    // Create a custom rendering class and render NativeAd
                    NativeDemoRender render = new NativeDemoRender(LibMain.getsGameActivity());
                    try {
                        // Any exception from rendering is dropped, so prepare still runs on the
                        // view.
                        s_nativeAd.renderAdView(anyThinkNativeAdView, render);
                    } catch (Exception e) {
                    }


                    s_nativeAd.prepare(anyThinkNativeAdView, render.getClickView(), null);

                    //从旧的父视图中移除
                    if (anyThinkNativeAdView.getParent() != null) {
                        ( (ViewGroup) anyThinkNativeAdView.getParent() ).removeView(anyThinkNativeAdView);
                    }

                    // The view is detached above because showAd adds it to the container again,
                    // and Android rejects a child that already has a parent. This call finishes a
                    // Play that arrived during loading: showAd set isShow but skipped the view
                    // while isLoading was true, and isLoading is now false, so the view is added
                    // here.
                    if (isShow) {
                        showAd();
                    }

                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {

                isLoading = false;
                // Clearing the ad makes the next showAd send a new request instead of waiting.
                s_nativeAd = null;
                Log.i("tap on stream", "onNativeAdLoadFail:" + adError.printStackTrace());
            }

        });

        loadAd();

    }

    private void loadAd() {

        isLoading = true;
        if (atNatives == null) return;

        Map<String, Object> localExtra = new HashMap<>();

        //注意信息尺寸，网络图片宽高比要适应
        localExtra.put("key_width", LibMain.getsGameActivity().getResources().getDisplayMetrics().widthPixels);
        // The requested size is full screen width by 300dp, e.g. 1080 x 600 px at density 2.0, and
        // it is set again before every request.
        localExtra.put("key_height", dip2px(300));
        atNatives.setLocalExtra(localExtra);

        atNatives.makeAdRequest();

    }


    public int dip2px(float dpValue) {
        final float scale = LibMain.getsGameActivity().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    public void hideAd() {


        isShow = false;
        if (anyThinkNativeAdView != null) {

            // A reload starts only when no request is pending and the current ad has already been
            // displayed; an ad hidden before it was ever shown is kept for the next Play.
            if (!isLoading)
            {
                if (isShowEd)
                {
                    //已经展示过了
                    loadAd();
                }
            }

            // Both the layer and the ad view are hidden, and showAd makes both visible again.
            mInformationContainer.setVisibility(View.INVISIBLE);
            anyThinkNativeAdView.setVisibility(View.INVISIBLE);
        }


    }


    private static final String KEY_OPERATE_TYPE = "OperateType";
    private static final String OPERATE_TYPE_INIT = "Init";
    private static final String OPERATE_TYPE_PRELOAD = "Preload";
    private static final String OPERATE_TYPE_PLAY = "Play";
    private static final String OPERATE_TYPE_REMOVE = "Remove";
    private static final String KEY_VIDEO_CODE = "VideoCode";
    private static final String KEY_INFORMATION_HEIGHT = "InformationHeight";
    private static final String KEY_INFORMATION_WIDTH = "InformationWidth";

    public void operate(Bundle data) {

        String operateType = data.getString(KEY_OPERATE_TYPE);
        Log.d(TAG, "operate: " + operateType);
        //要加载的code
        String videoCode = null;
        // Any other type does nothing; a missing OperateType throws.
        switch (operateType) {
            case OPERATE_TYPE_INIT:
                // Both values must be decimal strings; parseInt throws NumberFormatException on a
                // missing or non-numeric value.
                width = Integer.parseInt(data.getString(KEY_INFORMATION_WIDTH));
                height = Integer.parseInt(data.getString(KEY_INFORMATION_HEIGHT));

                break;
            case OPERATE_TYPE_PRELOAD:
                videoCode = data.getString(KEY_VIDEO_CODE);
                this.preLoadAd(videoCode);
                break;
            case OPERATE_TYPE_PLAY:
                this.showAd();
                break;
            case OPERATE_TYPE_REMOVE:
                this.hideAd();
                break;
            default:
                break;
        }


    }


    public void preLoadAd(String videoId) {

        adCode = videoId;
        // Each call replaces the loader with a new one and starts a request through loadAd.
        initAd();


    }


    public void showAd() {

        // Set even when nothing can be displayed yet, so the load callback can finish the show.
        isShow = true;
        if (s_nativeAd != null) {
            if (!isLoading) {
                isShowEd = true;
                // Clearing first keeps only one ad view in the layer across repeated Play calls.
                mInformationContainer.removeAllViews();

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Full width and content height, anchored to the bottom of the screen-sized layer.
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

                mInformationContainer.addView(anyThinkNativeAdView, lp);
                mInformationContainer.setVisibility(View.VISIBLE);
                anyThinkNativeAdView.setVisibility(View.VISIBLE);
            }
        } else {
            // With no ad held, Play calls loadAd; once a load succeeds, onNativeAdLoaded displays
            // it because isShow is set.
            loadAd();
        }
    }
}
