/*
 * Wallet requests for recharge and withdrawal. Each method passes WalletApi.class to obtainRetrofitService, makes
 * one WalletApi call and hands back its Observable unchanged, so subscribing is what triggers the
 * request.
 */
package com.soltefen.user.mvp.model;

import com.google.gson.JsonObject;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.soltefen.user.mvp.model.api.WalletApi;
import com.soltefen.user.mvp.model.entity.CashWithdrawalInfo;
import com.soltefen.user.mvp.model.entity.RechargeInfo;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

public class RechargeModel extends BaseModel {
    public RechargeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<BaseResponse<RechargeInfo>> fetchRechargeInfo() {
        return mRepositoryManager.obtainRetrofitService(WalletApi.class).getRechargeInfo();
    }


    /**
     * The body is a String, and the amount is passed as a float with the pay-way id.
     */
    public Observable<BaseResponse<String>> submitRecharge(int pay_way_id, float money) {
        return mRepositoryManager.obtainRetrofitService(WalletApi.class).submitRecharge(pay_way_id, money);
    }

    public Observable<BaseResponse<CashWithdrawalInfo>> fetchCashWithdrawalInfo(int bankType) {
        // Returns a single CashWithdrawalInfo from getWithdrawInfo for the given bank type.
        return mRepositoryManager.obtainRetrofitService(WalletApi.class).getWithdrawInfo(bankType);
    }

    //发起提现
    public Observable<BaseResponse> submitCashWithdrawal(int account_type, int pay_way_id, long card_id, float money) {
        // Arguments keep the order account_type, pay_way_id, card_id, money expected by
        // submitWithdraw.
        return mRepositoryManager.obtainRetrofitService(WalletApi.class).submitWithdraw(account_type, pay_way_id, card_id, money);
    }

    public Observable<BaseResponse<JsonObject>> fetchWithdrawLog(int page) {
        // Calls getWithdrawLog with the page and returns an untyped JsonObject, so callers must read
        // fields by name.
        return mRepositoryManager.obtainRetrofitService(WalletApi.class).getWithdrawLog(page);
    }
}
