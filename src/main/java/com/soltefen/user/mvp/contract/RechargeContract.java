/*
 * View contract for the recharge screen, which is given either the loaded RechargeInfo or an error
 * message.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.RechargeInfo;

public interface RechargeContract {
    interface RechargeView extends IView {
        void showRechargeInfo(RechargeInfo rechargeInfo);

        void showError(String msg);
    }
}
