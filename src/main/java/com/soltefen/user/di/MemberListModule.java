/*
 * Supplies activity-scoped member list objects: an empty UserBean list, a MemberListAdapter over
 * it, and a UserModel from the injected IRepositoryManager. MemberListViewModule builds the same adapter type from
 * the same list type, so only one of the two modules can feed a given component.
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
public class MemberListModule {

    @ActivityScope
    @Provides
    static List<UserBean> provideMemberUserList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static MemberListAdapter provideMemberListAdapter(List<UserBean> list) {
        return new MemberListAdapter(list);
    }

    @ActivityScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }
}
