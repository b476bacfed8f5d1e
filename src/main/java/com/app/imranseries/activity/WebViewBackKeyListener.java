package com.app.imranseries.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

/* Steps back through the web view history when the back key is pressed. */
public final class WebViewBackKeyListener implements View.OnKeyListener {

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only key-down of the back key is handled. Returning false leaves back to the activity
        // once the web history is empty.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            WebView webView = (WebView) view;
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }
}
