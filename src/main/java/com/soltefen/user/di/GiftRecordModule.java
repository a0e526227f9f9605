/*
 * Supplies fragment-scoped gift record objects: an empty GiftRecordBean list, a
 * GiftRecordListAdapter wrapped around that list, and a UserModel built from the injected IRepositoryManager. The
 * list is scoped, so there is one instance per component, and whatever code fills the injected
 * list is filling the list the adapter was given.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.GiftRecordListAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.GiftRecordBean;

@Module
public class GiftRecordModule {

    @FragmentScope
    @Provides
    static List<GiftRecordBean> provideGiftRecordList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static GiftRecordListAdapter provideGiftRecordListAdapter(List<GiftRecordBean> list) {
        return new GiftRecordListAdapter(R.layout.item_gift_record, list);
    }

    @FragmentScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }
}
