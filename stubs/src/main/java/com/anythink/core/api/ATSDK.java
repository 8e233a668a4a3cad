/*
 * Stand-in for the TopOn ad SDK (com.anythink.*), an ad service that is not rebuilt here: it records
 * init, fills every non-empty placement with a plain placeholder view and answers on the main looper.
 */
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class ATSDK {

    private static String sAppId;
    private static String sAppKey;
    private static boolean sNetworkLogDebug;

    public static void init(Context context, String appId, String appKey) {
        sAppId = appId;
        sAppKey = appKey;
    }

    public static void setNetworkLogDebug(boolean debug) {
        sNetworkLogDebug = debug;
    }

    public static String getAppId() {
        return sAppId;
    }

    public static String getAppKey() {
        return sAppKey;
    }

    /** A null or empty placement gets no fill; any other placement fills. */
    public static boolean fills(String placementId) {
        return !TextUtils.isEmpty(placementId);
    }

    /** Answers later on the main looper, as a network SDK does. */
    public static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public static AdError noFill(String placementId) {
        return new AdError("4001", "No fill, placement: " + placementId);
    }

    /** What an ad shows: a solid placeholder with the word "AD". */
    public static TextView placeholder(Context context, String word, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(230, 110, 0));
        view.setMinimumHeight(120);
        view.setOnClickListener(onClick);
        return view;
    }

    /** Runs once, the first time the view is drawn on screen. */
    public static void onFirstShow(final View view, final Runnable runnable) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (view.isShown()) {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    runnable.run();
                }
                return true;
            }
        });
    }
}
