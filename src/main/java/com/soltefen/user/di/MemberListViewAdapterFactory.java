/*
 * Dagger factory that creates a MemberListAdapter through MemberListViewModule's static method,
 * using the List<UserBean> its provider returns. It throws a NullPointerException if the result is
 * null.
 */
package com.soltefen.user.di;

import com.soltefen.user.mvp.ui.adapter.MemberListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.entity.UserBean;

public final class MemberListViewAdapterFactory implements Factory {
  /**
   * Read on each get() with nothing cached, so each call yields a new adapter.
   */
  private final Provider<List<UserBean>> listProvider;
  
  @Override
  public Object get() {
    return getMemberListViewAdapter();
  }
  
  public MemberListViewAdapterFactory(Provider<List<UserBean>> listProvider) {
    this.listProvider = listProvider;
  }
  
  public MemberListAdapter getMemberListViewAdapter() {
    return provideMemberListViewAdapter(this.listProvider.get());
  }
  
  public static MemberListViewAdapterFactory create(Provider<List<UserBean>> listProvider) {
    return new MemberListViewAdapterFactory(listProvider);
  }
  
  /**
   * Static so the component can call it without this factory; with the shown module the check
   * never trips.
   */
  public static MemberListAdapter provideMemberListViewAdapter(List<UserBean> list) {
    return Preconditions.checkNotNull(MemberListViewModule.provideMemberListViewAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
