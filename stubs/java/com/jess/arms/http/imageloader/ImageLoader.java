/*
 * Stand-in for MVPArms' ImageLoader (me.jessyan:arms is not served): hands image requests to the
 * configured BaseImageLoaderStrategy, and fails with a clear message while none is configured.
 */
package com.jess.arms.http.imageloader;

import android.content.Context;

import androidx.annotation.Nullable;

public final class ImageLoader {

    @Nullable
    private BaseImageLoaderStrategy mStrategy;

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        strategy().loadImage(context, config);
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void clear(Context context, T config) {
        strategy().clear(context, config);
    }

    public void setLoadImgStrategy(BaseImageLoaderStrategy strategy) {
        mStrategy = strategy;
    }

    private BaseImageLoaderStrategy strategy() {
        if (mStrategy == null) {
            throw new IllegalStateException("No BaseImageLoaderStrategy has been configured for ImageLoader");
        }
        return mStrategy;
    }
}
