/*
 * One purchasable combination; every field except id has a setter, so code can build or adjust an
 * option locally while id stays as received.
 */
package com.soltefen.shop.mvp.model.entity;

import java.io.Serializable;

/**
 * @描述: 商品规格组合: 一种可买的型号, specs 为各规格值 id 按规格顺序以 "_" 连接 (如 "201_211"),
 * 带自己的价格与库存
 */
public class GoodsOptionBean implements Serializable {
    private long id;
    private String title;
    /**
     * To match a user's choice, join the chosen value ids in spec order, not in the order they
     * were clicked, since a different order gives a different string.
     */
    private String specs;
    private float marketPrice;
    private float productPrice;
    private int stock;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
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

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
