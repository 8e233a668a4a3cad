package com.solsavio.game.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Holds the game's Application and the uid of the logged-in account.
 */
public class GRSDK {

    private static GRSDK instance;
    private Application application;
    private String userID;

    public static GRSDK getInstance() {
        if (instance == null) {
            instance = new GRSDK();
        }
        return instance;
    }

    public void onAppCreate(Application context) {
        application = context;
    }

    // Nothing in the SDK needs the base context or configuration changes.
    public void onAppAttachBaseContext(Application context, Context base) {
    }

    public void onAppConfigurationChanged(Application context, Configuration newConfig) {
    }

    public Application getApplication() {
        return application;
    }

    /** The uid of the logged-in account; null when logged out. */
    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
