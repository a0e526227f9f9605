/*
 * Dagger factory that gives a fresh empty List<UserBean> from MemberListModule on each call,
 * null-checked.
 */
package com.soltefen.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.UserBean;

public final class MemberListUserListFactory implements Factory {
  /**
   * The factory is stateless, so a single instance is shared through getInstance().
   */
  private static final MemberListUserListFactory INSTANCE = new MemberListUserListFactory();
  
  @Override
  public Object get() {
    return getUserList();
  }
  
  public List<UserBean> getUserList() {
    return provideMemberUserList();
  }
  
  public static MemberListUserListFactory getInstance() {
    return INSTANCE;
  }
  
  /**
   * Static so the component can call it directly; the module never returns null here.
   */
  public static List<UserBean> provideMemberUserList() {
    return Preconditions.checkNotNull(MemberListModule.provideMemberUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
