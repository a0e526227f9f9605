/*
 * Installs CommonGlideImageLoaderStrategy as the load strategy of the app component's ImageLoader,
 * which ImageLoaderUtils sends every request to.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.app.Application;

import com.jess.arms.utils.ArmsUtils;

import me.jessyan.armscomponent.commonsdk.image.strategy.CommonGlideImageLoaderStrategy;

/**
 * @描述: 公共库的初始化: 给框架的 ImageLoader 设置图片加载方式
 */
public class CoreInitializer {

    private CoreInitializer() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /**
     * Call with the Application before images load so that requests use this strategy.
     */
    public static void init(Application application) {
        ArmsUtils.obtainAppComponentFromContext(application).imageLoader()
                .setLoadImgStrategy(new CommonGlideImageLoaderStrategy());
    }
}
