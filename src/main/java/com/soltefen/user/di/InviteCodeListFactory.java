/*
 * Dagger factory that yields a new empty InviteCodeBean list on each call, through a null-checked
 * call to the module.
 */
package com.soltefen.user.di;

import com.soltefen.user.mvp.model.entity.InviteCodeBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class InviteCodeListFactory implements Factory {
  /**
   * The factory is stateless and has no dependencies, hence one shared instance.
   */
  private static final InviteCodeListFactory INSTANCE = new InviteCodeListFactory();
  
  @Override
  public Object get() {
    return getInviteCodeList();
  }
  
  public List<InviteCodeBean> getInviteCodeList() {
    return provideInviteCodeList();
  }
  
  public static InviteCodeListFactory getInstance() {
    return INSTANCE;
  }
  
  public static List<InviteCodeBean> provideInviteCodeList() {
    return Preconditions.checkNotNull(InviteCodeModule.provideInviteCodeList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
