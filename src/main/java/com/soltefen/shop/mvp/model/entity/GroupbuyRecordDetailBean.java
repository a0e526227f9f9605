/*
 * Read-only commission entry; money is a float, so sums round: adding 0.1f ten times gives
 * 1.0000001, not 1.
 */
package com.soltefen.shop.mvp.model.entity;

import java.io.Serializable;

/**
 * @描述: 拼团记录详情的一条佣金记录: 说明、时间和金额
 */
public class GroupbuyRecordDetailBean implements Serializable {
    private String title;
    private String createTime;
    private float money;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public float getMoney() {
        return money;
    }
}
