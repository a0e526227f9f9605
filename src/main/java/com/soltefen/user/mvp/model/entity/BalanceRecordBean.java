/*
 * Serializable line of a balance or commission record, built without a constructor; type has only
 * a getter, while title, money and time can also be set.
 */
package com.soltefen.user.mvp.model.entity;

import java.io.Serializable;

/**
 * @描述: 余额/佣金明细 (type 0 为金额, 其它为积分)
 */
public class BalanceRecordBean implements Serializable {
    private int type;
    private String title;
    /**
     * A float holds the amount only approximately, so sums of many lines can drift in the last
     * digits.
     */
    private float money;
    private String time;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
