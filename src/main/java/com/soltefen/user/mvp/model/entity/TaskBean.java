/*
 * Describes one ad-watching task: an icon URL, an ad code id, ad type and platform strings, a
 * title, an id, a watch limit with the count already watched, and a coin reward.
 * TaskStatisticsInfo holds these records in its advert_log list.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaskBean implements Serializable {
    @SerializedName(value = "thumb")
    private String iconUrl;

    @SerializedName(value = "advert_id")
    private String codeId;

    @SerializedName(value = "type")
    private String adType;

    /**
     * id and title carry no annotation, so Gson's default naming reads them from keys named id and
     * title.
     */
    private long id;

    private String title;

    @SerializedName(value = "advert_demo")
    private String adPlatform;

    /**
     * watch_limit and click_num are stored as two independent ints, and nothing here keeps
     * watchedCount at or below watchLimit. A caller computing remaining views, such as 5 − 3 = 2,
     * gets a negative result when the count exceeds the limit.
     */
    @SerializedName(value = "watch_limit")
    private int watchLimit;

    @SerializedName(value = "click_num")
    private int watchedCount;

    @SerializedName(value = "coin")
    private float balance;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public int getWatchLimit() {
        return watchLimit;
    }

    public void setWatchLimit(int watchLimit) {
        this.watchLimit = watchLimit;
    }

    public int getWatchedCount() {
        return watchedCount;
    }

    public void setWatchedCount(int watchedCount) {
        this.watchedCount = watchedCount;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }
}
