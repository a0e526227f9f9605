/*
 * Dagger factory that returns a new empty MessageBean list from MessageCenterModule on each call,
 * guarded against null.
 */
package com.soltefen.user.di;

import com.soltefen.user.mvp.model.entity.MessageBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MessageListFactory implements Factory {
  /**
   * The factory has no dependencies, so one instance is shared.
   */
  private static final MessageListFactory INSTANCE = new MessageListFactory();
  
  @Override
  public Object get() {
    return getMessageList();
  }
  
  public List<MessageBean> getMessageList() {
    return provideMessageList();
  }
  
  public static MessageListFactory getInstance() {
    return INSTANCE;
  }
  
  /**
   * Every call allocates a new list; reuse comes only from the binding's scope.
   */
  public static List<MessageBean> provideMessageList() {
    return Preconditions.checkNotNull(MessageCenterModule.provideMessageList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
