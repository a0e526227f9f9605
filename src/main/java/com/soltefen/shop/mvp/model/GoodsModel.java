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
     * API method; categoryId is a long here.
     */
    public Observable<BaseListResponse<GoodsBean>> loadGoodsList(long categoryId, String keyword, String order, String by, int page) {
        return mRepositoryManager.obtainRetrofitService(GoodsApi.class).getGoodsList(categoryId, keyword, order, by, page);
    }

    /**
     * Returns the detail as a raw JsonObject rather than a typed bean, leaving parsing to the
     * caller; both goodsId and type are sent.
     */
    public Observable<BaseResponse<JsonObject>> loadGoodsJson(long goodsId, String type) {
        return mRepositoryManager.obtainRetrofitService(GoodsApi.class).getGoodsDetail(goodsId, type);
    }

    public Observable<BaseResponse<GoodsOptionInfo>> loadGoodsOption(long goodsId) {
        return mRepositoryManager.obtainRetrofitService(GoodsApi.class).getGoodsPicker(goodsId);
    }

    public Observable<BaseResponse<GoodsCommentInfo>> loadGoodsComments(long goodsId) {
        return mRepositoryManager.obtainRetrofitService(GoodsApi.class).getGoodsComments(goodsId);
    }

    public Observable<BaseListResponse<CommentBean>> loadCommentList(long goodsId, String level, int page) {
        return mRepositoryManager.obtainRetrofitService(GoodsApi.class).getCommentList(goodsId, level, page);
    }

    /**
     * Queries a single SKU through checkGoods and reuses GoodsOptionInfo as the result type.
     */
    public Observable<BaseResponse<GoodsOptionInfo>> loadGoodsOptionDetail(long goodsId) {
        return mRepositoryManager.obtainRetrofitService(GoodsApi.class).checkGoods(goodsId);
    }

    /**
     * Delegates to getGroupGoodsList, passing categoryId and page in that order.
     */
    public Observable<BaseListResponse<GoodsBean>> loadGoodsByCategory(long categoryId, int page) {
        return mRepositoryManager.obtainRetrofitService(GoodsApi.class).getGroupGoodsList(categoryId, page);
    }
}
