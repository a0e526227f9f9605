/*
 * Defines the view callbacks for a comment screen: show a comment page or an uploaded picture, clear the
 * list, and expose the host Activity.
 */
package com.soltefen.shop.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.soltefen.shop.mvp.model.entity.CommentPageInfo;

public interface CommentContract {
    interface View extends IView {
        void showComments(CommentPageInfo comments);

        void onImageUploaded(String fileUrl);

        void clearComments();

        Activity getActivity();
    }
}
