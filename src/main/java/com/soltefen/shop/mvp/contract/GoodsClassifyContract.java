package com.soltefen.shop.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * @描述: 商品分类页: presenter 把分类直接交给两个 adapter, 页面只显示提示
 */
public interface GoodsClassifyContract {
    interface GoodsClassifyView extends IView {
    }
}
