package com.solsavio.game.sdk;

/**
 * 提现参数: the amount and the game's extra data.
 */
public class GRCashParams {

    private String money;
    private String ext;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
