/*
 * Loads and clears images with Glide for a CommonImageConfig. loadImage loads the url into the
 * config's ImageView and applies the transformation only when one is set. clear cancels any
 * pending load for that same view.
 */
package me.jessyan.armscomponent.commonsdk.image.strategy;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

import android.graphics.drawable.Drawable;

import me.jessyan.armscomponent.commonsdk.image.config.CommonImageConfig;

/**
 * @描述: 用 Glide 加载图片, 由 CoreInitializer 设置给框架的 ImageLoader
 */
public class CommonGlideImageLoaderStrategy implements BaseImageLoaderStrategy<CommonImageConfig> {

    @Override
    public void loadImage(Context ctx, CommonImageConfig config) {
        RequestBuilder<Drawable> request = Glide.with(ctx).load(config.getUrl());
        // The builder returned by transform is kept, because that builder carries the
        // transformation into the into(...) call.
        if (config.getTransformation() != null) {
            request = request.transform(config.getTransformation());
        }
        request.into(config.getImageView());
    }

    @Override
    public void clear(Context ctx, CommonImageConfig config) {
        Glide.with(ctx).clear(config.getImageView());
    }
}
