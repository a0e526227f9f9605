/*
 * Order record read by list and detail pages; every field is read-only except status, which code
 * may change locally without touching amounts or goods.
 */
package com.soltefen.shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @描述: 订单: 状态 (0 待付款, 1 待发货, 2 待收货, 3 已收货待评价/已完成), 订单号, 金额, 时间, 物流和商品
 */
public class OrderBean implements Serializable {
    private long id;
    private String orderSn;
    /**
     * Nothing here checks the value, so a status outside 0-3 is stored as is.
     */
    private int status;
    /** 0 普通订单, 1 拼团订单 */
    private int orderType;
    /**
     * price, dispatchPrice and deductCredit are stored separately; this class derives no total
     * from them.
     */
    private float price;
    private float dispatchPrice;
    private float deductCredit;
    /** 支付状态的文字 (未付款 / 已付款) */
    private String paymentStatus;
    /** 0 未评价, 1 已评价 */
    private int commentStatus;
    /** 商品件数 */
    private int total;
    private String createTime;
    private String paymentTime;
    private String receiveTime;
    private String logisticsCompany;
    private String logisticsSn;
    /**
     * The getter returns this list itself; when a parsed order lacks the key it stays null, so
     * check it before iterating.
     */
    private List<GoodsItemBean> goodsItemList;

    public long getId() {
        return id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The only setter: status can change after parsing while price, goods and times stay as
     * parsed.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrderType() {
        return orderType;
    }

    public float getPrice() {
        return price;
    }

    public float getDispatchPrice() {
        return dispatchPrice;
    }

    public float getDeductCredit() {
        return deductCredit;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public int getTotal() {
        return total;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getLogisticsSn() {
        return logisticsSn;
    }

    public List<GoodsItemBean> getGoodsItemList() {
        return goodsItemList;
    }
}
