/*
 * Dagger factory that builds a TeamMemberAdapter from the List<UserBean> its provider returns, by
 * way of the module's static method. It throws a NullPointerException on a null adapter.
 */
package com.soltefen.user.di;

import com.soltefen.user.mvp.ui.adapter.TeamMemberAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.entity.UserBean;

public final class TeamMemberAdapterFactory implements Factory {
  /**
   * Asked on each get(); the factory keeps no adapter between calls.
   */
  private final Provider<List<UserBean>> listProvider;
  
  @Override
  public Object get() {
    return getTeamMemberAdapter();
  }
  
  public TeamMemberAdapterFactory(Provider<List<UserBean>> listProvider) {
    this.listProvider = listProvider;
  }
  
  public TeamMemberAdapter getTeamMemberAdapter() {
    return provideTeamMemberAdapter(this.listProvider.get());
  }
  
  public static TeamMemberAdapterFactory create(Provider<List<UserBean>> listProvider) {
    return new TeamMemberAdapterFactory(listProvider);
  }
  
  public static TeamMemberAdapter provideTeamMemberAdapter(List<UserBean> list) {
    return Preconditions.checkNotNull(TeamMemberModule.provideTeamMemberAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
