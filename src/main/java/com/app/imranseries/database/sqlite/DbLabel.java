package com.app.imranseries.database.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.imranseries.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories the label list shows, kept by type ("label": the blog's label feed) with their
 * term and picture, so the list reads them again on refresh without a request.
 */
public class DbLabel extends SQLiteOpenHelper {

    public DbLabel(Context context) {
        super(context, "label.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE category (_id INTEGER PRIMARY KEY, type TEXT, term TEXT, image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS category");
        onCreate(db);
    }

    /**
     * In the order they were saved. The list is a new ArrayList, so the adapter may clear it.
     */
    public List<Category> getAllCategory(String type) {
        List<Category> categories = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT term, image FROM category WHERE type = ? ORDER BY _id", new String[]{type})) {
            while (cursor.moveToNext()) {
                Category category = new Category();
                category.term = cursor.getString(0);
                category.image = cursor.getString(1);
                categories.add(category);
            }
        }
        return categories;
    }

    /**
     * Replaces the categories of that type, e.g. with the label feed's categories.
     */
    public void saveCategories(String type, List<Category> categories) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("category", "type = ?", new String[]{type});
            for (Category category : categories) {
                ContentValues values = new ContentValues();
                values.put("type", type);
                values.put("term", category.term);
                values.put("image", category.image);
                db.insert("category", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
