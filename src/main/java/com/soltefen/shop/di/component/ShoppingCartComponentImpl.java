/*
 * Builds and holds the object graph for the shopping-cart fragment. Builder collects a view and an
 * AppComponent, then build() creates the component with a fresh ShopCartModule, and initialize
 * wires the providers. inject() then pulls the presenter and adapter and writes them into the
 * fragment. App-wide objects are fetched from the AppComponent through small pass-through
 * providers on every request. The cart list, adapter, model and presenter are wrapped in
 * DoubleCheck, so each is created once per component and reused by later injections.
 */
package com.soltefen.shop.di.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.shop.di.module.ShopCartAdapterFactory;
import com.soltefen.shop.di.module.ShopCartBeanListFactory;
import com.soltefen.shop.di.module.ShopCartModelProvider;
import com.soltefen.shop.di.module.ShopCartModule;
import com.soltefen.shop.mvp.contract.ShopCartContract;
import com.soltefen.shop.mvp.model.ShopCartModel;
import com.soltefen.shop.mvp.model.entity.ShopCartBean;
import com.soltefen.shop.mvp.presenter.ShoppingCartPresenter;
import com.soltefen.shop.mvp.presenter.ShoppingCartPresenterFactory;
import com.soltefen.shop.mvp.ui.adapter.ShopCartAdapter;
import com.soltefen.shop.mvp.ui.fragment.ShoppingCartFragment;
import com.soltefen.shop.mvp.ui.fragment.ShoppingCartFragmentMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShoppingCartComponentImpl implements ShoppingCartComponent {
    /**
     * Pass-through providers: this one and application, imageLoader, appManager and
     * repositoryManager ask the AppComponent again on each get() and cache nothing themselves.
     */
    private Provider<RxErrorHandler> rxErrorHandler;

    private Provider<Application> application;

    private Provider<ImageLoader> imageLoader;

    private Provider<AppManager> appManager;

    /**
     * Cached by DoubleCheck, so the one list instance it returns is the same one handed to the
     * adapter factory.
     */
    private Provider<List<ShopCartBean>> shopCartList;

    private Provider<ShopCartAdapter> shopCartAdapter;

    private Provider<IRepositoryManager> repositoryManager;

    private Provider<ShopCartModel> shopCartModel;

    private Provider<ShoppingCartPresenter> presenter;

    /**
     * Wraps the builder-supplied view, so every get() returns that same non-null object.
     */
    private Provider<ShopCartContract.View> view;

    /**
     * Private, so a component can only be made through Builder.build(), which has already checked
     * that both arguments are present.
     */
    private ShoppingCartComponentImpl(ShopCartModule shopCartModuleParam, AppComponent appComponentParam,
                                      ShopCartContract.View viewParam) {

        initialize(shopCartModuleParam, appComponentParam, viewParam);
    }

    public static ShoppingCartComponent.Builder builder() {
        return new ShoppingCartComponentImpl.Builder();
    }

    /**
     * Only wires providers and creates no cart object. Each factory captures the Provider fields
     * it is given at this moment, so every field must be assigned before the line that passes it
     * on. For example, shopCartList is set before the adapter, repositoryManager before the
     * model, and all seven inputs before the presenter. Reordering would hand a
     * factory a null field.
     */
    private void initialize(final ShopCartModule shopCartModuleParam, final AppComponent appComponentParam,
                            final ShopCartContract.View viewParam) {
        this.view = InstanceFactory.create(viewParam);
        this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
        this.application = new ApplicationProvider(appComponentParam);
        this.imageLoader = new ImageLoaderProvider(appComponentParam);
        this.appManager = new AppManagerProvider(appComponentParam);
        this.shopCartList = DoubleCheck.provider(ShopCartBeanListFactory.create(shopCartModuleParam));
        this.shopCartAdapter = DoubleCheck.provider(ShopCartAdapterFactory.create(shopCartModuleParam, shopCartList));
        this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
        this.shopCartModel = DoubleCheck.provider(ShopCartModelProvider.create(shopCartModuleParam, repositoryManager));
        // The first get() on this provider builds the whole chain: presenter, then adapter over
        // the cached list, and model over the repository manager pulled from the AppComponent.
        this.presenter = DoubleCheck.provider(ShoppingCartPresenterFactory.create(view, rxErrorHandler, application, imageLoader, appManager, shopCartAdapter, shopCartModel));
    }

    @Override
    public void inject(ShoppingCartFragment shoppingCartFragment) {
        injectFragment(shoppingCartFragment);
    }

    /**
     * Injecting a second fragment through the same component gives it the same presenter and
     * adapter instances, because both providers are DoubleCheck-cached. The presenter's adapter
     * and the fragment's adapter are that one object.
     */
    @CanIgnoreReturnValue
    private ShoppingCartFragment injectFragment(ShoppingCartFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
        ShoppingCartFragmentMembersInjector.injectAdapter(instance, shopCartAdapter.get());
        return instance;
    }

    /**
     * Both view and appComponent are required. Setters reject null at once with a
     * NullPointerException, and build() fails if either was never set. Calling a setter again
     * replaces the earlier value.
     */
    private static final class Builder implements ShoppingCartComponent.Builder {
        private ShopCartContract.View view;

        private AppComponent appComponent;

        /**
         * The interface methods delegate to the public setters, which return the concrete Builder
         * for chaining.
         */
        @Override
        public ShoppingCartComponent.Builder view(ShopCartContract.View view) {
            return setView(view);
        }

        @Override
        public ShoppingCartComponent.Builder appComponent(AppComponent appComponent) {
            return setAppComponent(appComponent);
        }

        public Builder setView(ShopCartContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public ShoppingCartComponent build() {
            Preconditions.checkBuilderRequirement(view, ShopCartContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // A new ShopCartModule is made on every build; callers have no way to supply their own
            // module.
            return new ShoppingCartComponentImpl(new ShopCartModule(), appComponent, view);
        }
    }

    /**
     * Calls the AppComponent on each get(). A null result raises a NullPointerException with the
     * message here instead of reaching the model; the other four providers below follow the same
     * pattern.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
