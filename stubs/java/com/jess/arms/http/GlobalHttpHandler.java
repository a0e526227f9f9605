/*
 * Stand-in for MVPArms' GlobalHttpHandler (me.jessyan:arms is not served): sees every request
 * before it is sent and every response, with its body read as a string, before the caller does.
 * RequestInterceptor calls it.
 */
package com.jess.arms.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface GlobalHttpHandler {

    @NonNull
    Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request);

    @NonNull
    Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain,
                                  @NonNull Response response);
}
