/*
 * Creates WithdrawalRecordAdapter instances for Dagger. get reads a list from the injected
 * provider and passes it to the static provideAdapter, which calls
 * WithdrawalRecordModule.provideWithdrawalRecordAdapter. The factory stores no result, so each get
 * call reads the list again and asks the module for a new adapter.
 */
package com.soltefen.user.di;

import com.soltefen.user.mvp.model.entity.WithdrawalRecordBean;
import com.soltefen.user.mvp.ui.adapter.WithdrawalRecordAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class WithdrawalRecordAdapterFactory implements Factory<WithdrawalRecordAdapter> {
  private final Provider<List<WithdrawalRecordBean>> listProvider;

  public WithdrawalRecordAdapterFactory(Provider<List<WithdrawalRecordBean>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public WithdrawalRecordAdapter get() {
    return provideAdapter(listProvider.get());
  }

  public static WithdrawalRecordAdapterFactory create(Provider<List<WithdrawalRecordBean>> listProvider) {
    return new WithdrawalRecordAdapterFactory(listProvider);
  }

  public static WithdrawalRecordAdapter provideAdapter(List<WithdrawalRecordBean> list) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // no null adapter reaches the caller.
    return Preconditions.checkNotNull(WithdrawalRecordModule.provideWithdrawalRecordAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
