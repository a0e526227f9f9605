/*
 * Dagger factory that builds an InviteCodeAdapter from whatever list the injected provider
 * returns. It delegates to the module's static method and turns a null result into a
 * NullPointerException.
 */
package com.soltefen.user.di;

import com.soltefen.user.mvp.model.entity.InviteCodeBean;
import com.soltefen.user.mvp.ui.adapter.InviteCodeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class InviteCodeAdapterFactory implements Factory {
  /**
   * Read once per get(), so two calls give two adapters, and they share a list only if the
   * provider returns the same one.
   */
  private final Provider<List<InviteCodeBean>> listProvider;
  
  @Override
  public Object get() {
    return getInviteCodeAdapter();
  }
  
  public InviteCodeAdapterFactory(Provider<List<InviteCodeBean>> listProvider) {
    this.listProvider = listProvider;
  }
  
  public InviteCodeAdapter getInviteCodeAdapter() {
    return provideInviteCodeAdapter(this.listProvider.get());
  }
  
  public static InviteCodeAdapterFactory create(Provider<List<InviteCodeBean>> listProvider) {
    return new InviteCodeAdapterFactory(listProvider);
  }
  
  /**
   * Static entry point for the component; with the shown module the check cannot fail.
   */
  public static InviteCodeAdapter provideInviteCodeAdapter(List<InviteCodeBean> list) {
    return Preconditions.checkNotNull(InviteCodeModule.provideInviteCodeAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
