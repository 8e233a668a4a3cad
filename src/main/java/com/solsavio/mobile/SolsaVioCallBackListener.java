/*
 * Nests the exit and general state callbacks used by login, logout and the version check.
 */
package com.solsavio.mobile;

import com.solsavio.sdk.net.model.RegInfo;

public class SolsaVioCallBackListener {

    public interface OnExitPlatformListener {
        void onExitPlatform();
    }

    public interface OnCallbackListener {
        void callback(int state, RegInfo data);
    }
}
