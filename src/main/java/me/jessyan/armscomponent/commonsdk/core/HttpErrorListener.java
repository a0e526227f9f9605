/*
 * Turns any error from a network request into one short toast after logging it. The checks run in
 * order and the first match wins: unknown host or refused connection, then timeout, then an HTTP
 * error status, then a JSON parse failure, then the throwable's own message. For example, an
 * HttpException with code 404 shows "服务器错误(404)".
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import retrofit2.HttpException;

/**
 * @描述: 网络请求错误的统一提示: 每个 ErrorHandleSubscriber 的 onError 都经过这里
 */
public class HttpErrorListener implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        LogUtils.e("HttpErrorListener", t.getMessage());
        String msg;
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            msg = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (t instanceof HttpException) {
            msg = "服务器错误(" + ((HttpException) t).code() + ")";
        } else if (t instanceof JsonParseException || t instanceof JSONException) {
            msg = "数据解析错误";
        } else {
            // Any other throwable, such as an IllegalStateException, shows its own message, or the
            // fixed fallback text when that message is null.
            msg = t.getMessage() == null ? "未知错误" : t.getMessage();
        }
        ToastUtils.showShort(msg);
    }
}
