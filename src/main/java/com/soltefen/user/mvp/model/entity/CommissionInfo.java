/*
 * Holds commission totals for the earnings page: current commission, yesterday's profit, withdrawn
 * and unwithdrawn amounts, team income, a profit-pool rate and a time string. All amounts are
 * floats that Gson reads from the keys named in the annotations. A missing key leaves a field at
 * 0, so a real zero cannot be told apart from an absent value.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommissionInfo implements Serializable {

    //当前佣金
    @SerializedName(value = "credit3")
    private float currentCommission;

    //昨天的收益
    @SerializedName(value = "totalMoney")
    private float yesterdayProfit;

    //已提现总金额
    @SerializedName(value = "withMoney")
    private float totalWithdrawal;

    //未提现金额
    @SerializedName(value = "notMoney")
    private float notMoney;

    //团队收益
    @SerializedName(value = "teamMoney")
    private float teamMoney;

    //利润池比例
    @SerializedName(value = "poolRate")
    private float poolRate;

    /**
     * Kept as the unparsed string from the JSON; no date or time format is assumed here.
     */
    @SerializedName(value = "time")
    private String time;

    /**
     * The value is read from credit3, the same key that PersonalCenterInfo maps to its commission
     * field.
     */
    public float getCurrentCommission() {
        return currentCommission;
    }

    public void setCurrentCommission(float currentCommission) {
        this.currentCommission = currentCommission;
    }

    public float getYesterdayProfit() {
        return yesterdayProfit;
    }

    public void setYesterdayProfit(float yesterdayProfit) {
        this.yesterdayProfit = yesterdayProfit;
    }

    public float getTotalWithdrawal() {
        return totalWithdrawal;
    }

    public void setTotalWithdrawal(float totalWithdrawal) {
        this.totalWithdrawal = totalWithdrawal;
    }

    public float getNotMoney() {
        return notMoney;
    }

    public void setNotMoney(float notMoney) {
        this.notMoney = notMoney;
    }

    public float getTeamMoney() {
        return teamMoney;
    }

    public void setTeamMoney(float teamMoney) {
        this.teamMoney = teamMoney;
    }

    public float getPoolRate() {
        return poolRate;
    }

    public void setPoolRate(float poolRate) {
        this.poolRate = poolRate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
