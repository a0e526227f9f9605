/*
 * Defines the view for a group-buy record list: show records, mark the end or the empty state,
 * reset, set the record type, and expose the Activity.
 */
package com.soltefen.shop.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.soltefen.shop.mvp.model.entity.GroupBuyRecordInfo;

public interface GroupBuyRecordContract {
    interface View extends IView {

        void showGroupBuyRecords(GroupBuyRecordInfo record);

        void showRecordEnd();

        void showRecordEmpty();

        void resetRecords();

        Activity getActivity();

        void setRecordType(int listType);
    }
}
