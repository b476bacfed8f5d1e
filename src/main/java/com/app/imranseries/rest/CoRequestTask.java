package com.app.imranseries.rest;

class CoRequestTask implements Runnable {

    @Override
    public final void run() {
        try {
            // always fails with a NullPointerException
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            // rethrows after logging
            throw null;
        }
    }
}
