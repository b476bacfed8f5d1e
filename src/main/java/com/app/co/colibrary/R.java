package com.app.co.colibrary;

public final class R {
    public static final class xml {
    }
}
