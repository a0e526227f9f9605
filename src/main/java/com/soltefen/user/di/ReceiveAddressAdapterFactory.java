/*
 * Dagger factory for ReceiveAddressAdapter: each get() fetches a list from the provider and passes
 * it to ReceiveAddressModule's static method. A null adapter is rejected with a
 * NullPointerException.
 */
package com.soltefen.user.di;

import com.soltefen.user.mvp.ui.adapter.ReceiveAddressAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.entity.ReceiveAddressBean;

public final class ReceiveAddressAdapterFactory implements Factory {
  /**
   * Fetched on every call, so two get() calls share a list only when the provider returns the same
   * one.
   */
  private final Provider<List<ReceiveAddressBean>> listProvider;
  
  @Override
  public Object get() {
    return getReceiveAddressAdapter();
  }
  
  public ReceiveAddressAdapterFactory(Provider<List<ReceiveAddressBean>> listProvider) {
    this.listProvider = listProvider;
  }
  
  public ReceiveAddressAdapter getReceiveAddressAdapter() {
    return provideReceiveAddressAdapter(this.listProvider.get());
  }
  
  public static ReceiveAddressAdapterFactory create(Provider<List<ReceiveAddressBean>> listProvider) {
    return new ReceiveAddressAdapterFactory(listProvider);
  }
  
  /**
   * Static entry point; the shown module always constructs a new adapter, so the check never
   * fails.
   */
  public static ReceiveAddressAdapter provideReceiveAddressAdapter(List<ReceiveAddressBean> list) {
    return Preconditions.checkNotNull(ReceiveAddressModule.provideReceiveAddressAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
