/*
 * Extends the shared UserBean with personal-center figures read from the same JSON object. It adds
 * three credit balances, taken from credit1, credit2 and credit3, and an OrderQty holding order
 * counts. Gson fills the nested orders object into OrderQty using that class's own annotations, so
 * one reply sets both the balances and the counts. The accessors only store and return values and
 * do no conversion.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import me.jessyan.armscomponent.commonsdk.entity.UserBean;

public class PersonalCenterInfo extends UserBean {

    /**
     * Maps status0 through status3 to four separate order counts. Each is its own int and stays 0
     * when its key is missing, so a zero count may also mean the key was absent.
     */
    public class OrderQty implements Serializable {
        @SerializedName(value = "status0")
        private int waitPaymentQty;

        @SerializedName(value = "status1")
        private int waitDeliveryQty;

        @SerializedName(value = "status2")
        private int waitReceiveQty;

        @SerializedName(value = "status3")
        private int waitEvaluatioQty;

        public int getWaitPaymentQty() {
            return waitPaymentQty;
        }

        public void setWaitPaymentQty(int waitPaymentQty) {
            this.waitPaymentQty = waitPaymentQty;
        }

        public int getWaitDeliveryQty() {
            return waitDeliveryQty;
        }

        public void setWaitDeliveryQty(int waitDeliveryQty) {
            this.waitDeliveryQty = waitDeliveryQty;
        }

        public int getWaitReceiveQty() {
            return waitReceiveQty;
        }

        public void setWaitReceiveQty(int waitReceiveQty) {
            this.waitReceiveQty = waitReceiveQty;
        }

        public int getWaitEvaluatioQty() {
            return waitEvaluatioQty;
        }

        public void setWaitEvaluatioQty(int waitEvaluatioQty) {
            this.waitEvaluatioQty = waitEvaluatioQty;
        }
    }

    @SerializedName(value = "credit1")
    private float integral;

    @SerializedName(value = "credit2")
    private float balance;

    @SerializedName(value = "credit3")
    private float commission;

    /**
     * Null when orders is absent from the reply, so callers check it before reading any count.
     */
    @SerializedName(value = "orders")
    private OrderQty orderQty;

    public OrderQty getOrderQty() {
        return orderQty;
    }

    public void setOrderQty(OrderQty orderQty) {
        this.orderQty = orderQty;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public float getCommission() {
        return commission;
    }

    public void setCommission(float commission) {
        this.commission = commission;
    }

    public float getIntegral() {
        return integral;
    }

    public void setIntegral(float integral) {
        this.integral = integral;
    }
}
