package com.app.imranseries.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

/* Steps back through the web view history when the back key is pressed. */
public final class WebViewBackKeyListener implements View.OnKeyListener {

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only key-down (action 0) of the back key (code 4) is handled. Returning false leaves
        // back to the activity once the web history is empty.
        if (keyEvent.getAction() == 0) {
            WebView webView = (WebView) view;
            if (i == 4 && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }
}
