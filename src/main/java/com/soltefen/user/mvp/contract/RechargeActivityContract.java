/*
 * View contract for the recharge activity, which receives a RechargeInfo and exposes its host
 * Activity.
 */
package com.soltefen.user.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.c_2;
import com.soltefen.user.mvp.model.entity.RechargeInfo;

public interface RechargeActivityContract {
    interface RechargeActivityView extends c_2 {
        void showRechargeInfo(RechargeInfo mrechargeInfo);

        Activity getActivity();

    }
}
