/*
 * Supplies activity-scoped message center objects: an empty MessageBean list, a
 * MessageCenterAdapter built on it, and a MessageModel from the injected IRepositoryManager. Scoping makes the list
 * one instance per component, so the adapter and every other injector of List<MessageBean> are
 * handed the same list.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.MessageModel;
import com.soltefen.user.mvp.model.entity.MessageBean;
import com.soltefen.user.mvp.ui.adapter.MessageCenterAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class MessageCenterModule {

    @ActivityScope
    @Provides
    static List<MessageBean> provideMessageList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static MessageCenterAdapter provideMessageCenterAdapter(List<MessageBean> list) {
        return new MessageCenterAdapter(list);
    }

    @ActivityScope
    @Provides
    public MessageModel provideMessageModel(IRepositoryManager repositoryManager) {
        return new MessageModel(repositoryManager);
    }
}
