/*
 * Static helpers that assign the classify and goods adapters straight into a
 * GroupBuyHomeActivity's fields, replacing whatever was there; a null argument is stored as given.
 */
package com.soltefen.shop.mvp.ui.activity;

import com.soltefen.shop.mvp.ui.adapter.GroupBuyClassifydapter;
import com.soltefen.shop.mvp.ui.adapter.GroupBuyGoodsAdapter;

public final class GroupBuyHomeFieldSetter {
    public static void setClassifyAdapter(GroupBuyHomeActivity activity, GroupBuyClassifydapter classifyAdapter) {
        activity.classifyAdapter = classifyAdapter;
    }

    public static void setGoodsAdapter(GroupBuyHomeActivity activity, GroupBuyGoodsAdapter goodsAdapter) {
        activity.goodsAdapter = goodsAdapter;
    }
}
