/*
 * Stand-in for MVPArms' ImageConfig (me.jessyan:arms is not served): what every image request
 * carries; the project's own config class extends it and a BaseImageLoaderStrategy reads it.
 */
package com.jess.arms.http.imageloader;

import android.widget.ImageView;

public class ImageConfig {

    protected String url;
    protected ImageView imageView;
    /** Drawable resource shown while loading. */
    protected int placeholder;
    /** Drawable resource shown when loading fails. */
    protected int errorPic;

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getErrorPic() {
        return errorPic;
    }
}
