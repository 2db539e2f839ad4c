package com.obvadex.web.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvadex.common.views.BaseTitleBar;
import com.obvadex.web.widget.X5WebView;

/**
 * A web page: the title and url of the Bundle it is opened with ("title", "url").
 */
@Route(path = "/web/webActivity")
public class WebActivity extends AppCompatActivity {
    private X5WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        BaseTitleBar titleBar = new BaseTitleBar(this, null);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        root.addView(titleBar, LinearLayout.LayoutParams.MATCH_PARENT, height);
        webView = new X5WebView(this, null);
        root.addView(webView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        setContentView(root);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
