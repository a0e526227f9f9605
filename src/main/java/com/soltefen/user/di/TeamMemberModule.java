/*
 * Supplies activity-scoped team member objects: a UserModel from the injected IRepositoryManager, an empty UserBean
 * list, and a TeamMemberAdapter over that list. The list is scoped to the activity component, so
 * the adapter and any injector of List<UserBean> there share one instance.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.TeamMemberAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.UserBean;

@Module
public class TeamMemberModule {

    @ActivityScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }


    @ActivityScope
    @Provides
    static List<UserBean> provideTeamMemberUserList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static TeamMemberAdapter provideTeamMemberAdapter(List<UserBean> list) {
        return new TeamMemberAdapter(list);
    }

}
