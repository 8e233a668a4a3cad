/*
 * Stand-in for the TopOn ad SDK's native splash (see com.anythink.core.api.ATSDK): it loads at once,
 * shows in the container with a skip control, ticks once a second and times out after five seconds.
 * A click, the skip control or the time running out ends it.
 */
package com.anythink.nativead.splash.api;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

import java.util.Map;

public class ATNativeSplash {

    private static final long DURATION_MILLIS = 5000;

    private final ATNativeSplashListener listener;
    private boolean ended;

    /**
     * localExtra is ignored in this stub; the real SDK reads it for the request.
     */
    public ATNativeSplash(final Activity activity, final ViewGroup container, final View skipView,
                          final String placementId, Map<String, Object> localExtra, ATNativeSplashListener listener) {
        this.listener = listener;
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                show(activity, container, skipView, placementId);
            }
        }, 0);
    }

    private void show(Activity activity, ViewGroup container, View skipView, String placementId) {
        if (!ATSDK.fills(placementId)) {
            listener.onNoAdError(ATSDK.noFill(placementId).getFullErrorInfo());
            return;
        }
        listener.onAdLoaded();
        final ATAdInfo info = new ATAdInfo(placementId);
        FrameLayout adView = new FrameLayout(activity);
        adView.addView(ATSDK.placeholder(activity, "AD", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (end()) {
                    listener.onAdClick(info);
                }
            }
        }));
        View.OnClickListener onSkip = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (end()) {
                    listener.onAdSkip();
                }
            }
        };
        if (skipView == null) {
            adView.addView(ATSDK.placeholder(activity, "Skip", onSkip),
                    new FrameLayout.LayoutParams(200, 96, Gravity.TOP | Gravity.END));
        } else {
            skipView.setOnClickListener(onSkip);
        }
        container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShow(info);
        tick(DURATION_MILLIS);
    }

    private void tick(final long remaining) {
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                if (ended) {
                    return;
                }
                long left = remaining - 1000;
                if (left > 0) {
                    listener.onAdTick(left);
                    tick(left);
                } else if (end()) {
                    listener.onAdTimeOver();
                }
            }
        }, 1000);
    }

    /** Ends the splash once; false when it had already ended. */
    private boolean end() {
        boolean wasRunning = !ended;
        ended = true;
        return wasRunning;
    }
}
