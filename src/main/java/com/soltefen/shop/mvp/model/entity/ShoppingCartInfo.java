/*
 * Models one shopping cart response parsed by Gson: the cart entries, whether every entry is
 * checked, and the server's item count, price total and credit deduction. The totals are stored as
 * sent and nothing here recomputes them from the list.
 */
package com.soltefen.shop.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartInfo implements Serializable {
    private @SerializedName("list")
    List<ShopCartBean> shopCartList;
    /**
     * Primitive fields fall back to false or 0 when their key is missing, unlike the list, which
     * stays null.
     */
    private @SerializedName("ischeckall")
    boolean isCheckAll;
    private @SerializedName("total")
    int total;
    /**
     * Prices are kept as float, so amounts carry float rounding.
     */
    private @SerializedName("totalprice")
    float totalPrice;
    private @SerializedName("deductCredit1")
    float deductCredit;

    public List<ShopCartBean> getShopCartList() {
        return shopCartList;
    }

    public void setShopCartList(List<ShopCartBean> shopCartList) {
        this.shopCartList = shopCartList;
    }

    public boolean isCheckAll() {
        return isCheckAll;
    }

    public void setCheckAll(boolean checkAll) {
        isCheckAll = checkAll;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public float getDeductCredit() {
        return deductCredit;
    }

    public void setDeductCredit(float deductCredit) {
        this.deductCredit = deductCredit;
    }
}
