/*
 * Opens url in WebviewHtmlActivity with a null title, so no title is set; text that is not http or
 * https is rendered as HTML.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.content.Context;

import me.jessyan.armscomponent.commonres.ui.WebviewHtmlActivity;

/**
 * @描述: 在应用内的网页页面打开链接
 */
public class WebUtils {

    private WebUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    public static void openUrl(Context context, String url) {
        WebviewHtmlActivity.start(context, null, url);
    }
}
