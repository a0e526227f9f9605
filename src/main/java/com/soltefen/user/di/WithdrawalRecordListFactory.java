/*
 * Supplies the withdrawal record list for Dagger by calling
 * WithdrawalRecordModule.provideWithdrawalRecordList on every get. The class holds no state, so
 * create always returns one shared INSTANCE.
 */
package com.soltefen.user.di;

import com.soltefen.user.mvp.model.entity.WithdrawalRecordBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class WithdrawalRecordListFactory implements Factory<List<WithdrawalRecordBean>> {
  private static final WithdrawalRecordListFactory INSTANCE = new WithdrawalRecordListFactory();

  @Override
  public List<WithdrawalRecordBean> get() {
    return provideList();
  }

  public static WithdrawalRecordListFactory create() {
    return INSTANCE;
  }

  public static List<WithdrawalRecordBean> provideList() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(WithdrawalRecordModule.provideWithdrawalRecordList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
