/*
 * Holds the order preview returned when a group-buy order is created: the credit balance, the
 * delivery address, one goods line and the deduction, shipping and price figures. Gson fills each
 * field from the JSON key in its @SerializedName. The class is Serializable so a preview can be
 * written with Java serialization. That only succeeds if ReceiveAddressBean and GoodsItemBean are
 * Serializable as well.
 */
package com.soltefen.shop.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import me.jessyan.armscomponent.commonsdk.entity.ReceiveAddressBean;

public class CreateGroupOrderInfo implements Serializable{


    /**
     * credit : 1580.00
     * goods : {"id":20,"title":"【团购】粮油五件套","optionid":39,"optiontitle":"粮油五件套,套,","marketprice":"10.00","total":1,"realprice":"2.00","optionname":"套,粮油五件套"}

     */
    @SerializedName("credit")
    private float balance;
    @SerializedName("credit3")
    private float commission;
    @SerializedName("address")
    private ReceiveAddressBean receiverBean;
    /**
     * goods decodes as a single object here, while CreateOrderInfo decodes the same key as a list.
     */
    @SerializedName("goods")
    private GoodsItemBean goodsItemBean;
    @SerializedName("deductcredit")
    private float deductCredit;
    @SerializedName("deductmoney")
    private float deductMoney;
    @SerializedName("dispatch_price")
    private float dispatchPrice;
    @SerializedName("goodsprice")
    private float productPrice;
    /**
     * The key price feeds marketPrice here, whereas CreateOrderInfo fills its marketPrice from
     * realprice.
     */
    @SerializedName("price")
    private float marketPrice;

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

    public GoodsItemBean getGoodsItemBean() {
        return goodsItemBean;
    }

    public void setGoodsItemBean(GoodsItemBean goodsItemBean) {
        this.goodsItemBean = goodsItemBean;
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
