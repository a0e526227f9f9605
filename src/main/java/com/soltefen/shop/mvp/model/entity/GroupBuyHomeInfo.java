/*
 * Holds the group-buy home data: the category list and the banner list, which Gson decodes from
 * the category and gropusadv keys. Gson ignores any other keys in the response.
 */
package com.soltefen.shop.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.BannerBean;

public class GroupBuyHomeInfo implements Serializable {

    /**
     * category : [{"id":23,"name":"生活日用"},{"id":22,"name":"美味食品"}]
     * commentshow : 0
     * gropusadv : [{"thumb":"...","link":""}]
     */


    @SerializedName("category")
    private List<GroupBuyClassifyBean> groupBuyClassifyList;

    /**
     * The annotation must keep the server key gropusadv exactly, since any other spelling leaves
     * bannerList null.
     */
    @SerializedName("gropusadv")
    private List<BannerBean> bannerList;

    public List<GroupBuyClassifyBean> getGroupBuyClassifyList() {
        return groupBuyClassifyList;
    }

    public void setGroupBuyClassifyList(List<GroupBuyClassifyBean> groupBuyClassifyList) {
        this.groupBuyClassifyList = groupBuyClassifyList;
    }

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
    }
}
