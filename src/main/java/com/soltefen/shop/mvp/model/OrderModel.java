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

    public Observable<BaseResponse<CreateOrderInfo>> createOrder(int keywords, long addressId, long orderByColumn, int pageNum) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).createOrder(keywords, addressId, orderByColumn, pageNum);
    }

    /**
     * Arguments are forwarded positionally to OrderApi.submitOrder, including the createOrder and
     * createCoupons strings, integral and score; their order must match that method.
     */
    public Observable<BaseResponse<String>> submitOrder(int keywords, long addressId, long orderByColumn, long pageNum, String createOrder, String createCoupons, int integral, float score) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).submitOrder(keywords, addressId, orderByColumn, pageNum, createOrder, createCoupons, integral, score);
    }

    public Observable<BaseResponse<CreateGroupOrderInfo>> createGroupOrder(long addressId, long orderByColumn, int pageNum) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).createGroupOrder(addressId, orderByColumn, pageNum);
    }

    /**
     * Inserts the fixed string "groups" as the fourth argument of submitGroupOrder, between
     * orderByColumn and createTeam, so callers never supply it.
     */
    public Observable<BaseResponse<String>> payGroupOrder(long addressId, long categoryId, long orderByColumn, String createTeam, String createCoupons, int integral) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).submitGroupOrder(addressId, categoryId, orderByColumn, "groups", createTeam, createCoupons, integral);
    }

    public Observable<BaseListResponse<OrderBean>> loadOrderList(int keywords, int pageNum) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getOrderList(keywords, pageNum);
    }

    public Observable<BaseResponse<OrderDetailInfo>> loadOrderDetail(long orderId) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getOrderDetail(orderId);
    }

    /**
     * Sends orderId and the given status string to the API's cancelOrder endpoint.
     */
    public Observable<BaseResponse> updateOrderStatus(long orderId, String status) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).cancelOrder(orderId, status);
    }

    /**
     * Sends only orderId, to the API's finishOrder endpoint.
     */
    public Observable<BaseResponse> cancelOrder(long orderId) {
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
