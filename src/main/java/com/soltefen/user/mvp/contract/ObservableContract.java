/*
 * Pairs a view that exposes its host Activity with a model that emits LevelInfo values through an
 * RxJava Observable.
 */
package com.soltefen.user.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c_2;
import com.soltefen.user.mvp.model.entity.LevelInfo;

import io.reactivex.Observable;

public interface ObservableContract {
    interface ObservableView extends c_2 {
        Activity getActivity();

    }

    interface ObservableModel extends a_2 {

        /**
         * The view side can subscribe to this stream of LevelInfo.
         */
        Observable<LevelInfo> observeData();

    }
}
