/*
 * Drives an album editing screen: it pages the album's pictures from UserModel into the injected
 * AlibumEditAdapter, uploads picked images and deletes selected ones. Uploading is a chain.
 * doUploadFiles compresses the files through ToolModel. uploadPictures then sends them one at a
 * time, fetching a fresh token from CommonModel before each toolModel.uploadToQiniu call. Once the
 * index reaches the list size, submitUploadedPaths asks the server for the pictures behind the
 * collected result strings and puts them at the top of the adapter. The fields pageIndex, loaded,
 * hasUploaded and uploadedPaths carry state between these asynchronous callbacks, which all run on
 * the main thread.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.utils.RxLifecycleUtils;
import com.soltefen.user.mvp.contract.MyAlbumContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.PictureBean;
import com.soltefen.user.mvp.ui.adapter.AlibumEditAdapter;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.model.ToolModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyAlbumPresenter extends BasePresenter<IModel, MyAlbumContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    CommonModel commonModel;
    @Inject
    ToolModel toolModel;
    @Inject
    UserModel userModel;

    @Inject
    AlibumEditAdapter albumEditAdapter;

    /**
     * Set true after the first successful page. setAlbumId starts a load only while this is still
     * false, so a later album id change does not reload on its own.
     */
    private boolean loaded = false;
    /**
     * Reset by doUploadFiles, as each upload step starts and when the chain ends; set by a
     * successful compress or upload step. finishUpload and hideUploadLoading hide the progress
     * only while it is false, so after a step succeeds the progress stays up for the next step in
     * the chain, and a failed step or the end of the chain hides it.
     */
    private boolean hasUploaded;
    /**
     * Sent with every page request; it stays 0 until setAlbumId runs.
     */
    private long albumId;
    /**
     * Next page to request. A refresh resets it to 1 and each successful response adds 1, so a
     * refresh followed by one load-more asks for pages 1 and then 2.
     */
    private int pageIndex = 0;
    /**
     * doUploadFiles clears it for each batch; each successful upload appends its result string
     * here, in file order, and submitUploadedPaths joins the whole list.
     */
    private List<String> uploadedPaths = new ArrayList<>();

    @Inject
    public MyAlbumPresenter(MyAlbumContract.View view) {
        super(view);
    }

    /**
     * Stores the id and starts a refresh load for it, but only if no page has loaded successfully
     * yet.
     */
    public void setAlbumId(long albumId) {
        this.albumId = albumId;
        if (!loaded) {
            loadPictures(true);
        }
    }

    /**
     * Requests one page on the io scheduler and applies it on the main thread. A refresh replaces
     * the adapter data and a load-more appends to it. pageIndex advances only on success, so a
     * failed load-more asks for the same page next time.
     */
    public void loadPictures(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }
        userModel.fetchPictureList(albumId, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> toggleLoading(refresh))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<PictureBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<PictureBean>> response) {
                        if (response.isSuccess()) {
                            loaded = true;
                            pageIndex++;
                            List<PictureBean> pictureBeanList = response.getResult();
                            if (refresh) {
                                albumEditAdapter.setNewData(pictureBeanList);
                            } else {
                                albumEditAdapter.addData(pictureBeanList);
                            }
                        } else {
                            // On a server-side failure the message is shown and neither pageIndex
                            // nor loaded changes.
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Called from doFinally once the page request ends, with the same refresh flag the request was
     * made with.
     */
    private void toggleLoading(boolean refresh) throws Exception {
        if (refresh) {
            mRootView.hideLoading();
        } else {
            mRootView.hideLoading();
        }
    }

    /**
     * Wraps the single path in a list so one picked image goes through the same
     * compress-then-upload chain as a batch.
     */
    public void uploadFile(String path) {
        List<String> filePaths = new ArrayList<>();
        filePaths.add(path);
        doUploadFiles(filePaths);
    }

    public void uploadFiles(List<String> filePaths) {
        doUploadFiles(filePaths);
    }

    /**
     * Shows progress when the compression subscribes and then hands the compressed files to
     * uploadPictures starting at index 0. If compression fails, hasUploaded stays false and
     * finishUpload hides the progress. If it succeeds, hasUploaded is true and the progress stays
     * up while the uploads run.
     */
    public void doUploadFiles(List<String> filePaths) {
        hasUploaded = false;
        uploadedPaths.clear();
        toolModel.compressImages(filePaths)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showUploadLoadingSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> finishUpload())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<File>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<File>> response) {
                        if (response.isSuccess()) {
                            hasUploaded = true;
                            List<File> files = response.getResult();
                            uploadPictures(0, files);
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    private void showUploadLoadingSubscribe(Disposable disposable) throws Exception {
        mRootView.showProgress();
    }

    private void finishUpload() throws Exception {
        if (!hasUploaded) {
            mRootView.hideProgress();
        }
    }

    /**
     * Uploads files[index] and, on success, records the result and calls itself with index + 1, so
     * files go up strictly one after another. With three files it runs for indexes 0, 1 and 2;
     * then index 3 equals the size and submitUploadedPaths runs. A failed step shows the message
     * and ends the chain, so later files are not sent and submit is not called.
     */
    public void uploadPictures(int index, List<File> files) {
        // An empty list only shows a message; nothing is uploaded or submitted.
        if (files != null && files.size() == 0) {
            mRootView.showMessage("文件集为空!");
            return;
        }
        if (index < files.size()) {
            // Every file gets its own token request, and the flatMap turns that token response
            // into the upload call for this index.
            commonModel.getQiniuToken()
                    .flatMap(response -> buildUploadRequest(files, index, response))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showUploadLoading(disposable))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> hideUploadLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResponse<String> response) {
                            if (response.isSuccess()) {
                                // Keeps hideUploadLoading from hiding the progress between one
                                // file and the next.
                                hasUploaded = true;
                                uploadedPaths.add(response.getResult());
                                uploadPictures(index + 1, files);
                            } else {
                                mRootView.showMessage(response.getMessage());
                            }
                        }
                    });
        } else if (index == files.size()) {
            hasUploaded = false;
            submitUploadedPaths();
        }
    }

    /**
     * Turns a token response into the upload observable for files[index]. An unsuccessful token
     * response becomes an exception carrying the server message, which ends the stream and goes to
     * the error handler instead of onNext.
     */
    private ObservableSource<BaseResponse<String>> buildUploadRequest(List<File> files, int index, BaseResponse<String> response) throws Exception {
        if (response.isSuccess()) {
            return toolModel.uploadToQiniu(response.getResult(), files.get(index));
        }
        throw new Exception(response.getMessage());
    }

    private void showUploadLoading(Disposable disposable) throws Exception {
        hasUploaded = false;
        mRootView.showProgress();
    }

    private void hideUploadLoading() throws Exception {
        if (!hasUploaded) {
            mRootView.hideProgress();
        }
    }

    /**
     * Joins every collected result with commas, so a, b and c become "a,b,c", and asks the server
     * for the matching pictures. They are inserted at position 0 of the adapter, so the new
     * uploads show first.
     */
    public void submitUploadedPaths() {
        String result = TextUtils.join(",", uploadedPaths.toArray(new String[uploadedPaths.size()]));
        userModel.uploadPicture(result)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<PictureBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<PictureBean>> response) {
                        if (response.isSuccess()) {
                            albumEditAdapter.addData(0, response.getResult());
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Builds a comma-separated id string, so ids 4, 7 and 9 give "4,7,9", and sends it in one
     * request. A null or empty selection sends an empty string.
     */
    public void deletePictures(List<PictureBean> selectedBeans) {
        StringBuilder ids = new StringBuilder();
        if (selectedBeans != null && selectedBeans.size() > 0) {
            for (int i = 0; i < selectedBeans.size(); i++) {
                if (i == 0) {
                    ids.append(selectedBeans.get(i).getId());
                } else {
                    ids.append(",");
                    ids.append(selectedBeans.get(i).getId());
                }
            }
        }
        userModel.deletePicture(ids.toString())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The server message is shown for both outcomes; the adapter is touched
                        // only on success.
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            for (PictureBean pictureBean : selectedBeans) {
                                // Removes through List.remove(Object) on the adapter's backing
                                // list, which matches entries by PictureBean.equals.
                                // notifyDataSetChanged then redraws the whole list once.
                                albumEditAdapter.getData().remove(pictureBean);
                            }
                            albumEditAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Clears the framework references after the base class cleanup; the models and the adapter are
     * kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
