/*
 * Dagger factory that asks its provider for a List<UserBean> and hands it to MemberListModule's
 * static method. It throws a NullPointerException if that method yields null.
 */
package com.soltefen.user.di;

import com.soltefen.user.mvp.ui.adapter.MemberListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.entity.UserBean;

public final class MemberListAdapterFactory implements Factory {
  /**
   * The provider is consulted anew on every get(), and the adapter wraps the list returned at that
   * call.
   */
  private final Provider<List<UserBean>> listProvider;
  
  @Override
  public Object get() {
    return getMemberListAdapter();
  }
  
  public MemberListAdapterFactory(Provider<List<UserBean>> listProvider) {
    this.listProvider = listProvider;
  }
  
  public MemberListAdapter getMemberListAdapter() {
    return provideMemberListAdapter(this.listProvider.get());
  }
  
  public static MemberListAdapterFactory create(Provider<List<UserBean>> listProvider) {
    return new MemberListAdapterFactory(listProvider);
  }
  
  public static MemberListAdapter provideMemberListAdapter(List<UserBean> list) {
    return Preconditions.checkNotNull(MemberListModule.provideMemberListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
