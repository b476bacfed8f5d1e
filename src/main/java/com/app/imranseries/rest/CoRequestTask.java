package com.app.imranseries.rest;

import android.content.Context;

import com.app.co.colibrary.entity.CoEntity;
import com.app.imranseries.Config;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class CoRequestTask implements Runnable {

    final Context context;
    final CoRequest.CoiCall coiCall;

    CoRequestTask(Context context, CoRequest.CoiCall coiCall) {
        this.context = context;
        this.coiCall = coiCall;
    }

    @Override
    public final void run() {
        // The host-page server is the one Config points at; an answer that doesn't enable the page,
        // or no answer at all, is a failure.
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(Config.SERVER_URL + "/co").build()).execute()) {
            CoEntity entity = new Gson().fromJson(response.body().string(), CoEntity.class);
            if (!response.isSuccessful() || entity.data == null || !entity.data.isEnable) {
                throw new IllegalStateException("host page not enabled");
            }
            coiCall.onResult(entity.code, entity.data.toUrl, entity.data.getSome(), true);
        } catch (Exception e) {
            e.printStackTrace();
            coiCall.onResult(null, null, null, false);
        }
    }
}
