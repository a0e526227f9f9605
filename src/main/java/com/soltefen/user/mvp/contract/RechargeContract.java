/*
 * View contract for the recharge screen, which is given either the loaded RechargeInfo or an error
 * message.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.c_2;
import com.soltefen.user.mvp.model.entity.RechargeInfo;

public interface RechargeContract {
    interface RechargeView extends c_2 {
        void showRechargeInfo(RechargeInfo yearTotalBean);

        void showError(String msg);
    }
}
