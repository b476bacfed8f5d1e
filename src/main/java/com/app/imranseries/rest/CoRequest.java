package com.app.imranseries.rest;

import android.content.Context;

public class CoRequest {

    public interface CoiCall {
        void onResult(String asccb, String data, String key, boolean success);
    }

    // Asks the host-page server on a background thread; CoRequestTask hands the answer to coiCall.
    public static void request(Context context, CoiCall coiCall) {
        new Thread(new CoRequestTask(context, coiCall)).start();
    }

}
