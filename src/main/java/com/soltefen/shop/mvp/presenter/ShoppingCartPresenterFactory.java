/*
 * Builds a ShoppingCartPresenter on every get(): the constructor takes the view, and the injected
 * fields are then filled through ShoppingCartInjector from the providers given to create().
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.shop.mvp.contract.ShopCartContract;
import com.soltefen.shop.mvp.model.ShopCartModel;
import com.soltefen.shop.mvp.ui.adapter.ShopCartAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one provider per dependency and asks each for a value on every get(), so whether two
 * presenters share an adapter or a model depends on those providers.
 */
public final class ShoppingCartPresenterFactory implements Factory<ShoppingCartPresenter> {
  private final Provider<ShopCartContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ShopCartAdapter> adapterProvider;

  private final Provider<ShopCartModel> modelProvider;

  /**
   * The constructor only stores the seven providers; none of them is called until get().
   */
  public ShoppingCartPresenterFactory(Provider<ShopCartContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<ShopCartAdapter> adapterProvider, Provider<ShopCartModel> modelProvider) {
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.adapterProvider = adapterProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShoppingCartPresenter get() {
    // Only the view goes through the constructor, so the six fields injected below are still unset
    // while the constructor runs and must not be used there.
    ShoppingCartPresenter instance = new ShoppingCartPresenter(viewProvider.get());
    // The presenter is filled field by field through ShoppingCartInjector, in this order, before
    // it is returned, so a caller never gets a half-filled instance from this method.
    ShoppingCartInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ShoppingCartInjector.injectApplication(instance, applicationProvider.get());
    ShoppingCartInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ShoppingCartInjector.injectAppManager(instance, appManagerProvider.get());
    ShoppingCartInjector.injectAdapter(instance, adapterProvider.get());
    // If any provider throws, get() fails and the partly filled presenter is dropped.
    ShoppingCartInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static ShoppingCartPresenterFactory create(Provider<ShopCartContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<ShopCartAdapter> adapterProvider, Provider<ShopCartModel> modelProvider) {
    // Static entry point; the same as calling the constructor with the same arguments in the same
    // order.
    return new ShoppingCartPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, adapterProvider, modelProvider);
  }
}
