/*
 * Stand-in for MVPArms' IPresenter (me.jessyan:arms is not served): started when it is made,
 * destroyed by its activity or fragment.
 */
package com.jess.arms.mvp;

public interface IPresenter {

    void onStart();

    void onDestroy();
}
