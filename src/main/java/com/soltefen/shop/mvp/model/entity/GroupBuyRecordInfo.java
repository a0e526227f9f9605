/*
 * Holds a page of group-buy team records together with two counters, an auto status and a deliver
 * type, as returned by GroupBuyApi.getGroupBuyTeams.
 */
package com.soltefen.shop.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GroupBuyRecordInfo implements Serializable {

    /**
     * bingoNum : 0
     * noBingoNum : 0
     * list : []
     * autoType : 0
     */

    private int bingoNum;
    private int noBingoNum;
    /**
     * The key autoType is stored as autoStatus. bingoNum, noBingoNum and deliverType have no
     * annotation, so Gson matches their own field names and leaves each at 0 when its key is
     * absent.
     */
    @SerializedName("autoType")
    private int autoStatus;
    /**
     * recordList stays null if the list key is missing, and an empty array yields an empty list.
     */
    @SerializedName("list")
    private List<GroupBuyRecordBean> recordList;

    private int deliverType;

    public List<GroupBuyRecordBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<GroupBuyRecordBean> recordList) {
        this.recordList = recordList;
    }

    public int getBingoNum() {
        return bingoNum;
    }

    public void setBingoNum(int bingoNum) {
        this.bingoNum = bingoNum;
    }

    public int getNoBingoNum() {
        return noBingoNum;
    }

    public void setNoBingoNum(int noBingoNum) {
        this.noBingoNum = noBingoNum;
    }


    public int getAutoStatus() {
        return autoStatus;
    }

    public void setAutoStatus(int autoStatus) {
        this.autoStatus = autoStatus;
    }

    public int getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(int deliverType) {
        this.deliverType = deliverType;
    }
}
