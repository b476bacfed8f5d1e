/*
 * Runs the splash screen's steps by kind. Kind 0 fetches the config from a Drive file and hands
 * the response to SplashConfigCallback. Kind 1 calls init. Kind 2 opens MainActivity and schedules
 * kind 3, which finishes the splash screen. Kind 2 runs when a CoRequest result fails, and the 100
 * ms delay keeps the splash screen alive briefly after MainActivity starts.
 */
package com.app.imranseries.activity;

import android.content.Intent;
import android.os.Handler;

import com.app.imranseries.rest.ApiInterface;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SplashRunnable implements Runnable {

    public final ActivitySplash splash;
    public final int kind;

    public SplashRunnable(ActivitySplash splash, int kind) {
        this.kind = kind;
        this.splash = splash;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // After the scheme is removed and the URL split on "/", index 3 must exist or get
                // throws; for example, "drive.google.com/file/d/X/view" splits into
                // drive.google.com, file, d, X and view, so X is taken.
                String configUrl = "https://drive.google.com/file/d/YOUR_FILE_ID/view";
                // The file id is the fourth path segment once the scheme is stripped.
                String fileId = Arrays.asList(configUrl.replace("https://", "")
                        .replace("http://", "").split("/")).get(3);
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                // These are the same timeouts as the Blogger request: 5 s to connect, 10 s to
                // write, 30 s to read, with no cache.
                OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                        .connectTimeout(5L, TimeUnit.SECONDS)
                        .writeTimeout(10L, TimeUnit.SECONDS)
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .cache(null);
                // The call is stored on the splash before it is enqueued; its response goes to
                // SplashConfigCallback.
                this.splash.configCall = new Retrofit.Builder()
                        .baseUrl(com.app.imranseries.Config.url("https://drive.google.com/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(okBuilder.build())
                        .build()
                        .create(ApiInterface.class).getConfig(fileId);
                this.splash.configCall.enqueue(new SplashConfigCallback(this.splash));
                return;
            }
            case 1: {
                this.splash.init();
                return;
            }
            case 2: {
                ActivitySplash splash = this.splash;
                // MainActivity is started from the application context; the splash screen is
                // finished 100 ms later by kind 3, not at once.
                splash.startActivity(new Intent(splash.getApplicationContext(), MainActivity.class));
                new Handler().postDelayed(new SplashRunnable(this.splash, 3), 100);
                return;
            }
            default: {
                this.splash.finish();

            }
        }
    }
}
