/*
 * Supplies the base URL for requests from the system property named by SERVER_URL_SETTING, and
 * returns null when that property is unset or empty.
 */
package me.jessyan.armscomponent.commonsdk.di.module;

import android.text.TextUtils;

import com.jess.arms.http.BaseUrl;

import okhttp3.HttpUrl;

/**
 * @描述: 服务器地址的设置: 设置了 shop.server.url 时请求发往该地址, 否则用 GlobalConfiguration 里的域名
 */
public class ApiModule implements BaseUrl {

    public static final String SERVER_URL_SETTING = "shop.server.url";

    @Override
    public HttpUrl url() {
        String url = System.getProperty(SERVER_URL_SETTING);
        // HttpUrl.parse also returns null for a value that is not a well-formed URL, so a bad
        // property gives the same null as an unset one.
        return TextUtils.isEmpty(url) ? null : HttpUrl.parse(url);
    }
}
