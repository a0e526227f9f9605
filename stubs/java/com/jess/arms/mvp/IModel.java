/*
 * Stand-in for MVPArms' IModel (me.jessyan:arms is not served): a model that a presenter
 * releases when it is destroyed.
 */
package com.jess.arms.mvp;

public interface IModel {

    void onDestroy();
}
