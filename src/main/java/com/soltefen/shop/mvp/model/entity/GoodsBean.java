/*
 * One goods record read by list, home, detail and group-buy views; the class has getters only, so
 * nothing here changes a record once it is built.
 */
package com.soltefen.shop.mvp.model.entity;

import java.io.Serializable;

/**
 * @描述: 商品: 列表与首页展示用的图片、标题、价格和销量; 详情另有原价、库存, 拼团商品另有
 * 所属商品 gid 与成团人数 (普通商品的 gid 即 id)
 */
public class GoodsBean implements Serializable {
    private long id;
    private String title;
    private String imageUrl;
    private float marketPrice;
    private int salesQty;
    /**
     * gid gives the owning goods for both kinds of entry, whereas id equals it only for ordinary
     * goods.
     */
    private long gid;
    private float productPrice;
    private int total;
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

    public long getGid() {
        return gid;
    }

    public float getProductPrice() {
        return productPrice;
    }

    public int getTotal() {
        return total;
    }

    public int getGroupNum() {
        return groupNum;
    }
}
