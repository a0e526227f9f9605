/*
 * One group-buy record as listed and detailed. The class has getters only, so a record stays as
 * received.
 */
package com.soltefen.shop.mvp.model.entity;

import java.io.Serializable;

/**
 * @描述: 拼团记录: 一笔拼团订单的商品、状态 (-1 拼团中, 1 已拼中, 2 已提货/已寄售, 3 未拼中) 和时间
 */
public class GroupBuyRecordBean implements Serializable {
    private long id;
    private long goodsId;
    private String title;
    private String imageUrl;
    private float marketPrice;
    private String orderSn;
    /**
     * Branch on this int rather than on statusText, which is a separate string kept alongside it.
     */
    private int status;
    private String statusText;
    /** 1: 拼中后可以转寄售 */
    private int deliverType;
    private String startTime;
    /**
     * gementTime and startTime are kept as received strings; nothing here parses them or checks
     * their order.
     */
    private String gementTime;

    public long getId() {
        return id;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public float getMarketPrice() {
        return marketPrice;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public int getDeliverType() {
        return deliverType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getGementTime() {
        return gementTime;
    }
}
