/*
 * Dagger factory for GiftRecordListAdapter: each get() pulls a list from the injected provider,
 * passes it to the module's static method, and rejects a null adapter.
 */
package com.soltefen.user.di;

import com.soltefen.user.mvp.ui.adapter.GiftRecordListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.entity.GiftRecordBean;

public final class GiftRecordListAdapterFactory implements Factory {
  /**
   * The provider is queried on every get(), and the result is never cached here.
   */
  private final Provider<List<GiftRecordBean>> listProvider;
  
  @Override
  public Object get() {
    return getGiftRecordListAdapter();
  }
  
  public GiftRecordListAdapterFactory(Provider<List<GiftRecordBean>> listProvider) {
    this.listProvider = listProvider;
  }
  
  public GiftRecordListAdapter getGiftRecordListAdapter() {
    return provideGiftRecordListAdapter(this.listProvider.get());
  }
  
  public static GiftRecordListAdapterFactory create(Provider<List<GiftRecordBean>> listProvider) {
    return new GiftRecordListAdapterFactory(listProvider);
  }
  
  /**
   * Can be called without a factory instance; the shown module always returns a new adapter, so
   * the null check never fires.
   */
  public static GiftRecordListAdapter provideGiftRecordListAdapter(List<GiftRecordBean> list) {
    return Preconditions.checkNotNull(GiftRecordModule.provideGiftRecordListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
