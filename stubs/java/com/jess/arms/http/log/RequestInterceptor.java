/*
 * Stand-in for MVPArms' RequestInterceptor (me.jessyan:arms is not served): the OkHttp interceptor
 * that passes each request through GlobalHttpHandler.onHttpRequestBefore, and each response, with
 * its text body read through peekBody (the caller still gets the whole body), through
 * onHttpResultResponse. At a Level other than NONE it also logs requests and/or responses.
 */
package com.jess.arms.http.log;

import android.util.Log;

import androidx.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestInterceptor implements Interceptor {

    public enum Level {
        /** Logs nothing. */
        NONE,
        /** Logs requests only. */
        REQUEST,
        /** Logs responses only. */
        RESPONSE,
        /** Logs requests and responses. */
        ALL
    }

    private static final String TAG = "RequestInterceptor";

    @Nullable
    private final GlobalHttpHandler mHandler;
    private final Level mPrintLevel;

    public RequestInterceptor(@Nullable GlobalHttpHandler handler, @Nullable Level printLevel) {
        this.mHandler = handler;
        this.mPrintLevel = printLevel == null ? Level.NONE : printLevel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        boolean logRequest = mPrintLevel == Level.ALL || mPrintLevel == Level.REQUEST;
        boolean logResponse = mPrintLevel == Level.ALL || mPrintLevel == Level.RESPONSE;
        if (logRequest) {
            Log.d(TAG, "--> " + request.method() + " " + request.url() + "\n" + request.headers());
        }

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            if (logResponse) {
                Log.d(TAG, "<-- HTTP FAILED: " + request.url() + ": " + e);
            }
            throw e;
        }
        long tookMs = (System.nanoTime() - start) / 1_000_000L;

        String bodyString = null;
        if ((mHandler != null || logResponse) && isText(response.body())) {
            bodyString = response.peekBody(Long.MAX_VALUE).string();
        }
        if (logResponse) {
            Log.d(TAG, "<-- " + response.code() + " " + response.request().url() + " (" + tookMs + "ms)\n"
                    + response.headers() + (bodyString == null ? "" : "\n" + bodyString));
        }
        if (mHandler != null) {
            return mHandler.onHttpResultResponse(bodyString, chain, response);
        }
        return response;
    }

    /** Whether the body is text worth reading into a string (JSON, XML, HTML, plain text, forms). */
    private static boolean isText(@Nullable ResponseBody body) {
        if (body == null) {
            return false;
        }
        MediaType type = body.contentType();
        if (type == null) {
            return false;
        }
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("plain") || subtype.contains("x-www-form-urlencoded");
    }
}
