package com.solsavio.mobile.log;

/**
 * The SDK's log, onto android.util.Log under the tag "solsavio" unless one is given.
 */
public class Log {

    public static void i(String msg) {
        android.util.Log.i("solsavio", msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
