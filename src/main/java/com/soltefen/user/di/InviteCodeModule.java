/*
 * Supplies fragment-scoped invite code objects: an empty InviteCodeBean list, an InviteCodeAdapter
 * constructed with that list, and a UserModel from the injected IRepositoryManager. Because the list is scoped,
 * invite codes loaded into the injected list go into the same list the adapter received.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.InviteCodeBean;
import com.soltefen.user.mvp.ui.adapter.InviteCodeAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class InviteCodeModule {


    @FragmentScope
    @Provides
    static List<InviteCodeBean> provideInviteCodeList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static InviteCodeAdapter provideInviteCodeAdapter(List<InviteCodeBean> list) {
        return new InviteCodeAdapter(list);
    }

    @FragmentScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }

}
