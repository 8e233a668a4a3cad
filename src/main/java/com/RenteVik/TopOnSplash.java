/*
 * Shows a native splash ad inside a full-screen layer over the game activity and reports
 * completion through Callback.didSplashAdDone. The layer is added once in the constructor and
 * stays in place; when the splash ends it is emptied, not removed.
 */
package com.RenteVik;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.splash.api.ATNativeSplashListener;
import com.gr.sdk.ad.nativead.splash.GrATNativeSplash;
import com.scx.lib.LibMain;
import com.scx.lib.SDKCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows a native splash in a full-screen container over the game; every ending path goes through
 * removeSplash.
 */
public class TopOnSplash {

    private static String TAG = "TopOnSplash";
    private Activity mActivity;
    private ViewGroup mSplashContainer;

    protected Callback m_callback;

    public interface Callback {
        void didSplashAdDone(String error);
    }

    private GrATNativeSplash s_splashAd;


    public TopOnSplash(Activity context, Callback cb) {

        mActivity = context;
        m_callback = cb;
        mSplashContainer = new RelativeLayout(mActivity);
        // The layer stays attached for the life of this object and every showAd reuses it.
        mActivity.addContentView(mSplashContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


    }


    private void removeSplash() {

        mSplashContainer.removeAllViews();
        // Reports null on every path, including onNoAdError, so the game sees a finished splash
        // rather than a failure.
        this.m_callback.didSplashAdDone(null);

    }

    public int dip2px(float dpValue) {
        final float scale = LibMain.getsGameActivity().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 2.0, 20dp gives 20*2+0.5 = 40.5, cast to 40.
        return (int) (dpValue * scale + 0.5f);
    }

    public void showAd( String videoId ) {

        Map<String, Object> localExtra = new HashMap<>();
        // Image width is screen width minus 20dp, e.g. 1080 - 40 = 1040 px at density 2.0; height
        // is 800dp, which is 1600 px at that density.
        localExtra.put("tt_image_width", LibMain.getsGameActivity().getResources().getDisplayMetrics().widthPixels - dip2px(20));
        localExtra.put("tt_image_height", dip2px(800));
        // Each call creates a new splash bound to the shared container with its own listener.
        s_splashAd = new GrATNativeSplash( LibMain.getsGameActivity(), mSplashContainer, null,"YOUR_SPLASH_PLACEMENT_ID",localExtra, new ATNativeSplashListener() {

            @Override
            public void onNoAdError(String desc) {
                /**
                 * remove Splash layout and display main-activity
                 */
                Log.d(TAG, "onNoAdError: ");
                removeSplash();
            }

            @Override
            public void onAdLoaded() {
                Log.d(TAG, "onAdLoaded: ");

            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                Log.d(TAG, "onAdShow: ");
                //track shows
                SDKCenter.notifyGameAnalysisCustomEvent(FyhdCommitConst.CommitType.SplashAd_OnAdShow,null);
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                Log.d(TAG, "onAdClick: ");
                //track clicks
                SDKCenter.notifyGameAnalysisCustomEvent(FyhdCommitConst.CommitType.SplashAd_OnClick,null);
                // A click ends the splash at once, after the click has been recorded.
                removeSplash();
            }


            /**
             * splash countdown is finished
             **/
            @Override
            public void onAdTimeOver() {

               Log.i("solsavio","Develop callback onAdTimeOver");

                removeSplash();

            }

            /**
             * splash countdown time
             */
            @Override
            public void onAdTick(long tick) {
                Log.i("solsavio","Develop callback onAdTick:"+tick);
            }

            /**
             * user click skip button
             */
            @Override
            public void onAdSkip() {
                Log.i("solsavio", "Develop callback onAdSkip");
                removeSplash();
            }


        });


    }


}
