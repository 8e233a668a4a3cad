/*
 * Receives the server's code and message after a WeChat or QQ bind.
 */
package com.solsavio.game.sdk;

public interface SolsavioBindListener {
    void onBindResult(int code, String msg);
}
