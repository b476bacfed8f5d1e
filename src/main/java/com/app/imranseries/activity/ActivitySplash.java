package com.app.imranseries.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.app.imranseries.R;
import com.app.imranseries.callback.CallbackConfig;
import com.app.imranseries.database.prefs.AdsPref;
import com.app.imranseries.database.prefs.SharedPref;
import com.app.imranseries.helper.AdsManager;
import com.app.imranseries.helper.Tools;
import com.app.imranseries.rest.CoRequest;

import retrofit2.Call;

/**
 * The launcher: fetches the remote config (SplashRunnable kind 0), stores it (SplashConfigCallback),
 * then init starts the ads and opens the host page, the main screen or, when the config's app
 * status is not "true", ActivityRedirect.
 */
public class ActivitySplash extends AppCompatActivity {

    public Call<CallbackConfig> configCall = null;
    public SharedPref sharedPref;
    public AdsPref adsPref;
    public AdsManager adsManager;
    public String appStatus = "true";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.getTheme(this);
        setContentView(R.layout.activity_splash);
        sharedPref = new SharedPref(this);
        adsPref = new AdsPref(this);
        adsManager = new AdsManager(this);
        new Handler(Looper.getMainLooper()).post(new SplashRunnable(this, 0));
    }

    /**
     * The host-page request answers ActivityCallbackHandler.onResult: success opens the host page,
     * failure the main screen (SplashRunnable kind 2).
     */
    public void init() {
        adsManager.initializeAd();
        if (appStatus.equals("true")) {
            CoRequest.request(this, new ActivityCallbackHandler(this, 3));
        } else {
            startActivity(new Intent(getApplicationContext(), ActivityRedirect.class));
            finish();
        }
    }
}
