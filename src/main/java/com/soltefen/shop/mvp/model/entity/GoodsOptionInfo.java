/*
 * Holds the picker data for one goods item: the goods itself, its purchasable options and the spec
 * groups with their items. Gson decodes them from the goods, options and specs keys. GoodsApi
 * returns this type from both getGoodsPicker and checkGoods.
 */
package com.soltefen.shop.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoodsOptionInfo implements Serializable {

    @SerializedName("goods")
    private GoodsBean goodsBean;

    /**
     * The lists are returned as stored, so each stays null when its key is missing from the
     * response.
     */
    @SerializedName("options")
    private List<GoodsOptionBean> goodsOptionList;

    @SerializedName("specs")
    private List<GoodsSpecBean> goodsSpecList;


    public GoodsBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(GoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    public List<GoodsSpecBean> getGoodsSpecList() {
        return goodsSpecList;
    }

    public void setGoodsSpecList(List<GoodsSpecBean> goodsSpecList) {
        this.goodsSpecList = goodsSpecList;
    }

    public List<GoodsOptionBean> getGoodsOptionList() {
        return goodsOptionList;
    }

    public void setGoodsOptionList(List<GoodsOptionBean> goodsOptionList) {
        this.goodsOptionList = goodsOptionList;
    }
}
