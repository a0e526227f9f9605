/*
 * Wrapper parsed with Gson for the order detail page, bundling the order, its delivery address and
 * its goods; getters only.
 */
package com.soltefen.shop.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.ReceiveAddressBean;

/**
 * @描述: 订单详情: 订单, 收货地址和商品
 */
public class OrderDetailInfo implements Serializable {
    @SerializedName("order")
    private OrderBean orderBean;
    @SerializedName("address")
    private ReceiveAddressBean receiveAddressBean;
    /**
     * With no annotation, Gson matches this by the field name itself; it is a separate list from
     * orderBean's own goodsItemList.
     */
    private List<GoodsItemBean> goodsItemList;

    public OrderBean getOrderBean() {
        return orderBean;
    }

    public ReceiveAddressBean getReceiveAddressBean() {
        return receiveAddressBean;
    }

    public List<GoodsItemBean> getGoodsItemList() {
        return goodsItemList;
    }
}
