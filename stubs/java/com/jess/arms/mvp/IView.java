/*
 * Stand-in for MVPArms' IView (me.jessyan:arms is not served): the view side of a presenter.
 * Loading and finishing are optional for a view; every view shows its own messages.
 */
package com.jess.arms.mvp;

import androidx.annotation.NonNull;

public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(@NonNull String message);

    default void killMyself() {
    }
}
