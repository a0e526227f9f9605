/*
 * Supplies List<BalanceRecordBean> by calling the static BalanceRecordModule.provideList, which
 * returns a new empty ArrayList each time. The factory is stateless, so create always returns the
 * same INSTANCE.
 */
package com.soltefen.user.di;

import com.soltefen.user.mvp.model.entity.BalanceRecordBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class BalanceRecordListFactory implements Factory<List<BalanceRecordBean>> {
  private static final BalanceRecordListFactory INSTANCE = new BalanceRecordListFactory();

  @Override
  public List<BalanceRecordBean> get() {
    return provideList();
  }

  public static BalanceRecordListFactory create() {
    return INSTANCE;
  }

  public static List<BalanceRecordBean> provideList() {
    // A null becomes a NullPointerException.
    return Preconditions.checkNotNull(BalanceRecordModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
