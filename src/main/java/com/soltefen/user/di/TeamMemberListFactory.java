/*
 * Dagger factory that produces a new empty List<UserBean> from TeamMemberModule on each call,
 * checked against null.
 */
package com.soltefen.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.UserBean;

public final class TeamMemberListFactory implements Factory {
  /**
   * The factory is stateless, so one instance is shared through getInstance().
   */
  private static final TeamMemberListFactory INSTANCE = new TeamMemberListFactory();
  
  @Override
  public Object get() {
    return getUserList();
  }
  
  public List<UserBean> getUserList() {
    return provideTeamMemberUserList();
  }
  
  public static TeamMemberListFactory getInstance() {
    return INSTANCE;
  }
  
  /**
   * Static so the component can skip the factory object.
   */
  public static List<UserBean> provideTeamMemberUserList() {
    return Preconditions.checkNotNull(TeamMemberModule.provideTeamMemberUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
