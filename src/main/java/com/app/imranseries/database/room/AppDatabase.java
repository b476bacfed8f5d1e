package com.app.imranseries.database.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.app.imranseries.model.Post;

/**
 * The bookmark database. Room finds its implementation, AppDatabase_Impl, by name. The screens
 * query it on the main thread, so main-thread queries are allowed.
 */
@Database(entities = {Post.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase db;

    public abstract DAO get();

    /**
     * Built once per process, on the application context.
     */
    public static synchronized AppDatabase getDb(Context context) {
        if (db == null) {
            db = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "bookmark.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return db;
    }
}
