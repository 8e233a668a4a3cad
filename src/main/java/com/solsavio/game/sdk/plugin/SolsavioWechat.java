package com.solsavio.game.sdk.plugin;

import stub.signin.SignInApp;

/**
 * WeChat sign-in: bind and login through the WeChat app, with SOLSAVIO_WX_APPID.
 */
public class SolsavioWechat extends SolsavioSignIn {

    private static SolsavioWechat instance;

    private SolsavioWechat() {
        super(SignInApp.WECHAT, "SOLSAVIO_WX_APPID", "wechat");
    }

    public static SolsavioWechat getInstance() {
        if (instance == null) {
            instance = new SolsavioWechat();
        }
        return instance;
    }
}
