package com.soltefen.shop.mvp.model.entity;

/**
 * @描述: 订单模块 (我的订单、订单详情、评价订单) 的实体; 这里只有 OrderModel 需要的类型名, 字段由订单模块补上
 */
public class OrderDetailInfo {
}
