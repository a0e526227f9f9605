/*
 * Binds the shopping cart fragment's pieces: a ShopCartModel built on IRepositoryManager, a ShopCartAdapter, and
 * the List<ShopCartBean> it displays. All are fragment scoped, so within one component the adapter
 * and any other holder of the list share the same ArrayList.
 */
package com.soltefen.shop.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.shop.mvp.model.ShopCartModel;
import com.soltefen.shop.mvp.model.entity.ShopCartBean;
import com.soltefen.shop.mvp.ui.adapter.ShopCartAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class ShopCartModule {

    @FragmentScope
    @Provides
    public ShopCartModel provideShopCartModel(IRepositoryManager repositoryManager) {
        return new ShopCartModel(repositoryManager);
    }

    @FragmentScope
    @Provides
    public ShopCartAdapter provideShopCartAdapter(List<ShopCartBean> mData) {
        // The adapter keeps the scoped list, so cart rows added to that list are the rows it
        // shows.
        return new ShopCartAdapter(mData);
    }

    @FragmentScope
    @Provides
    public List<ShopCartBean> provideShopCartList() {
        // Starts empty and only gains entries when code holding the shared list adds them.
        return new ArrayList<>();
    }

}
