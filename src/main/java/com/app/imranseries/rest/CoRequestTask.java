package com.app.imranseries.rest;

import android.content.Context;

class CoRequestTask implements Runnable {

    final Context context;
    final CoRequest.CoiCall coiCall;

    CoRequestTask(Context context, CoRequest.CoiCall coiCall) {
        this.context = context;
        this.coiCall = coiCall;
    }

    @Override
    public final void run() {
        try {
            // always fails with a NullPointerException
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            coiCall.onResult(null, null, null, false);
        }
    }
}
