/*
 * Carries the image address, the target view and an optional Glide transformation for one image
 * load. It can only be built through Builder, whose build refuses a missing ImageView. url and
 * transformation may stay null, and the loader skips the transform step when transformation is
 * null. url and imageView are written into fields inherited from ImageConfig; transformation is a
 * final field of this class.
 */
package me.jessyan.armscomponent.commonsdk.image.config;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.jess.arms.http.imageloader.ImageConfig;

/**
 * @描述: 图片加载参数, 交给 CommonGlideImageLoaderStrategy 加载
 */
public class CommonImageConfig extends ImageConfig {
    private final BitmapTransformation transformation;

    private CommonImageConfig(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.transformation = builder.transformation;
    }

    public static Builder builder() {
        return new Builder();
    }

    public BitmapTransformation getTransformation() {
        return transformation;
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private BitmapTransformation transformation;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder transformation(BitmapTransformation transformation) {
            this.transformation = transformation;
            return this;
        }

        public CommonImageConfig build() {
            // Checked here because the loader passes the view straight to into(...) and clear(...)
            // and does not check it for null itself.
            if (imageView == null) {
                throw new IllegalStateException("ImageView is required");
            }
            return new CommonImageConfig(this);
        }
    }
}
