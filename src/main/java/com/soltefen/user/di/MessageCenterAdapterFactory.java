/*
 * Dagger factory for MessageCenterAdapter: get() takes the list from the provider and passes it to
 * the module's static method. A null adapter becomes a NullPointerException carrying the
 * non-@Nullable message.
 */
package com.soltefen.user.di;

import com.soltefen.user.mvp.model.entity.MessageBean;
import com.soltefen.user.mvp.ui.adapter.MessageCenterAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MessageCenterAdapterFactory implements Factory {
  /**
   * Read on each call with no caching, so the adapter's list is whatever the provider returns at
   * that moment.
   */
  private final Provider<List<MessageBean>> listProvider;
  
  @Override
  public Object get() {
    return getMessageCenterAdapter();
  }
  
  public MessageCenterAdapterFactory(Provider<List<MessageBean>> listProvider) {
    this.listProvider = listProvider;
  }
  
  public MessageCenterAdapter getMessageCenterAdapter() {
    return provideMessageCenterAdapter(this.listProvider.get());
  }
  
  public static MessageCenterAdapterFactory create(Provider<List<MessageBean>> listProvider) {
    return new MessageCenterAdapterFactory(listProvider);
  }
  
  /**
   * Callable without a factory instance.
   */
  public static MessageCenterAdapter provideMessageCenterAdapter(List<MessageBean> list) {
    return Preconditions.checkNotNull(MessageCenterModule.provideMessageCenterAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
