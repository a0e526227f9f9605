/*
 * Carries the withdrawal page data: the withdrawable balance, fee and commission figures, the
 * single-withdrawal cap, a time string and the list of bound cards. Every amount is kept as the
 * raw String from the JSON. Callers must parse it before any arithmetic, and must handle null when
 * a key is absent.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CashWithdrawalInfo implements Serializable {
    /**
     * Mapped from withdrawmoney and kept as a String exactly as received, so a value such as
     * "10.00" keeps its two decimals for display.
     */
    @SerializedName(value = "withdrawmoney")
    private String withdrawFee;

    //可提现佣金
    @SerializedName(value = "credit")
    private String withdrawalBalance;

    //提现佣金
    @SerializedName(value = "commissionRate")
    private String withdrawalCommission;

    //提现手续费
    @SerializedName(value = "withdrawcharge")
    private String withdrawlCharge;
    //单笔最大提现金额
    @SerializedName(value = "maxmoney")
    private String singleMaxWithdrawl;

    @SerializedName(value = "gettime")
    private String time;

    /**
     * The card entries come from banklist in the order the server sends them; the list is null
     * when the key is missing and empty when the array is empty.
     */
    @SerializedName(value = "banklist")
    private List<CardBean> cardList;

    public String getWithdrawFee() {
        return withdrawFee;
    }

    public void setWithdrawFee(String withdrawFee) {
        this.withdrawFee = withdrawFee;
    }

    public String getWithdrawalBalance() {
        return withdrawalBalance;
    }

    public void setWithdrawalBalance(String withdrawalBalance) {
        this.withdrawalBalance = withdrawalBalance;
    }

    public String getWithdrawalCommission() {
        return withdrawalCommission;
    }

    public void setWithdrawalCommission(String withdrawalCommission) {
        this.withdrawalCommission = withdrawalCommission;
    }

    public String getWithdrawlCharge() {
        return withdrawlCharge;
    }

    public void setWithdrawlCharge(String withdrawlCharge) {
        this.withdrawlCharge = withdrawlCharge;
    }

    public String getSingleMaxWithdrawl() {
        return singleMaxWithdrawl;
    }

    public void setSingleMaxWithdrawl(String singleMaxWithdrawl) {
        this.singleMaxWithdrawl = singleMaxWithdrawl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<CardBean> getCardList() {
        return cardList;
    }

    public void setCardList(List<CardBean> cardList) {
        this.cardList = cardList;
    }
}
