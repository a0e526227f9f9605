/*
 * Loads list images in three styles by building a CommonImageConfig with the URL and target view
 * and handing it to the app component's ImageLoader; loadIcon adds a 10-pixel rounded-corner
 * transform and loadAvatar a circle crop. The loader draws with whatever strategy CoreInitializer
 * sets on it.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.jess.arms.utils.ArmsUtils;

import me.jessyan.armscomponent.commonsdk.image.config.CommonImageConfig;

/**
 * @描述: 列表里的图片加载: 商品图、圆角图标、圆形头像, 都经框架的 ImageLoader 加载
 */
public class ImageLoaderUtils {

    private ImageLoaderUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        load(context, CommonImageConfig.builder().url(url).imageView(imageView));
    }

    public static void loadIcon(Context context, String url, ImageView imageView) {
        load(context, CommonImageConfig.builder().url(url).imageView(imageView)
                .transformation(new GlideRoundedCornersTransform(10, GlideRoundedCornersTransform.CornerType.ALL)));
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        load(context, CommonImageConfig.builder().url(url).imageView(imageView).transformation(new CircleCrop()));
    }

    /**
     * context must lead to the app component; build runs here, after each caller has added its
     * options.
     */
    private static void load(Context context, CommonImageConfig.Builder config) {
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, config.build());
    }
}
