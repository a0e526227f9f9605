/*
 * One cart row; only total and selected can change, so the cart can update quantity and selection
 * in place while price and goods stay as parsed.
 */
package com.soltefen.shop.mvp.model.entity;

import java.io.Serializable;

/**
 * @描述: 购物车的一行: 商品、所选规格、单价 (另抵扣积分)、数量和是否选中 (1 选中, 0 未选)
 */
public class ShopCartBean implements Serializable {
    private long id;
    private String title;
    private String imageUrl;
    private String optionTitle;
    private float price;
    private float deduct;
    private int total;
    /**
     * An int flag, not a boolean: compare with 1 for selected, as no other values are described.
     */
    private int selected;

    public long getId() {
        return id;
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

    public float getPrice() {
        return price;
    }

    public float getDeduct() {
        return deduct;
    }

    public int getTotal() {
        return total;
    }

    /**
     * No bounds check: zero or negative counts are stored as given.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
