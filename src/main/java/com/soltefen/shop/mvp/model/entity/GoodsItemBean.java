/*
 * One line of an order as shown on order and comment pages. The fields received with the order are
 * read-only, and the only writable field is the comment attached locally.
 */
package com.soltefen.shop.mvp.model.entity;

import java.io.Serializable;

/**
 * @描述: 订单里的一件商品: 标题、图片、所选规格、单价 (另需积分时为积分数) 和数量
 */
public class GoodsItemBean implements Serializable {
    private long goodsId;
    private String title;
    private String imageUrl;
    private String optionTitle;
    private float marketPrice;
    private float deductioIntegral;
    private int total;
    /** 评价页为这件商品写的评价 (只在本地, 服务器不发) */
    private transient CommentBean commentBean;

    public long getGoodsId() {
        return goodsId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOptionTitle() {
        return optionTitle;
    }

    public float getMarketPrice() {
        return marketPrice;
    }

    public float getDeductioIntegral() {
        return deductioIntegral;
    }

    public int getTotal() {
        return total;
    }

    public CommentBean getCommentBean() {
        return commentBean;
    }

    /**
     * The field is transient, so Java serialization drops it: a bean passed on as Serializable
     * comes back with a null comment and needs it set again.
     */
    public void setCommentBean(CommentBean commentBean) {
        this.commentBean = commentBean;
    }
}
