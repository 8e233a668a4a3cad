/*
 * Reads the build's agent and site ids from a properties file in the app's assets, and checks
 * whether an active network connection is up. Each id getter reloads the file. A missing or
 * unreadable file is only logged and gives an empty property set, so both ids then fall back to 0.
 */
package com.solsavio.mobile.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.InputStream;
import java.util.Properties;

public class CommonFunctionUtils {

    /** The agent and site ids of this build, in the assets. */
    private static final String CONFIG_INI = "solsavio_config.ini";

    public static boolean isNetWorkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, and that counts as
        // unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static Properties readConfig(Context context) {
        Properties config = new Properties();
        try {
            InputStream in = context.getAssets().open(CONFIG_INI);
            config.load(in);
            in.close();
        } catch (Exception e) {
            com.solsavio.mobile.log.Log.i("read " + CONFIG_INI + " failed: " + e);
        }
        return config;
    }

    /** The config's id: the agent id. */
    public static String getConfigIni(Context context) {
        return readConfig(context).getProperty("agentid", "0");
    }

    public static int getAgentId(Context context) {
        // Trim drops spaces around the value; a value that is not a number throws
        // NumberFormatException.
        return Integer.parseInt(getConfigIni(context).trim());
    }

    public static int getSiteId(Context context) {
        return Integer.parseInt(readConfig(context).getProperty("siteid", "0").trim());
    }
}
