/*
 * Holds the result of adding goods to the cart, which Gson fills from the cartcount, goodsid and
 * isnew keys.
 */
package com.soltefen.shop.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddShoppingCartResponse implements Serializable {

    @SerializedName("cartcount")
    private int cartCount;

    @SerializedName("goodsid")
    private int goodsId;

    /**
     * Gson writes this field directly by reflection, so decoding does not depend on the isNew and
     * setNew accessors.
     */
    @SerializedName("isnew")
    private boolean isNew;

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }
}
