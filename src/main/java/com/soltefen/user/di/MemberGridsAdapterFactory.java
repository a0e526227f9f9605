/*
 * Dagger factory that creates a MemberGridsAdapter from the list provider's current
 * List<UserBean>. It goes through the module's static method and rejects a null adapter.
 */
package com.soltefen.user.di;

import com.soltefen.user.mvp.ui.adapter.MemberGridsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.entity.UserBean;

public final class MemberGridsAdapterFactory implements Factory {
  /**
   * Supplies the list on each get(); the factory stores nothing else.
   */
  private final Provider<List<UserBean>> listProvider;
  
  @Override
  public Object get() {
    return getMemberGridsAdapter();
  }
  
  public MemberGridsAdapterFactory(Provider<List<UserBean>> listProvider) {
    this.listProvider = listProvider;
  }
  
  public MemberGridsAdapter getMemberGridsAdapter() {
    return provideMemberGridsAdapter(this.listProvider.get());
  }
  
  public static MemberGridsAdapterFactory create(Provider<List<UserBean>> listProvider) {
    return new MemberGridsAdapterFactory(listProvider);
  }
  
  /**
   * Static so the component can skip the factory; the module always constructs a new adapter, so
   * the null check never fails.
   */
  public static MemberGridsAdapter provideMemberGridsAdapter(List<UserBean> list) {
    return Preconditions.checkNotNull(MemberGridsModule.provideMemberGridsAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
