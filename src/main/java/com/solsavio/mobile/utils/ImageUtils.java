/*
 * Gives the app's display label, and stores string and int values in the private SharedPreferences
 * file "solsavio", which every getter and setter here opens by name.
 */
package com.solsavio.mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's name and the SDK's SharedPreferences ("solsavio").
 */
public class ImageUtils {

    public static String getApplicationName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("solsavio", Context.MODE_PRIVATE);
    }

    public static void setSharePreferences(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        preferences(context).edit().putString(key, value).apply();
    }

    public static void setSharePreferences(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static int getIntKeyForValue(Context context, String key) {
        // A key that was never set reads as 0.
        return preferences(context).getInt(key, 0);
    }
}
