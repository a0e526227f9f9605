/*
 * Read-only group-buy category: an id, a display name and an icon URL, each exposed by a plain
 * getter with no setter.
 */
package com.soltefen.shop.mvp.model.entity;

import java.io.Serializable;

/**
 * @描述: 拼团分类: 图标和名称
 */
public class GroupBuyClassifyBean implements Serializable {
    private long id;
    private String name;
    private String imageUrl;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
