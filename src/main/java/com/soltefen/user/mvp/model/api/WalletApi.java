/*
 * Declares Retrofit endpoints for recharge and withdrawal. They read the options for each, submit
 * a recharge or a withdrawal, and page through the withdrawal log, each returning an RxJava
 * Observable of BaseResponse.
 */
package com.soltefen.user.mvp.model.api;

import com.google.gson.JsonObject;
import com.soltefen.user.mvp.model.entity.CashWithdrawalInfo;
import com.soltefen.user.mvp.model.entity.RechargeInfo;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WalletApi {
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.recharge")
    Observable<BaseResponse<RechargeInfo>> getRechargeInfo();

    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.member.withdraw")
    Observable<BaseResponse<CashWithdrawalInfo>> getWithdrawInfo(@Field("banktype") int banktype);

    /**
     * The recharge answer carries a String in data. money goes out in float's string form, so 100f
     * is sent as "100.0".
     */
    @FormUrlEncoded
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.recharge.submit")
    Observable<BaseResponse<String>> submitRecharge(@Field("pay_type") final int paytype, @Field("money") final float money);

    /**
     * The amount in need_money is sent under the field name money, and bid goes out as a decimal
     * long.
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=member.withdraw.submit")
    Observable<BaseResponse> submitWithdraw(@Field("applytype") int applytype, @Field("withtype") int withtype,
                                            @Field("bid") long bid, @Field("money") float need_money);

    /**
     * The log arrives as a raw Gson JsonObject, and the caller reads its fields by hand.
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.member.log.with_list")
    Observable<BaseResponse<JsonObject>> getWithdrawLog(@Field("page") int page);
}
