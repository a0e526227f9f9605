/*
 * Collects task earnings: a price figure, today's income and the list of TaskBean records read
 * from advert_log.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TaskStatisticsInfo implements Serializable {
    /**
     * Without an annotation, Gson reads this from a key named price; a missing key leaves it at 0.
     */
    private float price;

    //今日收益
    @SerializedName(value = "today_price")
    private float todayPrice;

    @SerializedName(value = "advert_log")
    private List<TaskBean> taskList;

    public List<TaskBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskBean> taskList) {
        this.taskList = taskList;
    }

    public float getTodayPrice() {
        return todayPrice;
    }

    public void setTodayPrice(float todayPrice) {
        this.todayPrice = todayPrice;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
