package com.example.luyuntong.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.luyuntong.R;
import com.example.luyuntong.base.BaseActivity;
import com.example.luyuntong.utils.StatusBarUtils;

/**
 * Shows a web page: the extra "title" in the title bar and the extra "webUrl" in the WebView.
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        // Tints the status bar with the title bar's colour.
        StatusBarUtils.setStatusBarColor(mContext, R.color.titleBarColor);
        // A missing "title" extra gives null, which the TextView shows as empty text.
        centerTitle.setText(getIntent().getStringExtra("title"));
        // Links open inside this view instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("webUrl"));
    }

    /**
     * The back area in the title bar closes the page.
     */
    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
