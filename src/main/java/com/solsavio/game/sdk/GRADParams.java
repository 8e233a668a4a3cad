/*
 * Mutable holder with no validation: both fields stay null until set. SolsavioAD passes codeId as
 * the placement id to each banner, reward video and interstitial it builds.
 */
package com.solsavio.game.sdk;

import com.anythink.core.api.ATMediationRequestInfo;

/**
 * 广告参数: the placement id and the optional mediation request settings.
 */
public class GRADParams {

    private String codeId;
    private ATMediationRequestInfo atMediationRequestInfo;

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public ATMediationRequestInfo getAtMediationRequestInfo() {
        return atMediationRequestInfo;
    }

    public void setAtMediationRequestInfo(ATMediationRequestInfo atMediationRequestInfo) {
        this.atMediationRequestInfo = atMediationRequestInfo;
    }
}
