/*
 * Dagger factory for BalanceRecordAdapter. get reads a list from the provider and passes it to the
 * static BalanceRecordModule.provideAdapter, which wraps the list in a new adapter. The factory
 * keeps no adapter, so every get builds a new one; any caching has to come from whatever wraps the
 * factory.
 */
package com.soltefen.user.di;

import com.soltefen.user.mvp.model.entity.BalanceRecordBean;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class BalanceRecordAdapterFactory implements Factory<BalanceRecordAdapter> {
  private final Provider<List<BalanceRecordBean>> listProvider;

  public BalanceRecordAdapterFactory(Provider<List<BalanceRecordBean>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public BalanceRecordAdapter get() {
    return provideAdapter(listProvider.get());
  }

  public static BalanceRecordAdapterFactory create(Provider<List<BalanceRecordBean>> listProvider) {
    return new BalanceRecordAdapterFactory(listProvider);
  }

  public static BalanceRecordAdapter provideAdapter(List<BalanceRecordBean> list) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(BalanceRecordModule.provideAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
