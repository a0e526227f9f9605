/*
 * Holds two VIP amounts as floats. With no @SerializedName, Gson's default naming would read them
 * from the keys platinumMoney and goldMoney.
 */
package com.soltefen.user.mvp.model.entity;

import java.io.Serializable;

public class VipCenterInfo implements Serializable {
    private float platinumMoney;
    private float goldMoney;

    public float getGoldMoney() {
        return goldMoney;
    }

    public void setGoldMoney(float goldMoney) {
        this.goldMoney = goldMoney;
    }

    public float getPlatinumMoney() {
        return platinumMoney;
    }

    public void setPlatinumMoney(float platinumMoney) {
        this.platinumMoney = platinumMoney;
    }
}
