/*
 * Member account requests: profile, pictures, cards, addresses, balance, team and gifts. Every
 * method passes MemberApi.class to obtainRetrofitService, calls one MemberApi method and returns its Observable
 * without subscribing, so each request runs only when a caller subscribes. Only addCard and
 * addAddress change their input first: they convert a bean into a map before sending it. All other
 * arguments pass through in the order given, so any change to a MemberApi signature has to be
 * matched here.
 */
package com.soltefen.user.mvp.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.soltefen.user.mvp.model.api.MemberApi;
import com.soltefen.user.mvp.model.entity.BalanceRecordBean;
import com.soltefen.user.mvp.model.entity.CardBean;
import com.soltefen.user.mvp.model.entity.CommissionInfo;
import com.soltefen.user.mvp.model.entity.MyTeamInfo;
import com.soltefen.user.mvp.model.entity.PersonalCenterInfo;
import com.soltefen.user.mvp.model.entity.PictureBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.entity.GiftRecordBean;
import me.jessyan.armscomponent.commonsdk.entity.ReceiveAddressBean;
import me.jessyan.armscomponent.commonsdk.entity.UserBean;
import me.jessyan.armscomponent.commonsdk.http.BaseListResponse;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.GsonFactory;

public class UserModel extends BaseModel {

    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<BaseResponse<PersonalCenterInfo>> fetchPersonalCenter() {
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).getPersonalCenter();
    }

    public Observable<BaseResponse> updateRemark(String imId, String remarkName) {
        // The IM id selects the member whose remark name is set.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).setRemarkName(imId,remarkName);
    }

    public Observable<BaseResponse<UserBean>> fetchUserInfo(long userId, String imId) {
        // Calls getMemberDetail with the member id and the IM id.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).getMemberDetail(userId,imId);
    }

    public Observable<BaseResponse<List<PictureBean>>> fetchPictureList(long id, int page) {
        // Paged by page number for the member with the given id.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).getPictures(id, page);
    }

    public Observable<BaseResponse<List<PictureBean>>> uploadPicture(String picture) {
        // Calls uploadPicture with the picture text and returns the resulting picture list.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).uploadPicture(picture);
    }

    public Observable<BaseResponse> deletePicture(String filename) {
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).deletePicture(filename);
    }

    public Observable<BaseResponse> cancelAttention(long id) {
        // Calls cancelAttention with the id.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).cancelAttention(id);
    }

    public Observable<BaseResponse> updateUser(UserBean user) {
        // Reads only the nickname and avatar URL from user, so other fields are not sent. A null
        // user throws NullPointerException here before any request is built.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).submitInfo(user.getNickname(),user.getAvatarUrl());
    }

    public Observable<BaseResponse> editPayPassword(String phone,String captcha,String payPassword) {
        // Passes phone, captcha and payPassword to editPayPassword in that order.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).editPayPassword(phone,captcha,payPassword);
    }

    // the second value is sent twice
    public Observable<BaseResponse> updatePassword(String password,String confirmation) {
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).editPassword(password,confirmation,confirmation);
    }

    public Observable<BaseResponse> bindMobileNumber(String mobile,String code) {
        // The mobile number and the code go to bindMobile as they are.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).bindMobile(mobile,code);
    }

    public Observable<BaseResponse> submitRealName(String realName, String idNumber,String frontImage,String backImage) {
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).submitIdentity(realName,idNumber,frontImage,backImage);
    }

    public Observable<BaseListResponse<CardBean>> fetchCardList(int bankType, int page) {
        // Filtered by bank type and paged by page, and the result is a BaseListResponse.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).getBankCards(bankType, page);
    }

    public Observable<BaseResponse> addCard(CardBean card) {
        String value = new Gson().toJson(card);
        // The card is written to JSON with a default Gson, which leaves out null fields, and then
        // read back into a HashMap. For example, a card whose only non-null field is a name
        // produces a map with just that one key. The keys are the names Gson gives the fields.
        Map<String,String> map = GsonFactory.createGson().fromJson(value, HashMap.class);
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).submitBank(map);
    }

    public Observable<BaseResponse> deleteCard(long id) {
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).deleteBankCard(id);
    }

    public Observable<BaseResponse<JsonObject>> fetchAddressList(int page) {
        // Calls getAddressList with the page and returns an untyped JsonObject.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).getAddressList(page);
    }

    public Observable<BaseResponse> addAddress(ReceiveAddressBean address) {
        String value = new Gson().toJson(address);
        // Same round trip as addCard: null fields of the address are left out, so the map holds
        // only the set fields.
        Map<String,String> map = GsonFactory.createGson().fromJson(value, HashMap.class);
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).submitAddress(map);
    }

    public Observable<BaseResponse> deleteAddress(long id) {
        // Calls deleteAddress with the id.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).deleteAddress(id);
    }

    public Observable<BaseListResponse<BalanceRecordBean>> fetchBalanceRecords(int type, int page) {
        // Filtered by type and paged by page, returned as a BaseListResponse.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).getBalanceRecords(type, page);
    }

    public Observable<BaseResponse<CommissionInfo>> fetchCommission() {
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).getCommission();
    }

    public Observable<BaseResponse<List<UserBean>>> fetchTeamMembers(int type, String keyword, int page) {
        // Sends type, keyword and page to listAllMembers.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).listAllMembers(type, keyword, page);
    }

    public Observable<BaseResponse<List<GiftRecordBean>>> fetchGiftRecords(int page) {
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).getGiftSongLog(page);
    }

    public Observable<BaseResponse<List<GiftRecordBean>>> fetchGiftRecordsByUser(long userId, int page) {
        // Calls getGiftReceiveLog, filtered by userId and paged.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).getGiftReceiveLog(userId,page);
    }

    public Observable<BaseResponse<List<UserBean>>> fetchUsersByName(String username) {
        // Calls searchMembers with one username string, without paging.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).searchMembers(username);
    }

    public Observable<BaseResponse> submitPasswordUpdate(String old_password, String new_password) {
        // The old and new passwords are sent as given, with no check that they differ.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).submitPasswordUpdate(old_password,new_password);
    }

    public Observable<BaseResponse<MyTeamInfo>> fetchMyTeam(int page) {
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).getTeam(page);
    }

    public Observable<BaseResponse<Integer>> fetchTeamCount() {
        // Calls getTeamCount and returns its Integer body.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).getTeamCount();
    }

}
