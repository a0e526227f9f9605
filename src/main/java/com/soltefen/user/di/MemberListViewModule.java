/*
 * Supplies activity-scoped objects for a member list view: an empty UserBean list, a
 * MemberListAdapter over it, and a UserModel from the injected IRepositoryManager. It binds the same List<UserBean>
 * and MemberListAdapter types as MemberListModule, so a component may install only one of the two.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.MemberListAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.UserBean;

@Module
public class MemberListViewModule {


    @ActivityScope
    @Provides
    static List<UserBean> provideMemberListUserList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static MemberListAdapter provideMemberListViewAdapter(List<UserBean> list) {
        return new MemberListAdapter(list);
    }

    @ActivityScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }
}
