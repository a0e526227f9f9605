/*
 * Holds the integral shop home payload that Gson fills from JSON: hot, recommended and category
 * goods plus one banner list, each keyed by its SerializedName value. There is no logic beyond
 * plain accessors, and a list whose key is absent stays null.
 */
package com.soltefen.shop.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.BannerBean;

public class IntegralShopHomeInfo implements Serializable {

    @SerializedName("ishot")
    private List<GoodsBean> hotGoodsList;
    @SerializedName("isrecommand")
    private List<GoodsBean> recommandGoodsList;
    /**
     * Entries under the "cateList" key are parsed here as GoodsBean items and exposed through
     * getProduceGoodsList.
     */
    @SerializedName("cateList")
    private List<GoodsBean> produceGoodsList;
    /**
     * Banners arrive under "banner" but are read through getActBannerList.
     */
    @SerializedName("banner")
    private List<BannerBean> actBannerList;

    public List<GoodsBean> getHotGoodsList() {
        return hotGoodsList;
    }

    public void setHotGoodsList(List<GoodsBean> hotGoodsList) {
        this.hotGoodsList = hotGoodsList;
    }

    public List<GoodsBean> getRecommandGoodsList() {
        return recommandGoodsList;
    }

    public void setRecommandGoodsList(List<GoodsBean> recommandGoodsList) {
        this.recommandGoodsList = recommandGoodsList;
    }

    public List<GoodsBean> getProduceGoodsList() {
        return produceGoodsList;
    }

    public void setProduceGoodsList(List<GoodsBean> produceGoodsList) {
        this.produceGoodsList = produceGoodsList;
    }

    public List<BannerBean> getActBannerList() {
        return actBannerList;
    }

    public void setActBannerList(List<BannerBean> actBannerList) {
        this.actBannerList = actBannerList;
    }
}
