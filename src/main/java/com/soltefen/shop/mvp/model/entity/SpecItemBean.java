package com.soltefen.shop.mvp.model.entity;

import java.io.Serializable;

/**
 * @描述: 规格值 (如 颜色 规格下的 "红色"), 属于一个 GoodsSpecBean
 */
public class SpecItemBean implements Serializable {
    private long id;
    private String title;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
