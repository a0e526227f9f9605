/*
 * Carries the group-buy zone home payload that Gson builds from one JSON object: three goods lists
 * and two banner lists, each filled from the key in its SerializedName annotation rather than from
 * the field name. The class holds no logic. Getters and setters only pass the lists through, a
 * list whose key is missing from the JSON stays null, and Serializable lets a filled instance go
 * through Java serialization.
 */
package com.soltefen.shop.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.BannerBean;

public class GroupBuyZoneHomeInfo implements Serializable {
    @SerializedName("ishot")
    private List<GoodsBean> hotGoodsList;
    @SerializedName("isrecommand")
    private List<GoodsBean> recommandGoodsList;
    /**
     * The "isnew" key lands in integralGoodsList, so callers read getIntegralGoodsList for the
     * goods sent under "isnew".
     */
    @SerializedName("isnew")
    private List<GoodsBean> integralGoodsList;

    /**
     * The two banner lists come from the separate keys "gropusadv" and "gropusadv1" and are never
     * merged.
     */
    @SerializedName("gropusadv")
    private List<BannerBean> actBannerList;

    @SerializedName("gropusadv1")
    private List<BannerBean> adBannerList;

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

    public List<GoodsBean> getIntegralGoodsList() {
        return integralGoodsList;
    }

    public void setIntegralGoodsList(List<GoodsBean> integralGoodsList) {
        this.integralGoodsList = integralGoodsList;
    }

    public List<BannerBean> getActBannerList() {
        return actBannerList;
    }

    public void setActBannerList(List<BannerBean> actBannerList) {
        this.actBannerList = actBannerList;
    }

    public List<BannerBean> getAdBannerList() {
        return adBannerList;
    }

    public void setAdBannerList(List<BannerBean> adBannerList) {
        this.adBannerList = adBannerList;
    }
}
