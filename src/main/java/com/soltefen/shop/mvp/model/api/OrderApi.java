package com.soltefen.shop.mvp.model.api;

import com.soltefen.shop.mvp.model.entity.CommentPageInfo;
import com.soltefen.shop.mvp.model.entity.CreateGroupOrderInfo;
import com.soltefen.shop.mvp.model.entity.CreateOrderInfo;
import com.soltefen.shop.mvp.model.entity.OrderBean;
import com.soltefen.shop.mvp.model.entity.OrderDetailInfo;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.BaseListResponse;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/***
 * 订单相关
 */
public interface OrderApi {

    /*****
     * 我的订单
     * @param orderState
     * @param pageNum
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=order.get_list")
    Observable<BaseListResponse<OrderBean>> getOrderList(
            @Field("status") int orderState,
            @Field("page") int pageNum);

    /*****
     *创建订单
     * @param fromCart
     * @param goodsId
     * @param specId
     * @param total
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.order.create")
    Observable<BaseResponse<CreateOrderInfo>> createOrder(
            @Field("fromcart") int fromCart,
            @Field("id") long goodsId,
            @Field("optionid") long specId,
            @Field("total") int total);
    /*****
     *提交订单
     * @param fromCart
     * @param goodsId
     * @param specId
     * @param receiverId
     * @param payType
     * @param remark
     * @param useCredit
     * @param creditNum
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=order.create.submit")
    Observable<BaseResponse<String>> submitOrder(
            @Field("fromcart")int fromCart,
            @Field("id")long goodsId,
            @Field("optionid")long specId,
            @Field("addressid")long receiverId,
            @Field("paytype")String payType,
            @Field("remark")String remark,
            @Field("deduct")int useCredit,
            @Field("deductCredit")float creditNum);

    /****
     * 获取订单信息
     * @param orderId
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.order.index.detail")
    Observable<BaseResponse<OrderDetailInfo>> getOrderDetail(@Field("id") long orderId);

    /*****
     * 在团购专区创建团购订单
     * @param goodsId
     * @param specId
     * @param total
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.groups.autoOrder")
    Observable<BaseResponse<CreateGroupOrderInfo>> createGroupOrder(
            @Field("ids") long goodsId,
            @Field("optionid") long specId,
            @Field("total") int total);

    /*****
     * 团购商品提交订单
     * @param goodsId
     * @param specId
     * @param receiverId
     * @param type
     * @param payType
     * @param remark
     * @param operation
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.groups.autoOrder.submit")
    Observable<BaseResponse<String>> submitGroupOrder(
            @Field("ids") long goodsId,
            @Field("optionid") long specId,
            @Field("aid") long receiverId,
            @Field("type") String type,
            @Field("payType") String payType,
            @Field("remark") String remark,
            @Field("status") int operation);

    /****
     * 取消订单
     * @param orderId
     * @param remark
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=order.op.cancel")
    Observable<BaseResponse> cancelOrder(
            @Field("id") long orderId,
            @Field("remark") String remark);

    /****
     *获取支付参数
     * @param orderId 订单号
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.payapi")
    Observable<BaseResponse<String>> getPayment(@Field("ordersn") String orderId);

    /****
     * 确认收货
     * @param orderId
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=order.op.finish")
    Observable<BaseResponse> finishOrder(@Field("id") long orderId);

    /**
     * 提交评论
     * @param orderId
     * @param commentImgs
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.order.comment.submit")
    Observable<BaseResponse> submitOrderComment(@Field("orderid") long orderId,
                                                @Field("comments") String commentImgs);

    /***
     * 获取评论页面
     * @param orderId
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.order.comment")
    Observable<BaseResponse<CommentPageInfo>> getOrderComments(@Field("id")long orderId);

}
