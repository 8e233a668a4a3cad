/*
 * Keeps one shared holder of the device's OAID and device id; both stay null until set.
 */
package com.solsavio.sdk.net.model;

import android.content.Context;

/**
 * The device's ids that the server calls carry.
 */
public class PhoneModel {

    private static PhoneModel instance;
    private String oaid;
    private String deviceId;

    public static PhoneModel getInstance(Context context) {
        // The first call creates the single instance; the context is not read.
        if (instance == null) {
            instance = new PhoneModel();
        }
        return instance;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
