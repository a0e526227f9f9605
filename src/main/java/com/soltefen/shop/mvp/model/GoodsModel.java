/*
 * Wraps the goods endpoints of GoodsApi for presenters: each method asks the repository manager
 * for the Retrofit service and returns its Observable unchanged, so no request is sent until the
 * caller subscribes, and threading and error handling stay with the caller. The model keeps no
 * state beyond the inherited repository manager, so its methods can be called in any order.
 */
package com.soltefen.shop.mvp.model;

import com.google.gson.JsonObject;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.soltefen.shop.mvp.model.api.GoodsApi;
import com.soltefen.shop.mvp.model.entity.CommentBean;
import com.soltefen.shop.mvp.model.entity.GoodsBean;
import com.soltefen.shop.mvp.model.entity.GoodsClassifyBean;
import com.soltefen.shop.mvp.model.entity.GoodsCommentInfo;
import com.soltefen.shop.mvp.model.entity.GoodsOptionInfo;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.BaseListResponse;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

public class GoodsModel extends BaseModel {
    public GoodsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<BaseResponse<List<GoodsClassifyBean>>> loadGoodsClassify() {
        return mRepositoryManager.obtainRetrofitService(GoodsApi.class).getCategoryList();
    }

    /**
     * Parameters are forwarded positionally to getGoodsList, so their order here must match that
     * API method; keywords is a long here.
     */
    public Observable<BaseListResponse<GoodsBean>> loadGoodsList(long keywords, String categoryId, String userId, String orderByColumn, int pageNum) {
        return mRepositoryManager.obtainRetrofitService(GoodsApi.class).getGoodsList(keywords, categoryId, userId, orderByColumn, pageNum);
    }

    /**
     * Returns the detail as a raw JsonObject rather than a typed bean, leaving parsing to the
     * caller; both id and goodscode are sent.
     */
    public Observable<BaseResponse<JsonObject>> loadGoodsJson(long id, String goodscode) {
        return mRepositoryManager.obtainRetrofitService(GoodsApi.class).getGoodsDetail(id, goodscode);
    }

    public Observable<BaseResponse<GoodsOptionInfo>> loadGoodsOption(long goodsId) {
        return mRepositoryManager.obtainRetrofitService(GoodsApi.class).getGoodsPicker(goodsId);
    }

    public Observable<BaseResponse<GoodsCommentInfo>> loadGoodsComments(long goodsId) {
        return mRepositoryManager.obtainRetrofitService(GoodsApi.class).getGoodsComments(goodsId);
    }

    public Observable<BaseListResponse<CommentBean>> loadCommentList(long goodsId, String filterType, int listType) {
        return mRepositoryManager.obtainRetrofitService(GoodsApi.class).getCommentList(goodsId, filterType, listType);
    }

    /**
     * Queries a single SKU through checkGoods and reuses GoodsOptionInfo as the result type.
     */
    public Observable<BaseResponse<GoodsOptionInfo>> loadGoodsOptionDetail(long skuId) {
        return mRepositoryManager.obtainRetrofitService(GoodsApi.class).checkGoods(skuId);
    }

    /**
     * Delegates to getGroupGoodsList, passing userId and listType in that order.
     */
    public Observable<BaseListResponse<GoodsBean>> loadGoodsByCategory(long userId, int listType) {
        return mRepositoryManager.obtainRetrofitService(GoodsApi.class).getGroupGoodsList(userId, listType);
    }
}
