/*
 * Read-only second-level category: an id, a title and an icon URL, exposed through plain getters
 * with no setters.
 */
package com.soltefen.shop.mvp.model.entity;

import java.io.Serializable;

/**
 * @描述: 二级商品分类: 图标和名称, 点击后按 id 打开商品列表
 */
public class GoodsSubClassifyBean implements Serializable {
    private long id;
    private String title;
    private String imageUrl;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
