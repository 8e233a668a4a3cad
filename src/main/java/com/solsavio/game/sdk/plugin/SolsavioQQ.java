/*
 * Singleton QQ sign-in built on SolsavioSignIn with the QQ sign-in app, its manifest key and the
 * server type name.
 */
package com.solsavio.game.sdk.plugin;

import android.app.Activity;

import com.solsavio.game.sdk.SolsavioBindListener;

import stub.signin.SignInApp;

/**
 * QQ sign-in: bind and login through the QQ app, with SOLSAVIO_QQ_APPID.
 */
public class SolsavioQQ extends SolsavioSignIn {

    private static SolsavioQQ instance;

    private SolsavioQQ() {
        super(SignInApp.QQ, "SOLSAVIO_QQ_APPID", "qq");
    }

    public static SolsavioQQ getInstance() {
        if (instance == null) {
            instance = new SolsavioQQ();
        }
        return instance;
    }

    public void bind(Activity activity, SolsavioBindListener listener) {
        // Binds with the official-open flag fixed to false.
        bind(activity, listener, false);
    }
}
