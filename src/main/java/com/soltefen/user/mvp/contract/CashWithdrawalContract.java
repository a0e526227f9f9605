/*
 * View contract for cash withdrawal. It receives a CashWithdrawalInfo and is told when the password
 * check has passed and when the withdrawal has been submitted.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.CashWithdrawalInfo;

public interface CashWithdrawalContract {
    //对于经常使用的关于UI的方法可以定义到BalanceWithdrawalView中,如显示隐藏进度条,和显示文字消息
    interface BalanceWithdrawalView extends IView {

        void showCashWithdrawal(CashWithdrawalInfo cashWithdrawalInfo);
        void onPasswordChecked();

        void onWithdrawalSubmitted();

    }
}
