/*
 * Read-only top-level category; getSubClassifyList hands back the stored list itself, so changes
 * made through it change this bean.
 */
package com.soltefen.shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @描述: 一级商品分类及其二级分类
 */
public class GoodsClassifyBean implements Serializable {
    private String title;
    private List<GoodsSubClassifyBean> subClassifyList;

    public String getTitle() {
        return title;
    }

    public List<GoodsSubClassifyBean> getSubClassifyList() {
        return subClassifyList;
    }
}
