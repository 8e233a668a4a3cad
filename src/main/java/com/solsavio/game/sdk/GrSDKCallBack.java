/*
 * Game-side callbacks; GrConnectSDK reports init and login results from its thread pool.
 */
package com.solsavio.game.sdk;

import com.solsavio.sdk.net.model.RegInfo;

public interface GrSDKCallBack {
    void onPermissionsResult(int code);

    void onInitResult(int code);

    void onLoginResult(int code, RegInfo regInfo);

    void onLogout();
}
