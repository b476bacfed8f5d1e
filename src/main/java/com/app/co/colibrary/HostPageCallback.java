/*
 * A WebView value callback that ignores the received value and acts on the host activity by kind:
 * kind 0 loads url in the host's web view and registers a JavaScript interface named "zhonggui",
 * and any other kind passes url to MyHostPage.openUrl.
 */
package com.app.co.colibrary;

import android.webkit.ValueCallback;

import androidx.appcompat.app.AppCompatActivity;

public final class HostPageCallback implements ValueCallback
{
    public final int kind;
    public final AppCompatActivity host;
    public final String url;

    public HostPageCallback(AppCompatActivity host, String url, int kind) {
        this.kind = kind;
        this.host = host;
        this.url = url;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        switch (this.kind) {
            case 0:
                // Both branches cast host to MyHostPage, so any other activity type passed in
                // throws ClassCastException when the value arrives.
                MyHostPage myHostPage = (MyHostPage) this.host;
                myHostPage.webView.loadUrl(this.url);
                myHostPage.webView.addJavascriptInterface(new MyHostPageJsInterface(myHostPage), "zhonggui");
                return;
            default:
                MyHostPage.openUrl((MyHostPage) this.host, this.url);
                return;
        }
    }
}
