/*
 * Adds a CSRF token header to every outgoing OkHttp request. The token is read from the
 * "share_data" preferences on each call, so a newly saved token applies to the next request.
 */
package me.jessyan.armscomponent.commonsdk.http.interceptor;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @描述: 服务器接口拦截器
 */
public class ApiInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        // A missing or empty token still sends the header, with an empty value.
        String csrfToken = SPUtils.getInstance("share_data").getString("token");
        //添加 CSRF Token 请求头
        return chain.proceed(requestBuilder.addHeader("X-Csrf-Token", TextUtils.isEmpty(csrfToken)?"":csrfToken).build());
    }

}
