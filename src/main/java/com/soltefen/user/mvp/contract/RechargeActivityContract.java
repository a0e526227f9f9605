/*
 * View contract for the recharge activity, which receives a RechargeInfo and exposes its host
 * Activity.
 */
package com.soltefen.user.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.RechargeInfo;

public interface RechargeActivityContract {
    interface RechargeActivityView extends IView {
        void showRechargeInfo(RechargeInfo rechargeInfo);

        Activity getActivity();

    }
}
