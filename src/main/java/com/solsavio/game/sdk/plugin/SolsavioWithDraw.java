package com.solsavio.game.sdk.plugin;

import com.solsavio.game.sdk.GRCashParams;
import com.solsavio.game.sdk.connect.GrConnectSDK;

/**
 * The withdraw plugin slot. This SDK has no separate withdraw plugin, so cash answers false and
 * GrAPI.grCash takes the platform's own cash flow.
 */
public class SolsavioWithDraw {

    private static SolsavioWithDraw instance;

    public static SolsavioWithDraw getInstance() {
        if (instance == null) {
            instance = new SolsavioWithDraw();
        }
        return instance;
    }

    /** True when a plugin took the request. */
    public boolean cash(GRCashParams params, GrConnectSDK.CheckGrCashListener listener) {
        return false;
    }
}
