/*
 * Supplies activity-scoped receive address objects: an empty ReceiveAddressBean list, a
 * ReceiveAddressAdapter constructed with it, and a UserModel from the injected IRepositoryManager. With the list
 * scoped, code that loads addresses into the injected list is working on the list the adapter was
 * given.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.ReceiveAddressAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.ReceiveAddressBean;

@Module
public class ReceiveAddressModule {

    @ActivityScope
    @Provides
    static List<ReceiveAddressBean> provideReceiveAddressList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static ReceiveAddressAdapter provideReceiveAddressAdapter(List<ReceiveAddressBean> list) {
        return new ReceiveAddressAdapter(list);
    }

    @ActivityScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }
}
