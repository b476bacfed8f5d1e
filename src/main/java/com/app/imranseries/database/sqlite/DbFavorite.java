package com.app.imranseries.database.sqlite;

import android.content.Context;

/**
 * FragmentBook constructs it and calls nothing on it: the bookmarks are kept by the Room
 * database (AppDatabase).
 */
public class DbFavorite {

    public final Context context;

    public DbFavorite(Context context) {
        this.context = context;
    }
}
