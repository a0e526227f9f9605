/*
 * Looks at each HTTP response body to spot an expired login. If the body parses to a BaseResponse
 * with status 401 and no LoginActivity is on the activity stack, it routes to the login page with
 * token_overdue set to true. Requests pass through unchanged, and the response is always returned
 * as it is.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jess.arms.http.GlobalHttpHandler;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RouterHelper;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenExpiredHandler implements GlobalHttpHandler {

    private Context context;

    public TokenExpiredHandler(Context context) {
        this.context = context;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        return request;
    }

    @Override
    public Response onHttpResultResponse(String json, Interceptor.Chain chain, Response response) {
        // 登录态失效时跳转登录页,登录页已打开则不再跳转
        String url = response.request().url().toString();
        // Empty bodies are skipped, and so are URLs containing "register", "login" or the
        // app-update query, so auth and update calls never trigger a redirect themselves.
        if (!TextUtils.isEmpty(json) && !url.contains("register") && !url.contains("login") && !url.contains("r=newPort.appUpdate")) {
            try {
                BaseResponse res = new Gson().fromJson(json, BaseResponse.class);
                if (res.getStatus() == 401) {
                    List<Activity> activityList = ActivityUtils.getActivityList();
                    boolean loginShown = false;
                    for (Activity activity : activityList) {
                        // Matches on the simple class name only, so any activity class named
                        // LoginActivity counts as the login page being shown.
                        if (activity.getClass().getSimpleName().equals("LoginActivity")) {
                            loginShown = true;
                            break;
                        }
                    }
                    if (!loginShown) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("token_overdue", true);
                        // Runs only once per stack state: a second 401 while the login page is
                        // open is ignored.
                        RouterHelper.navigate("/login/LoginActivity",bundle);
                    }
                }
            } catch (JsonSyntaxException e) {
            }
        }
        return response;
    }
}
