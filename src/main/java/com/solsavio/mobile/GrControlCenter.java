/*
 * Keeps login state across app restarts in the private solsavio_login preferences, mirrors the uid
 * into GRSDK, and holds the listeners and switches the game sets. login writes the flag, account
 * and session before announcing a new account; logout wipes the whole file, clears the uid,
 * optionally relaunches the app and then answers 10000. The orientation setting is mapped to
 * ActivityInfo values for the SDK's screens, such as the permissions activity.
 */
package com.solsavio.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;

import com.solsavio.game.sdk.GRSDK;
import com.solsavio.sdk.net.model.RegInfo;

/**
 * Login state (kept in SharedPreferences), the game's exit and register listeners, the restart flag
 * and the screen orientation of the SDK's own screens.
 */
public class GrControlCenter {

    private static GrControlCenter instance;
    private SolsaVioCallBackListener.OnExitPlatformListener mExitListener;
    private SolsaVioCallBackListener.OnCallbackListener mRegisterListener;
    private boolean mRestartSwitchAccount;
    /**
     * Defaults to auto, which getActivityOrientation turns into the sensor orientation.
     */
    private int mScreenOrientation = GrAPI.SCREEN_ORIENTATION_AUTO;

    public static GrControlCenter getInstance() {
        if (instance == null) {
            instance = new GrControlCenter();
        }
        return instance;
    }

    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("solsavio_login", Context.MODE_PRIVATE);
    }

    /** Saves the account a login answered with; a new account is told to the register listener. */
    public void login(Context context, RegInfo regInfo) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // isLogin reads true right after this.
        preferences(context).edit().putBoolean("isLogin", true).putString("account", regInfo.getAccount())
                .putString("sessionId", regInfo.getSessionId()).apply();
        GRSDK.getInstance().setUserID(regInfo.getUid());
        // The register listener hears only of accounts the server marks new, always with state
        // 10000.
        if (regInfo.isNew() && mRegisterListener != null) {
            mRegisterListener.callback(10000, regInfo);
        }
    }

    /** Clears the login; with the restart flag the game starts afresh from its launch activity. */
    public void logout(Context context, SolsaVioCallBackListener.OnCallbackListener listener) {
        // clear removes every key in the file, not only the login ones.
        preferences(context).edit().clear().apply();
        GRSDK.getInstance().setUserID(null);
        if (mRestartSwitchAccount) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                // NEW_TASK allows starting from a non-activity context; CLEAR_TASK drops the
                // existing task so the game starts afresh.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        }
        if (listener != null) {
            // The listener gets 10000 and null data whether or not a relaunch was started.
            listener.callback(10000, null);
        }
    }

    public boolean isLogin(Context context) {
        return preferences(context).getBoolean("isLogin", false);
    }

    public String getAccount(Context context) {
        return preferences(context).getString("account", null);
    }

    public String getSessionId(Context context) {
        return preferences(context).getString("sessionId", null);
    }

    public void setOnExitPlatform(SolsaVioCallBackListener.OnExitPlatformListener listener) {
        mExitListener = listener;
    }

    public SolsaVioCallBackListener.OnExitPlatformListener getOnExitPlatform() {
        return mExitListener;
    }

    public void setRegisterListener(SolsaVioCallBackListener.OnCallbackListener listener) {
        mRegisterListener = listener;
    }

    public void setRestartSwitchAccount(boolean isRestart) {
        mRestartSwitchAccount = isRestart;
    }

    public void setScreenOrientation(int orientation) {
        mScreenOrientation = orientation;
    }

    /** The ActivityInfo orientation for the SDK's screens. */
    public int getActivityOrientation() {
        switch (mScreenOrientation) {
            case GrAPI.SCREEN_ORIENTATION_PORTRAIT:
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            case GrAPI.SCREEN_ORIENTATION_LANDSCAPE:
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            default:
                // Any value other than portrait or landscape, including auto, maps to the sensor
                // orientation.
                return ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        }
    }
}
