/*
 * Describes one spec group of a goods item: its id, its title and the selectable SpecItemBean
 * entries decoded from the items key.
 */
package com.soltefen.shop.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoodsSpecBean implements Serializable {
    /**
     * id : 52
     * title : 规格
     */

    private  long id;
    private String title;
    @SerializedName("items")
    private List<SpecItemBean> specsItems;

    /**
     * id is a primitive long but the accessors use Long, so setId must not receive null. Unboxing
     * null throws NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SpecItemBean> getSpecsItems() {
        return specsItems;
    }

    public void setSpecsItems(List<SpecItemBean> specsItems) {
        this.specsItems = specsItems;
    }
}
