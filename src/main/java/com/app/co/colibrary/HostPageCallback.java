package com.app.co.colibrary;

import android.webkit.ValueCallback;

import androidx.appcompat.app.AppCompatActivity;

public final class HostPageCallback implements ValueCallback
{
    public final int kind;
    public final AppCompatActivity host;
    public final String url;

    public HostPageCallback(AppCompatActivity appCompatActivity, String str, int i) {
        this.kind = i;
        this.host = appCompatActivity;
        this.url = str;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        switch (this.kind) {
            case 0:
                MyHostPage myHostPage = (MyHostPage) this.host;
                String str = (String) obj;
                String str2 = this.url;
                myHostPage.webView.loadUrl(str2);
                myHostPage.webView.addJavascriptInterface(new MyHostPageJsInterface(myHostPage), "zhonggui");
                return;
            default:
                MyHostPage myHostPage2 = (MyHostPage) this.host;
                String str3 = (String) obj;
                MyHostPage.openUrl(myHostPage2, this.url);
                return;
        }
    }
}
