/*
 * Web page screen opened through start with a title and a content string. initData sets the title
 * only when it is non-empty, keeps link navigation inside the WebView, and then routes the
 * content: an http or https URL is loaded, anything else, including null, is rendered as HTML.
 */
package me.jessyan.armscomponent.commonres.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

import butterknife.BindView;
import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.R2;

/**
 * @描述: 网页页面: 内容是网址时打开该网址, 否则把内容当作 html 显示; 标题为空时用页面自己的标题
 */
public class WebviewHtmlActivity extends BaseActivity<IPresenter> {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_CONTENT = "content";

    @BindView(R2.id.webView)
    WebView webView;

    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, WebviewHtmlActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.public_activity_webview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        // 页面里的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        // URLUtil.isNetworkUrl accepts only http and https URLs and returns false for null.
        if (URLUtil.isNetworkUrl(content)) {
            webView.loadUrl(content);
        } else {
            // With no base URL the page loads under about:blank, so relative links and resources
            // in the HTML have nothing to resolve against.
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }
}
