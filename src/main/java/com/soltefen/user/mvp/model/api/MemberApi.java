/*
 * Declares the Retrofit endpoints behind the member screens: personal center, team, member lists
 * and detail, remark names, pictures, gift and balance logs, bank cards, addresses, identity,
 * phone binding and passwords. Every method returns an RxJava Observable of a response wrapper.
 * Paged lists take a page field, but some come back as BaseListResponse and others as BaseResponse
 * of a List, so callers unwrap them differently. Methods with no @Field leave out @FormUrlEncoded,
 * because Retrofit rejects a form-encoded method that has no fields.
 */
package com.soltefen.user.mvp.model.api;

import com.google.gson.JsonObject;
import com.soltefen.user.mvp.model.entity.BalanceRecordBean;
import com.soltefen.user.mvp.model.entity.CardBean;
import com.soltefen.user.mvp.model.entity.CommissionInfo;
import com.soltefen.user.mvp.model.entity.MyTeamInfo;
import com.soltefen.user.mvp.model.entity.PersonalCenterInfo;
import com.soltefen.user.mvp.model.entity.PictureBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.entity.GiftRecordBean;
import me.jessyan.armscomponent.commonsdk.entity.UserBean;
import me.jessyan.armscomponent.commonsdk.http.BaseListResponse;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MemberApi {
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.member.index")
    Observable<BaseResponse<PersonalCenterInfo>> getPersonalCenter();

    /**
     * The team count arrives as a bare Integer in data, not as a list.
     */
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.member.team.userTeam")
    Observable<BaseResponse<Integer>> getTeamCount();

    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.member.team")
    Observable<BaseResponse<MyTeamInfo>> getTeam(@Field("page") int page);

    /**
     * type, keyword and page are all form fields. Retrofit drops a null keyword from the body
     * rather than sending it.
     */
    @FormUrlEncoded
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.member.all_list")
    Observable<BaseResponse<List<UserBean>>> listAllMembers(@Field("type") int type, @Field("keyword") String keyword, @Field("page") int page);

    @FormUrlEncoded
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.member.search")
    Observable<BaseResponse<List<UserBean>>> searchMembers(@Field("keyword") String keyword);

    /**
     * hx_id selects the member whose remark name is set. The raw BaseResponse type gives the
     * caller no typed data.
     */
    @FormUrlEncoded
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.other.sysremark")
    Observable<BaseResponse> setRemarkName(@Field("hx_id") String hx_id, @Field("remarkname") String remarkname);

    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.member.bank.paylist")
    Observable<BaseListResponse<CardBean>> getBankCards(@Field("banktype") int banktype, @Field("page") int page);

    @FormUrlEncoded
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.gift.song_log")
    Observable<BaseResponse<List<GiftRecordBean>>> getGiftSongLog(@Field("page") int page);//NOTE 赠送记录

    /**
     * Received gifts are looked up for the given uid, while getGiftSongLog takes only a page.
     */
    @FormUrlEncoded
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.gift.receive_log")
    Observable<BaseResponse<List<GiftRecordBean>>> getGiftReceiveLog(@Field("uid") long uid, @Field("page") int page);//NOTE 收到的礼物

    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.member.log.get_list")
    Observable<BaseListResponse<BalanceRecordBean>> getBalanceRecords(@Field("type") int type, @Field("page") int page);

    @FormUrlEncoded
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.member.qx_attention")
    Observable<BaseResponse> cancelAttention(@Field("id") long id);//NOTE 取关

    @FormUrlEncoded
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.member.see_picture")
    Observable<BaseResponse<List<PictureBean>>> getPictures(@Field("uid") long uid, @Field("page") int page);

    /**
     * Both uid and hx_id are sent, and Retrofit drops a null hx_id from the form body.
     */
    @FormUrlEncoded
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.member.detail")
    Observable<BaseResponse<UserBean>> getMemberDetail(@Field("uid") long uid, @Field("hx_id") String hx_id);

    /**
     * The picture id is a String here, unlike the long ids used for bank cards and addresses.
     */
    @FormUrlEncoded
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.member.delete_picture")
    Observable<BaseResponse> deletePicture(@Field("id") String id);

    /**
     * picture goes out as one text form field. No multipart file part is built, so the caller must
     * supply the text value itself.
     */
    @FormUrlEncoded
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.member.upload_picture")
    Observable<BaseResponse<List<PictureBean>>> uploadPicture(@Field("picture") String picture);

    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.member.info.submit")
    Observable<BaseResponse> submitInfo(@Field("nickname") String nickname, @Field("avatar") String avatar);

    /**
     * pwd, pwd1 and pwd2 go out as three separate form fields, in parameter order.
     */
    @FormUrlEncoded
    @POST("api/edit_pwd")
    Observable<BaseResponse> editPassword(@Field("pwd") String pwd, @Field("pwd1") String pwd1, @Field("pwd2") String pwd2);

    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.member.ldentity")
    Observable<BaseResponse> submitIdentity(@Field("realname") String realname, @Field("card") String card,
                                      @Field("cardzimage") String cardzimage, @Field("cardfimage") String cardfimage);

    /**
     * Each map entry becomes one form field. Retrofit throws IllegalArgumentException for a null
     * map or for any null key or value, so every entry must be filled.
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.member.bank")
    Observable<BaseResponse> submitBank(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.member.bank.delbank")
    Observable<BaseResponse> deleteBankCard(@Field("bid") long bid);

    /**
     * The address list arrives as a raw Gson JsonObject, and the caller parses its layout.
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.member.address.get_list")
    Observable<BaseResponse<JsonObject>> getAddressList(@Field("page") int page);//NOTE 地址列表

    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.member.address.delete")
    Observable<BaseResponse> deleteAddress(@Field("id") long id);

    @FormUrlEncoded
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.member.bind_mobile")
    Observable<BaseResponse> bindMobile(@Field("mobile") String mobile, @Field("verifycode") String verifycode);

    /**
     * This path has no index.php query and resolves against the base URL as a bare relative path.
     * phone, captcha and paypassword are sent together.
     */
    @FormUrlEncoded
    @POST("user/edit_pay_pwd")
    Observable<BaseResponse> editPayPassword(@Field("phone") String phone, @Field("captcha")String captcha,
                                             @Field("paypassword") String paypassword);

    /**
     * The same FieldMap rules apply as for submitBank: every key and value must be non-null.
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.member.address.submit")
    Observable<BaseResponse> submitAddress(@FieldMap Map<String, String> params);

    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.member.commission")
    Observable<BaseResponse<CommissionInfo>> getCommission();

    /**
     * The body lists pwd1 before pwd because form fields follow parameter order.
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.member.updpwd.submit")
    Observable<BaseResponse> submitPasswordUpdate(@Field("pwd1") String pwd1, @Field("pwd") String pwd);

}
