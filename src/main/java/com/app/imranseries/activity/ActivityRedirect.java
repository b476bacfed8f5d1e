package com.app.imranseries.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.imranseries.R;
import com.app.imranseries.database.prefs.SharedPref;
import com.app.imranseries.helper.Tools;

/**
 * Shown instead of the main screen when the config turns the app off: opens the config's
 * redirect url, or closes.
 */
public class ActivityRedirect extends AppCompatActivity {

    public SharedPref sharedPref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.getTheme(this);
        setContentView(R.layout.activity_redirect);
        sharedPref = new SharedPref(this);
        findViewById(R.id.btn_redirect).setOnClickListener(new RedirectClickListener(this, 1));
        findViewById(R.id.btn_redirect_close).setOnClickListener(new RedirectClickListener(this, 0));
    }
}
