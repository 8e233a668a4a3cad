package com.solsavio.statistics.util;

import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;

import com.solsavio.game.sdk.utils.GRHttpUtils;
import com.solsavio.sdk.net.model.PhoneModel;

public class Util {

    private static long lastClickTime;

    /** True for a call within one second of the last one that went through; the first never is. */
    public static boolean isFastDoubleClick(Context context) {
        long time = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /** The OAID where the device has offered one; this build has no OAID SDK, so else empty. */
    public static String getMSADeviceParams(Context context) {
        String oaid = PhoneModel.getInstance(context).getOaid();
        return oaid == null ? "" : oaid;
    }

    public static String getDeviceParams(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getIntFromMateData(Context context, String key) {
        return GRHttpUtils.getIntFromMateData(context, key);
    }
}
