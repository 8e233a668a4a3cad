package com.solsavio.sdk.net.model;

/**
 * The account a login answered with; isNew is true on the login that created it.
 */
public class RegInfo {

    private final String uid;
    private final String account;
    private final String sessionId;
    private final boolean isNew;

    public RegInfo(String uid, String account, String sessionId, boolean isNew) {
        this.uid = uid;
        this.account = account;
        this.sessionId = sessionId;
        this.isNew = isNew;
    }

    public String getUid() {
        return uid;
    }

    public String getAccount() {
        return account;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isNew() {
        return isNew;
    }
}
