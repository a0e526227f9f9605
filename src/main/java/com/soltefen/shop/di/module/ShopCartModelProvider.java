/*
 * Supplies the ShopCartModel of ShopCartModule on every get(), built over the IRepositoryManager
 * that the provider gives at that moment; it caches nothing itself.
 */
package com.soltefen.shop.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.shop.mvp.model.ShopCartModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopCartModelProvider implements Factory<ShopCartModel> {
  /**
   * The ShopCartModule whose provideShopCartModel builds each model.
   */
  private final ShopCartModule module;

  /**
   * Asked once per get(), so each model is built over the repository manager returned at that
   * call.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ShopCartModelProvider(ShopCartModule module,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.module = module;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ShopCartModel get() {
    // No caching here: two get() calls mean two module calls and, unless the module reuses one,
    // two models.
    return proxyProvideShopCartModel(module, repositoryManagerProvider.get());
  }

  /**
   * Equivalent to the constructor; it stores the two arguments and calls neither of them.
   */
  public static ShopCartModelProvider create(ShopCartModule module,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ShopCartModelProvider(module, repositoryManagerProvider);
  }

  public static ShopCartModel proxyProvideShopCartModel(ShopCartModule instance,
      IRepositoryManager repositoryManager) {
    // A null from the module becomes a NullPointerException with this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(instance.provideShopCartModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
