/*
 * Holds the server's reply for the promotion-upgrade screen. It carries the user's agent level,
 * whether a single authorization code may be bought and at what price, the quota and price
 * differences needed to move up a level, and two upgrade-level records. Gson fills each field from
 * the JSON key in its @SerializedName. The getters and setters only read and write those fields,
 * so nothing is computed or checked here.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BecomePromotionInfo implements Serializable {
    //用户等级
    @SerializedName(value = "agentlevel")
    private int agentLevel;

    /**
     * Copied as a plain int from authorization_status; nothing here limits it to 0 or 1, so
     * callers decide which values allow paying for a single code.
     */
    @SerializedName(value = "authorization_status")
    private int canPaymentSingleAuthCode;

    //升级到二级代理所需名额
    @SerializedName(value = "chajiatzcodenum")
    private int differenceNumber;

    //得高金额差价
    @SerializedName(value = "chajia")
    private double differencePrice;

    //转成一级代理的单个名额价格
    @SerializedName(value = "authorization_price")
    private double singleAuthCodePrice;

    //升级信息 区域合伙人
    @SerializedName(value = "jiedaoleverinfo")
    private UpgradeLevel upgradeAreaPartnerInfo;

    //升级信息 普通推广员
    @SerializedName(value = "tgslevelinfo")
    private UpgradeLevel upgradePromotionInfo;

    /**
     * Declares no fields, so nothing from the jiedaoleverinfo or tgslevelinfo objects is kept on
     * it.
     */
    public class UpgradeLevel implements Serializable{
    }

    public int getCanPaymentSingleAuthCode() {
        return canPaymentSingleAuthCode;
    }

    public void setCanPaymentSingleAuthCode(int canPaymentSingleAuthCode) {
        this.canPaymentSingleAuthCode = canPaymentSingleAuthCode;
    }

    public double getSingleAuthCodePrice() {
        return singleAuthCodePrice;
    }

    public void setSingleAuthCodePrice(double singleAuthCodePrice) {
        this.singleAuthCodePrice = singleAuthCodePrice;
    }

    public int getAgentLevel() {
        return agentLevel;
    }

    public void setAgentLevel(int agentLevel) {
        this.agentLevel = agentLevel;
    }

    public double getDifferencePrice() {
        return differencePrice;
    }

    public void setDifferencePrice(double differencePrice) {
        this.differencePrice = differencePrice;
    }

    public int getDifferenceNumber() {
        return differenceNumber;
    }

    public void setDifferenceNumber(int differenceNumber) {
        this.differenceNumber = differenceNumber;
    }

    public UpgradeLevel getUpgradePromotionInfo() {
        return upgradePromotionInfo;
    }

    public void setUpgradePromotionInfo(UpgradeLevel upgradePromotionInfo) {
        this.upgradePromotionInfo = upgradePromotionInfo;
    }

    public UpgradeLevel getUpgradeAreaPartnerInfo() {
        return upgradeAreaPartnerInfo;
    }

    public void setUpgradeAreaPartnerInfo(UpgradeLevel upgradeAreaPartnerInfo) {
        this.upgradeAreaPartnerInfo = upgradeAreaPartnerInfo;
    }
}
