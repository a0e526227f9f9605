/*
 * Extends UserBean with ranking figures: a rank string, a long read from stick_pasttime, a count
 * and two float amounts. Gson reads each value from its annotated key.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import me.jessyan.armscomponent.commonsdk.entity.UserBean;

public class StickInfo extends UserBean implements Serializable {
    //排名
    @SerializedName(value = "rank")
    private String rank;

    //超过粉丝百分比
    @SerializedName(value = "stick_pasttime")
    private long stickExcessTime;

    //总火圈数量
    @SerializedName(value = "stick_num")
    private int stickNumber;

    //共计金额
    @SerializedName(value = "stick_money")
    private float stickTotalPrice;

    //火圈当前价格，
    @SerializedName(value = "now_gold")
    private float stickPrice;

    /**
     * The rank is a String, so it may hold non-numeric text, and sorting by it compares
     * characters, for example "10" sorts before "9".
     */
    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    /**
     * Stored as a long; the class applies no unit or conversion to it.
     */
    public long getStickExcessTime() {
        return stickExcessTime;
    }

    public void setStickExcessTime(long stickExcessTime) {
        this.stickExcessTime = stickExcessTime;
    }

    public int getStickNumber() {
        return stickNumber;
    }

    public void setStickNumber(int stickNumber) {
        this.stickNumber = stickNumber;
    }

    /**
     * Kept independently of stickNumber and stickPrice; nothing here checks it against their
     * product.
     */
    public float getStickTotalPrice() {
        return stickTotalPrice;
    }

    public void setStickTotalPrice(float stickTotalPrice) {
        this.stickTotalPrice = stickTotalPrice;
    }

    public float getStickPrice() {
        return stickPrice;
    }

    public void setStickPrice(float stickPrice) {
        this.stickPrice = stickPrice;
    }
}
