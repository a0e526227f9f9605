/*
 * Holds the order's goods for the comment page; getGoodsItemList returns the stored list itself,
 * so comments attached to its items stay on this object.
 */
package com.soltefen.shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @描述: 评价订单页: 订单里待评价的商品
 */
public class CommentPageInfo implements Serializable {
    private List<GoodsItemBean> goodsItemList;

    public List<GoodsItemBean> getGoodsItemList() {
        return goodsItemList;
    }
}
