/*
 * Supplies activity-scoped album editing objects: CommonModel, ToolModel and UserModel, each built
 * from the same injected IRepositoryManager, plus an empty PictureBean list and an AlibumEditAdapter over it. Every
 * method is an instance method, so the component needs an AlbumEditModule object, and the
 * factories keep a reference to it.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.PictureBean;
import com.soltefen.user.mvp.ui.adapter.AlibumEditAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.model.ToolModel;

@Module
public class AlbumEditModule {


    @ActivityScope
    @Provides
    public CommonModel provideCommonModel(IRepositoryManager repositoryManager) {
        return new CommonModel(repositoryManager);
    }

    @ActivityScope
    @Provides
    public ToolModel provideToolModel(IRepositoryManager repositoryManager) {
        return new ToolModel(repositoryManager);
    }

    @ActivityScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }

    /**
     * Takes the scoped picture list, so the adapter shares the list that any other injector in the
     * component gets.
     */
    @ActivityScope
    @Provides
    public AlibumEditAdapter provideAlbumEditAdapter(List<PictureBean> list) {
        return new AlibumEditAdapter(list);
    }

    @ActivityScope
    @Provides
    public List<PictureBean> providePictureList() {
        return new ArrayList<>();
    }
}
