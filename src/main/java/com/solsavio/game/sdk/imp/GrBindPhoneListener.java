/*
 * Gets the server's code for a phone bind, with the phone echoed back.
 */
package com.solsavio.game.sdk.imp;

public interface GrBindPhoneListener {
    void onBindResult(int code, String phone);
}
