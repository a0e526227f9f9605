/*
 * Dagger module for fragment-scoped user screens. It creates a UserModel from the IRepositoryManager it is given,
 * an empty picture list, and an AlibumListAdapter built on that list.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.PictureBean;
import com.soltefen.user.mvp.ui.adapter.AlibumListAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class UserModule {
    @FragmentScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }


    @FragmentScope
    @Provides
    public AlibumListAdapter provideAlibumListAdapter(List<PictureBean> list) {
        return new AlibumListAdapter(list);
    }

    @FragmentScope
    @Provides
    public List<PictureBean> provideAlbumList() {
        // Each call returns a new, empty list, so scoping decides whether callers share one.
        return new ArrayList<>();
    }
}
