/*
 * Holds the promoters list together with two totals, sales volume and turnover, as doubles. The
 * totals are read from sum_salesvolume and sum_turnover as sent and are not summed from the list
 * here, so they need not equal a sum over the entries.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PromotersInfo implements Serializable {

    @SerializedName(value = "sum_salesvolume")
    private double totalSales;

    @SerializedName(value = "sum_turnover")
    private double totalTurnover;

    @SerializedName(value = "list")
    private List<PromoterBean> promoters;

    public double getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(double totalSales) {
        this.totalSales = totalSales;
    }

    public double getTotalTurnover() {
        return totalTurnover;
    }

    public void setTotalTurnover(double totalTurnover) {
        this.totalTurnover = totalTurnover;
    }

    public List<PromoterBean> getPromoters() {
        return promoters;
    }

    public void setPromoters(List<PromoterBean> promoters) {
        this.promoters = promoters;
    }
}
