/*
 * Dagger factory that returns the module's empty GiftRecordBean list and throws a
 * NullPointerException if that list is ever null.
 */
package com.soltefen.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.GiftRecordBean;

public final class GiftRecordListFactory implements Factory {
  /**
   * The factory has no dependencies and no state, so one shared instance serves every caller.
   */
  private static final GiftRecordListFactory INSTANCE = new GiftRecordListFactory();
  
  @Override
  public Object get() {
    return getGiftRecordList();
  }
  
  public List<GiftRecordBean> getGiftRecordList() {
    return provideGiftRecordList();
  }
  
  public static GiftRecordListFactory getInstance() {
    return INSTANCE;
  }
  
  /**
   * Each call builds a fresh list, so sharing one list relies on the binding's scope.
   */
  public static List<GiftRecordBean> provideGiftRecordList() {
    return Preconditions.checkNotNull(GiftRecordModule.provideGiftRecordList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
