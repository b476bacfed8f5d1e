package com.app.imranseries;

public final class BuildConfig {
}
