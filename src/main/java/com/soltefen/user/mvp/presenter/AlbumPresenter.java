/*
 * Loads pages of pictures for one album into the injected list adapter. A refresh replaces the
 * adapter data and a load-more appends to it. setAlbumId stores the album and starts a refresh as
 * long as no load has succeeded yet. page is the next page to request: a refresh resets it to 1
 * and each successful response moves it forward. The view's refresh or load-more indicator is
 * finished however the request ends.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.utils.RxLifecycleUtils;
import com.soltefen.user.mvp.contract.AlbumContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.PictureBean;
import com.soltefen.user.mvp.ui.adapter.AlibumListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 有关presenter的功能都放到这个类处理,如操作model,view;或者其他操作
 * </p>
 */
@FragmentScope
public class AlbumPresenter extends BasePresenter<IModel, AlbumContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    UserModel userModel;
    @Inject
    AlibumListAdapter adapter;

    /**
     * Read by every loadPictures call; it is only set through setAlbumId, so that call has to come
     * first.
     */
    private long albumId;
    /**
     * Becomes true after the first successful response. From then on setAlbumId only changes
     * albumId, so switching albums does not reload by itself.
     */
    private boolean loaded = false;
    private int page = 0;

    @Inject
    public AlbumPresenter(AlbumContract.View rootView) {
        super(rootView);
    }


    public void setAlbumId(long id) {
        this.albumId = id;
        if(!loaded){
            loadPictures(true);
        }
    }

    public void loadPictures(boolean refresh){
        if(refresh){
            // A refresh requests page 1 and a success moves page to 2. The next load-more then
            // requests 2 and moves it to 3. A failed response leaves page unchanged, so a retry
            // asks for the same page.
            page = 1;
        }
        userModel.fetchPictureList(albumId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if(refresh){
                        mRootView.finishRefresh();
                    }else{
                        mRootView.finishLoadMore();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler){
                    @Override
                    public void onNext(Object result) {
                        handleResult((BaseResponse<List<PictureBean>>) result);
                    }

                    public void handleResult(BaseResponse<List<PictureBean>> response) {
                        if(response.isSuccess()){
                            loaded = true;
                            page++;
                            List<PictureBean> list = response.getResult();
                            if(refresh){ // 下拉刷新
                                // Refresh replaces the adapter contents with this page, while
                                // load-more appends it after the rows already shown.
                                adapter.setNewData(list);
                            }else{ // 加载更多
                                adapter.addData(list);
                            }
                        }else{
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected helpers are cleared; userModel and the adapter are
        // kept.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
