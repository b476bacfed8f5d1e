package com.app.co.colibrary;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.imranseries.activity.WebViewBackKeyListener;

/**
 * The host page: the address the host-page request answered ("data"), in a web view with its
 * JavaScript interface; back steps through its history.
 */
public class MyHostPage extends AppCompatActivity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setOnKeyListener(new WebViewBackKeyListener());
        webView.evaluateJavascript("document.readyState", new HostPageCallback(this, getIntent().getStringExtra("data"), 0));
    }

    public static void openUrl(MyHostPage page, String url) {
        page.webView.loadUrl(url);
    }
}
