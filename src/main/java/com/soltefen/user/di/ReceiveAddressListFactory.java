/*
 * Dagger factory that supplies a fresh empty ReceiveAddressBean list from the module on each call,
 * guarded by a null check.
 */
package com.soltefen.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.ReceiveAddressBean;

public final class ReceiveAddressListFactory implements Factory {
  /**
   * The factory has no dependencies and no fields, so one instance is shared.
   */
  private static final ReceiveAddressListFactory INSTANCE = new ReceiveAddressListFactory();
  
  @Override
  public Object get() {
    return getReceiveAddressList();
  }
  
  public List<ReceiveAddressBean> getReceiveAddressList() {
    return provideReceiveAddressList();
  }
  
  public static ReceiveAddressListFactory getInstance() {
    return INSTANCE;
  }
  
  public static List<ReceiveAddressBean> provideReceiveAddressList() {
    return Preconditions.checkNotNull(ReceiveAddressModule.provideReceiveAddressList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
