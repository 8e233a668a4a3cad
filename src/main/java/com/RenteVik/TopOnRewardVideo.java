/*
 * Drives one reward-video placement. preloadVideo builds a fresh ad and starts loading it.
 * showVideo swaps in a listener that tracks whether the viewer earned the reward and reports the
 * result through Callback.didRewardDone. A show works only when an ad is already loaded; otherwise
 * the call starts a load and reports an error at once, so the game must try again later. After
 * each close the ad reloads itself, so later shows can reuse the same object.
 */
package com.RenteVik;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.gr.sdk.ad.GrATRewardVideoAd;
import com.scx.lib.LibMain;
import com.scx.lib.SDKCenter;

/**
 * Wraps one reward-video ad; isVideoSuccess decides whether closing reports success (null) or an
 * error string.
 */
public class TopOnRewardVideo {

    /**
     * Null until createVideo runs; showVideo checks it to choose between showing and creating.
     */
    private GrATRewardVideoAd s_VideoAd;

    private Activity mActivity;
    /**
     * Reset on every show, set by onReward or by playback end, and cleared by a playback failure;
     * read once when the ad closes.
     */
    private boolean isVideoSuccess = false;
    public String extraVal;


    protected TopOnRewardVideo.Callback m_callback;
    public interface Callback {
        void didRewardDone(String error);
    }

    // TopOnRewardVideo 构造实例
    public TopOnRewardVideo(Activity context, TopOnRewardVideo.Callback m_callback) {

        this.mActivity = context;
        this.m_callback = m_callback;
    }

    private void createVideo(String videoId) {

        // Each call builds a new ad object, dropping the previous one and its listener.
        s_VideoAd = new GrATRewardVideoAd(LibMain.getsGameActivity(), "YOUR_REWARD_VIDEO_PLACEMENT_ID");

        /**
         * Add Reward Listener(Include video start play、close、loaded、error、reward listener）
         */
        s_VideoAd.setAdListener(new ATRewardVideoListener() {
            // This listener only logs; showVideo replaces it with the one that reports results.
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.d("topon app", "onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
                Log.d("topon app", "onError: "+errorCode);
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {

            }

            @Override
            public void onReward(ATAdInfo entity) {

            }
        });
    }

    public void preloadVideo(String videoId)
    {
        createVideo(videoId);
        s_VideoAd.load();

    }


    public void showVideo(String videoId,String videoType) {
        // Sent with the show and show-success analytics events so they carry the AdWay value.
        final Bundle data = new Bundle();
        data.putString("adWay", videoType);

        isVideoSuccess = false;
        // Example: a first show with no preload finds s_VideoAd null, creates the ad without
        // loading it and reports an error. A second show finds it not ready, starts a load and
        // reports an error again. A third show, once loading has finished, plays.
        if (s_VideoAd != null) {


            /**
             * Add Reward Listener(Include video start play、close、loaded、error、reward listener）
             */
            s_VideoAd.setAdListener(new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    Log.d("topon app", "rewardVideoAd onRewardedVideoAdLoaded");
                }

                @Override
                public void onRewardedVideoAdFailed(AdError errorCode) {
                    Log.d("topon app", "onError: "+errorCode);
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                    SDKCenter.notifyGameAnalysisCustomEvent(FyhdCommitConst.CommitType.RewardAd_OnAdShow,data);
                    Log.d("topon app", "rewardVideoAd onRewardedVideoAdPlayStart");

                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                    Log.d("topon app", "rewardVideoAd playEnd");
                    isVideoSuccess = true;
                    SDKCenter.notifyGameAnalysisCustomEvent(FyhdCommitConst.CommitType.RewardAd_ShowSuccess,data);
                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                    Log.d("topon app", "rewardVideoAd onRewardedVideoAdPlayFailed");
                    isVideoSuccess = false;
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo entity) {
                    Log.d("topon app", "rewardVideoAd close");

                    //关闭回调
                    if (isVideoSuccess) {
                        // A close reports null only when isVideoSuccess is true; if the viewer
                        // leaves early and neither onReward nor play end fired, the game gets
                        // "rewardVideoAd error".
                        TopOnRewardVideo.this.m_callback.didRewardDone(null);
                    } else {
                        TopOnRewardVideo.this.m_callback.didRewardDone("rewardVideoAd error");
                    }


                    // Reloading right after the close lets the next showVideo usually find
                    // isAdReady true.
                    s_VideoAd.load();

                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {

                }

                @Override
                public void onReward(ATAdInfo entity) {
                    // A granted reward counts as success even without a play-end event, unless a
                    // play failure follows.
                    isVideoSuccess = true;
                }
            });

            //如果加载了直接播放， 没有就会加载
            if (s_VideoAd.isAdReady()) {
                //准备好了，可以显示广告了
                s_VideoAd.show(LibMain.getsGameActivity());
            } else {
                //显示的时候才加载，加载要一段时间，所以调用一下load，下一次就可以显示了
                s_VideoAd.load();

                //加载的时候播放错误，必须重新加载视频才行
                m_callback.didRewardDone("rewardVideoAd error");

            }
        } else {

            //还没有创建广告，先创建
            createVideo(videoId);

            //加载的时候播放错误，必须重新加载视频才行
            m_callback.didRewardDone("rewardVideoAd error");

        }

    }


}
