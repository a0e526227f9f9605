/*
 * Pairs a view that exposes its host Activity with a model that emits LevelInfo values through an
 * RxJava Observable.
 */
package com.soltefen.user.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.LevelInfo;

import io.reactivex.Observable;

public interface ObservableContract {
    interface ObservableView extends IView {
        Activity getActivity();

    }

    interface ObservableModel extends IModel {

        /**
         * The view side can subscribe to this stream of LevelInfo.
         */
        Observable<LevelInfo> observeData();

    }
}
