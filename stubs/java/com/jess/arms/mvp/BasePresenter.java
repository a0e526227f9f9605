/*
 * Stand-in for MVPArms' BasePresenter (me.jessyan:arms is not served). On creation it observes the
 * view's Lifecycle (when the view is a LifecycleOwner), and so does the model when it is a
 * LifecycleObserver, so subclasses' @OnLifecycleEvent methods run. At the view's ON_DESTROY both
 * stop observing; onDestroy (called by BaseActivity / BaseFragment) releases model and view.
 */
package com.jess.arms.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter, LifecycleObserver {

    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        if (model == null) {
            throw new NullPointerException("model cannot be null");
        }
        if (rootView == null) {
            throw new NullPointerException("rootView cannot be null");
        }
        this.mModel = model;
        this.mRootView = rootView;
        onStart();
    }

    public BasePresenter(V rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView cannot be null");
        }
        this.mRootView = rootView;
        onStart();
    }

    public BasePresenter() {
        onStart();
    }

    @Override
    public void onStart() {
        if (mRootView instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) mRootView).getLifecycle();
            lifecycle.addObserver(this);
            if (mModel instanceof LifecycleObserver) {
                lifecycle.addObserver((LifecycleObserver) mModel);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        if (mModel instanceof LifecycleObserver) {
            owner.getLifecycle().removeObserver((LifecycleObserver) mModel);
        }
    }
}
