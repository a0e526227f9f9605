package com.soltefen.shop.mvp.model.entity;

import java.io.Serializable;

/**
 * @描述: 商品: 列表与首页展示用的图片、标题、价格和销量
 */
public class GoodsBean implements Serializable {
    private long id;
    private String title;
    private String imageUrl;
    private float marketPrice;
    private int salesQty;
    private float productPrice;
    private int groupNum;

    public long getId() {
        return id;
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

    public int getSalesQty() {
        return salesQty;
    }

    public float getProductPrice() {
        return productPrice;
    }

    public int getGroupNum() {
        return groupNum;
    }
}
