/*
 * Wraps OrderApi for the order flow: creating and submitting normal and group orders, listing and
 * reading orders, changing their state, comments and payment lookup. Every method gets the
 * Retrofit service from the repository manager on each call and returns the Observable without
 * subscribing, so the caller chooses threads and handles errors. submitOrderComments is the only
 * method that transforms its input, turning the comment list into a JSON string before sending.
 */
package com.soltefen.shop.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.soltefen.shop.mvp.model.api.OrderApi;
import com.soltefen.shop.mvp.model.entity.CommentBean;
import com.soltefen.shop.mvp.model.entity.CommentPageInfo;
import com.soltefen.shop.mvp.model.entity.CreateGroupOrderInfo;
import com.soltefen.shop.mvp.model.entity.CreateOrderInfo;
import com.soltefen.shop.mvp.model.entity.OrderBean;
import com.soltefen.shop.mvp.model.entity.OrderDetailInfo;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.BaseListResponse;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.GsonFactory;

public class OrderModel extends BaseModel {
    public OrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<BaseResponse<CreateOrderInfo>> createOrder(int fromCart, long goodsId, long optionId, int total) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).createOrder(fromCart, goodsId, optionId, total);
    }

    /**
     * Arguments are forwarded positionally to OrderApi.submitOrder, including the payType and
     * remark strings, useCredit and deductCredit; their order must match that method.
     */
    public Observable<BaseResponse<String>> submitOrder(int fromCart, long goodsId, long optionId, long addressId, String payType, String remark, int useCredit, float deductCredit) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).submitOrder(fromCart, goodsId, optionId, addressId, payType, remark, useCredit, deductCredit);
    }

    public Observable<BaseResponse<CreateGroupOrderInfo>> createGroupOrder(long goodsId, long optionId, int total) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).createGroupOrder(goodsId, optionId, total);
    }

    /**
     * Inserts the fixed string "groups" as the fourth argument of submitGroupOrder, between
     * addressId and payType, so callers never supply it.
     */
    public Observable<BaseResponse<String>> payGroupOrder(long goodsId, long optionId, long addressId, String payType, String remark, int autoGroup) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).submitGroupOrder(goodsId, optionId, addressId, "groups", payType, remark, autoGroup);
    }

    public Observable<BaseListResponse<OrderBean>> loadOrderList(int status, int pageNum) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getOrderList(status, pageNum);
    }

    public Observable<BaseResponse<OrderDetailInfo>> loadOrderDetail(long orderId) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getOrderDetail(orderId);
    }

    /**
     * Sends orderId and the given remark to the API's cancelOrder endpoint.
     */
    public Observable<BaseResponse> cancelOrder(long orderId, String remark) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).cancelOrder(orderId, remark);
    }

    /**
     * Sends only orderId, to the API's finishOrder endpoint.
     */
    public Observable<BaseResponse> finishOrder(long orderId) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).finishOrder(orderId);
    }

    public Observable<BaseResponse<CommentPageInfo>> loadOrderComment(long orderId) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getOrderComments(orderId);
    }

    public Observable<BaseResponse> submitOrderComments(long orderId, List<CommentBean> commentList) {
        // The whole list is serialized with a Gson from GsonFactory and sent as one string field;
        // an empty list becomes "[]".
        String commentListJson = GsonFactory.createGson().toJson(commentList);
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).submitOrderComment(orderId, commentListJson);
    }

    /**
     * orderId is a String here, while the other order calls take a long.
     */
    public Observable<BaseResponse<String>> queryOrderPayment(String orderId) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getPayment(orderId);
    }
}
