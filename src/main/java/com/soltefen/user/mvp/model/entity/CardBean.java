/*
 * One bound bank card with getters only; @SerializedName maps the lower-case JSON keys onto the
 * camel-case fields when Gson parses it.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @描述: 银行卡 (绑定的提现账户)
 */
public class CardBean implements Serializable {
    private long id;

    @SerializedName("banktype")
    private int bankType;

    @SerializedName("bankname")
    private String bankName;

    @SerializedName("bankcard")
    private String cardNumber;

    public long getId() {
        return id;
    }

    public int getBankType() {
        return bankType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNumber() {
        return cardNumber;
    }
}
