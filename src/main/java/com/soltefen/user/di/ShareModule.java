/*
 * Dagger module supplying the invite QR code screen's three models, each built over the injected
 * IRepositoryManager. @ActivityScope makes ShareQRCodeComponent create each one once per component
 * instance and reuse it for every injection within it.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.OtherModel;

import dagger.Module;
import dagger.Provides;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.model.ToolModel;

/**
 * 邀请二维码页的 Model
 */
@Module
public class ShareModule {

    @ActivityScope
    @Provides
    public CommonModel provideCommonModel(IRepositoryManager repositoryManager) {
        return new CommonModel(repositoryManager);
    }

    @ActivityScope
    @Provides
    public OtherModel provideOtherModel(IRepositoryManager repositoryManager) {
        return new OtherModel(repositoryManager);
    }

    @ActivityScope
    @Provides
    public ToolModel provideToolModel(IRepositoryManager repositoryManager) {
        return new ToolModel(repositoryManager);
    }
}
