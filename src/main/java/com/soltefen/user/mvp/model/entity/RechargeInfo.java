/*
 * Holds the recharge page data: preset amounts, the current balance and two payment-method
 * switches.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RechargeInfo implements Serializable {
    /**
     * The entries are boxed Floats kept in server order; a single entry can be null if the array
     * holds null, and the whole list is null when rechargemoney is missing.
     */
    @SerializedName("rechargemoney")
    private List<Float> rechargeCoinList;

    @SerializedName("balance")
    private float balance;

    /**
     * The alipay and wechat values are kept as raw ints; nothing here fixes which numbers mean
     * enabled.
     */
    @SerializedName("alipay")
    private int openAlipay;

    @SerializedName("wechat")
    private int openWechat;

    public int getOpenWechat() {
        return openWechat;
    }

    public void setOpenWechat(int openWechat) {
        this.openWechat = openWechat;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public int getOpenAlipay() {
        return openAlipay;
    }

    public void setOpenAlipay(int openAlipay) {
        this.openAlipay = openAlipay;
    }
    public List<Float> getRechargeCoinList() {
        return rechargeCoinList;
    }

    public void setRechargeCoinList(List<Float> rechargeCoinList) {
        this.rechargeCoinList = rechargeCoinList;
    }
}
