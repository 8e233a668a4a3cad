package com.solsavio.sdk.net.model;

/**
 * 客服地址: ret 1 means the phone number and contact URL are valid.
 */
public class KfAddress {

    private final int ret;
    private final String phonenum;
    private final String contact_url;

    public KfAddress(int ret, String phonenum, String contact_url) {
        this.ret = ret;
        this.phonenum = phonenum;
        this.contact_url = contact_url;
    }

    public int getRet() {
        return ret;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public String getContact_url() {
        return contact_url;
    }
}
