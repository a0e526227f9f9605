/*
 * Writes the cart fragment's adapter field, as ShoppingCartComponentImpl asks; the presenter goes
 * through BaseFragment_MembersInjector.
 */
package com.soltefen.shop.mvp.ui.fragment;

import com.soltefen.shop.mvp.ui.adapter.ShopCartAdapter;

public final class ShoppingCartFragmentMembersInjector {

  private ShoppingCartFragmentMembersInjector() {
  }

  public static void injectAdapter(ShoppingCartFragment instance, ShopCartAdapter adapter) {
    instance.adapter = adapter;
  }
}
