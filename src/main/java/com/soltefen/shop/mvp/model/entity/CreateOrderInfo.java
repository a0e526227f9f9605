/*
 * Holds the order preview returned when a normal order is created: credit balance, delivery
 * address, the list of goods lines and the deduction, shipping and price figures. Gson maps each
 * field from the JSON key in its @SerializedName and leaves a field at 0 or null when the key is
 * missing. Serializable lets a preview be written with Java serialization, provided every nested
 * bean is Serializable too.
 */
package com.soltefen.shop.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.ReceiveAddressBean;

public class CreateOrderInfo implements Serializable{

    @SerializedName("credit")
    private float balance;
    @SerializedName("credit3")
    private float commission;
    @SerializedName("address")
    private ReceiveAddressBean receiverBean;
    /**
     * goods is decoded as a list, so one preview can carry several goods lines. The getter returns
     * that same list, so changing it changes this object.
     */
    @SerializedName("goods")
    private List<GoodsItemBean> goodsItemBeans;
    @SerializedName("deductcredit")
    private float deductCredit;
    @SerializedName("deductmoney")
    private float deductMoney;
    @SerializedName("dispatch_price")
    private float dispatchPrice;

    /**
     * marketPrice is filled from realprice, not from price as in CreateGroupOrderInfo.
     */
    @SerializedName("realprice")
    private float marketPrice;
    @SerializedName("goodsprice")
    private float productPrice;

    private int total;


    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public float getCommission() {
        return commission;
    }

    public ReceiveAddressBean getReceiverBean() {
        return receiverBean;
    }

    public void setReceiverBean(ReceiveAddressBean receiverBean) {
        this.receiverBean = receiverBean;
    }

    public List<GoodsItemBean> getGoodsItemBeans() {
        return goodsItemBeans;
    }

    public void setGoodsItemBeans(List<GoodsItemBean> goodsItemBeans) {
        this.goodsItemBeans = goodsItemBeans;
    }

    public float getDeductCredit() {
        return deductCredit;
    }

    public void setDeductCredit(float deductCredit) {
        this.deductCredit = deductCredit;
    }

    public float getDeductMoney() {
        return deductMoney;
    }

    public void setDeductMoney(float deductMoney) {
        this.deductMoney = deductMoney;
    }

    public float getDispatchPrice() {
        return dispatchPrice;
    }

    public void setDispatchPrice(float dispatchPrice) {
        this.dispatchPrice = dispatchPrice;
    }

    public float getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(float marketPrice) {
        this.marketPrice = marketPrice;
    }

    public float getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(float productPrice) {
        this.productPrice = productPrice;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
