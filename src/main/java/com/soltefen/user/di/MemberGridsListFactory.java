/*
 * Dagger factory that returns a new empty List<UserBean> from the member grid module on each call,
 * null-checked.
 */
package com.soltefen.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.UserBean;

public final class MemberGridsListFactory implements Factory {
  /**
   * The factory takes no inputs, so one shared instance is enough.
   */
  private static final MemberGridsListFactory INSTANCE = new MemberGridsListFactory();
  
  @Override
  public Object get() {
    return getUserList();
  }
  
  public List<UserBean> getUserList() {
    return provideMemberGridsUserList();
  }
  
  public static MemberGridsListFactory getInstance() {
    return INSTANCE;
  }
  
  /**
   * The returned list is mutable and new on every call; the binding's scope decides whether it is
   * reused.
   */
  public static List<UserBean> provideMemberGridsUserList() {
    return Preconditions.checkNotNull(MemberGridsModule.provideUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
