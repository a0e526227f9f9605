/*
 * Supplies fragment-scoped member grid objects: an empty UserBean list, a MemberGridsAdapter over
 * it, and a HomeModel rather than a UserModel. Several modules here bind List<UserBean>, so at
 * most one of them may be installed in a component, or Dagger reports a duplicate binding.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.HomeModel;
import com.soltefen.user.mvp.ui.adapter.MemberGridsAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.UserBean;

@Module
public class MemberGridsModule {


    @FragmentScope
    @Provides
    static List<UserBean> provideUserList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static MemberGridsAdapter provideMemberGridsAdapter(List<UserBean> list) {
        return new MemberGridsAdapter(list);
    }

    @FragmentScope
    @Provides
    public HomeModel provideHomeModel(IRepositoryManager repositoryManager) {
        return new HomeModel(repositoryManager);
    }
}
