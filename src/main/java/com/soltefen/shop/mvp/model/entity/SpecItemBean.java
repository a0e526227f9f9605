package com.soltefen.shop.mvp.model.entity;

import java.io.Serializable;

/**
 * @描述: 规格值 (GoodsApi 的返回类型; 字段由用到它的页面补上)
 */
public class SpecItemBean implements Serializable {
}
