/*
 * View contract for commission data. It receives a CommissionInfo, can show an empty state, and
 * has two separate progress-hiding calls.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.CommissionInfo;

public interface CommissionContract {
    interface BalanceListView extends IView {
        void showCommission(CommissionInfo commissionInfo);

        void dismissProgress();

        void hideProgressBar();

        void showEmpty();

    }

}
