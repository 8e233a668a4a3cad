/*
 * Runs in three steps: register, then bind or login, then the activity result. authorize stores
 * the activity, listener and flag so onActivityResult can later send the code to GrConnectSDK; a
 * stored listener means bind, none means login. Only one sign-in can be pending per plugin, since
 * each authorize overwrites the stored state.
 */
package com.solsavio.game.sdk.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solsavio.game.sdk.SolsavioBindListener;
import com.solsavio.game.sdk.connect.GrConnectSDK;
import com.solsavio.game.sdk.utils.GRHttpUtils;

import stub.signin.SignInApp;

/**
 * A sign-in plugin: register reads its app id from the manifest; bind and login start the sign-in
 * app, and its answer (a code, or none when the player refused) goes to the server.
 */
abstract class SolsavioSignIn {

    private final SignInApp mSignInApp;
    private final String mAppIdKey;
    private final String mType;
    /**
     * Null until register runs, so register must come before bind or login.
     */
    private String mAppId;
    private Activity mActivity;
    private SolsavioBindListener mBindListener;
    private boolean mOfficialOpen;

    SolsavioSignIn(SignInApp signInApp, String appIdKey, String type) {
        mSignInApp = signInApp;
        mAppIdKey = appIdKey;
        mType = type;
    }

    public void register(Context context) {
        mAppId = GRHttpUtils.getStringFromMateData(context, mAppIdKey);
    }

    public void bind(Activity activity, SolsavioBindListener listener, boolean isOfficialOpen) {
        authorize(activity, listener, isOfficialOpen);
    }

    public void login(Activity activity, boolean isOfficialOpen) {
        authorize(activity, null, isOfficialOpen);
    }

    private void authorize(Activity activity, SolsavioBindListener listener, boolean isOfficialOpen) {
        mActivity = activity;
        mBindListener = listener;
        mOfficialOpen = isOfficialOpen;
        mSignInApp.authorize(activity, mAppId);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, or with no sign-in pending, are dropped.
        if (!mSignInApp.answers(requestCode) || mActivity == null) {
            return;
        }
        // The sign-in app turns the result into a code, or none when the player refused.
        String code = mSignInApp.getCode(resultCode, data);
        if (mBindListener != null) {
            GrConnectSDK.getInstance().bind(mActivity, mType, code, mOfficialOpen, mBindListener);
        } else {
            GrConnectSDK.getInstance().login(mActivity, mType, code, mOfficialOpen);
        }
        // Clearing the activity makes a repeated result for the same request a no-op.
        mActivity = null;
    }
}
