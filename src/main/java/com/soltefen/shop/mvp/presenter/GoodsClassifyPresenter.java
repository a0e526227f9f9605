/*
 * Loads the goods category list and feeds the same list to two adapters, one for the top-level
 * categories and one for the sub-categories. initDatas is tied to the ON_CREATE lifecycle event,
 * and loadClassifies can also be called directly to reload. A failed response only shows the
 * server message and leaves the adapters' current data in place.
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.shop.mvp.contract.GoodsClassifyContract;
import com.soltefen.shop.mvp.model.GoodsModel;
import com.soltefen.shop.mvp.model.entity.GoodsClassifyBean;
import com.soltefen.shop.mvp.ui.adapter.GoodsClassifyAdapter;
import com.soltefen.shop.mvp.ui.adapter.GoodsSubClassifyAdapter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class GoodsClassifyPresenter extends BasePresenter<IModel, GoodsClassifyContract.GoodsClassifyView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    GoodsClassifyAdapter classifyAdapter;
    @Inject
    GoodsSubClassifyAdapter subClassifyAdapter;

    @Inject
    GoodsModel goodsModel;

    /**
     * Checked by initDatas before it loads; it starts false.
     */
    private boolean isLoaded = false;

    @Inject
    public GoodsClassifyPresenter(GoodsClassifyContract.GoodsClassifyView view) {
        super(view);
    }

    /**
     * Fires only if the presenter is added as an observer of a lifecycle, and then when that
     * lifecycle reaches ON_CREATE.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void initDatas() {
        if (!isLoaded) {
            loadClassifies();
        }
    }

    public void loadClassifies() {
        goodsModel.loadGoodsClassify()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    public void handleResponse(BaseResponse<List<GoodsClassifyBean>> response) {
                        if (response.isSuccess()) {
                            List<GoodsClassifyBean> classifies = response.getResult();
                            // Both adapters receive the same list instance from one request, so
                            // they are filled together and never from different responses.
                            classifyAdapter.setNewData(classifies);
                            subClassifyAdapter.setNewData(classifies);
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected references are released after the base cleanup; the adapters and model are left
        // as they are.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
