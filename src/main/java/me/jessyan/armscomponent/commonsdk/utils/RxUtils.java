/*
 * Supplies ObservableTransformers, applied with compose, that run a request on the io scheduler,
 * deliver results on the Android main thread and tie the subscription to the view through
 * RxLifecycleUtils. applySchedulers also shows and hides the view's loading state, while
 * bindToLifecycle leaves that out. bindToLifecycleSilently adds an error handler that logs the
 * error and then completes. The WithLoading and NoLoading variants only delegate to
 * applySchedulers and bindToLifecycle.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @描述: 网络请求的线程切换与生命周期绑定: 请求在 io 线程执行, 结果回到主线程, 页面销毁后不再回调
 */
public class RxUtils {

    private RxUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /**
     * 切换线程并绑定生命周期, 请求期间显示加载
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view) {
        // The first subscribeOn, nearest the source, decides the thread the request runs on. The
        // later subscribeOn(mainThread) makes the doOnSubscribe above it, and with it showLoading,
        // run on the main thread. doFinally hides the loading after completion, after an error or
        // on disposal.
        return observable -> observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }

    public static <T> ObservableTransformer<T, T> applySchedulersWithLoading(final IView view) {
        return applySchedulers(view);
    }

    /**
     * 切换线程并绑定生命周期, 不显示加载
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(final IView view) {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }

    public static <T> ObservableTransformer<T, T> applySchedulersNoLoading(final IView view) {
        return bindToLifecycle(view);
    }

    /**
     * 同 bindToLifecycle, 但请求失败只记录日志, 不提示
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycleSilently(final IView view) {
        // The handler sits after the lifecycle binding. An error that reaches it is logged and
        // replaced by an empty Observable, so the subscriber receives onComplete and never
        // onError.
        return observable -> observable.compose(RxUtils.<T>bindToLifecycle(view))
                .onErrorResumeNext(throwable -> {
                    LogUtils.e("RxUtils", throwable.getMessage());
                    return Observable.empty();
                });
    }
}
