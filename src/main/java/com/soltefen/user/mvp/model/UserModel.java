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

    public Observable<BaseResponse> updateProfile(String remarkName, String json) {
        // Both strings go to setRemarkName, remarkName first and json second.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).setRemarkName(remarkName,json);
    }

    public Observable<BaseResponse<UserBean>> fetchUserInfo(long id, String locationName) {
        // Calls getMemberDetail with the member id and a location name.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).getMemberDetail(id,locationName);
    }

    public Observable<BaseResponse<List<PictureBean>>> fetchPictureList(long id, int page) {
        // Paged by page number for the member with the given id.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).getPictures(id, page);
    }

    public Observable<BaseResponse<List<PictureBean>>> fetchPictureListByName(String filename) {
        // Calls uploadPicture with the filename and returns the resulting picture list.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).uploadPicture(filename);
    }

    public Observable<BaseResponse> deletePicture(String filename) {
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).deletePicture(filename);
    }

    public Observable<BaseResponse> removeItem(long id) {
        // Calls cancelAttention with the id.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).cancelAttention(id);
    }

    public Observable<BaseResponse> updateUser(UserBean user) {
        // Reads only the nickname and avatar URL from user, so other fields are not sent. A null
        // user throws NullPointerException here before any request is built.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).submitInfo(user.getNickname(),user.getAvatarUrl());
    }

    public Observable<BaseResponse> updateAccountInfo(String password,String name,String mobile) {
        // Passes password, name and mobile to editPayPassword in that order.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).editPayPassword(password,name,mobile);
    }

    // the second value is sent twice
    public Observable<BaseResponse> updatePayPassword(String password,String confirmation) {
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).editPassword(password,confirmation,confirmation);
    }

    public Observable<BaseResponse> bindMobileNumber(String mobile,String code) {
        // The mobile number and the code go to bindMobile as they are.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).bindMobile(mobile,code);
    }

    public Observable<BaseResponse> submitRealName(String idNumber, String cardPath,String reversePath,String name) {
        // Argument order changes from the MemberApi call: idNumber, cardPath, reversePath, then
        // name.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).submitIdentity(idNumber,cardPath,reversePath,name);
    }

    public Observable<BaseListResponse<CardBean>> fetchCardList(int limit, int page) {
        // Uses limit and page for paging, and the result is a BaseListResponse.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).getBankCards(limit, page);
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

    public Observable<BaseResponse<JsonObject>> fetchOrderDetail(int address_id) {
        // Calls getAddressList with address_id and returns an untyped JsonObject.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).getAddressList(address_id);
    }

    public Observable<BaseResponse> addAddress(ReceiveAddressBean address) {
        String value = new Gson().toJson(address);
        // Same round trip as addCard: null fields of the address are left out, so the map holds
        // only the set fields.
        Map<String,String> map = GsonFactory.createGson().fromJson(value, HashMap.class);
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).submitAddress(map);
    }

    public Observable<BaseResponse> setDefaultAddress(long id) {
        // Calls deleteAddress with the id.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).deleteAddress(id);
    }

    public Observable<BaseListResponse<BalanceRecordBean>> fetchBalanceRecords(int limit, int page) {
        // Paged by limit and page, returned as a BaseListResponse.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).getBalanceRecords(limit, page);
    }

    public Observable<BaseResponse<CommissionInfo>> fetchCommission() {
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).getCommission();
    }

    public Observable<BaseResponse<List<UserBean>>> fetchTeamMembers(int account_type, String keyword, int page) {
        // Sends account_type, keyword and page to listAllMembers.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).listAllMembers(account_type, keyword, page);
    }

    public Observable<BaseResponse<List<GiftRecordBean>>> fetchGiftRecords(int page) {
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).getGiftSongLog(page);
    }

    public Observable<BaseResponse<List<GiftRecordBean>>> fetchGiftRecordsByUser(long strategy_id, int page) {
        // Calls getGiftReceiveLog, filtered by strategy_id and paged.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).getGiftReceiveLog(strategy_id,page);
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

    public Observable<BaseResponse<Integer>> fetchUnreadCount() {
        // Calls getTeamCount and returns its Integer body.
        return mRepositoryManager.obtainRetrofitService(MemberApi.class).getTeamCount();
    }

}
