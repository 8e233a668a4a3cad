/*
 * Reads manifest meta-data values and performs blocking JSON POSTs. Meta-data lookups do not throw
 * when the package or its meta-data is missing; they fall back to an empty Bundle. post must run
 * off the main thread, since Android rejects network calls there.
 */
package com.solsavio.game.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The manifest's meta-data settings, and the JSON POST every server call goes through.
 */
public class GRHttpUtils {

    private static Bundle getMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A null metaData becomes an empty Bundle, so the getters return 0 or null for missing
            // keys.
            return info.metaData != null ? info.metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    public static int getIntFromMateData(Context context, String key) {
        return getMetaData(context).getInt(key);
    }

    public static String getStringFromMateData(Context context, String key) {
        return getMetaData(context).getString(key);
    }

    /** Posts the JSON body to the url and gives back the JSON answer; a failed request throws. */
    public static JSONObject post(String url, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            // Connect and read each fail with an exception after five seconds.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // getInputStream throws for HTTP error statuses, so a 4xx or 5xx answer surfaces as an
            // exception rather than a body.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                answer.write(buffer, 0, n);
            }
            in.close();
            // The whole answer is decoded as UTF-8 and must be one JSON object, or the constructor
            // throws.
            return new JSONObject(answer.toString("UTF-8"));
        } finally {
            // Runs on success and on failure, releasing the connection either way.
            connection.disconnect();
        }
    }
}
