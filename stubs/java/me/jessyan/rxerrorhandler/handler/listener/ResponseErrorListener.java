/*
 * Stand-in for RxErrorHandler's ResponseErrorListener (me.jessyan:rxerrorhandler is not served):
 * the app's one place for reacting to errors of subscriptions made with ErrorHandleSubscriber.
 */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);
}
