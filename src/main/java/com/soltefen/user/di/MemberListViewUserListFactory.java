/*
 * Dagger factory that returns a new empty List<UserBean> from MemberListViewModule on each call,
 * null-checked.
 */
package com.soltefen.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.UserBean;

public final class MemberListViewUserListFactory implements Factory {
  /**
   * The factory is stateless, so getInstance() hands out one shared object.
   */
  private static final MemberListViewUserListFactory INSTANCE = new MemberListViewUserListFactory();
  
  @Override
  public Object get() {
    return getUserList();
  }
  
  public List<UserBean> getUserList() {
    return provideMemberListUserList();
  }
  
  public static MemberListViewUserListFactory getInstance() {
    return INSTANCE;
  }
  
  /**
   * Each call allocates a new list; reuse depends on the binding's scope, not on this method.
   */
  public static List<UserBean> provideMemberListUserList() {
    return Preconditions.checkNotNull(MemberListViewModule.provideMemberListUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
