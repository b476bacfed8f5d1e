/*
 * Runs the bookmark queries on the Room database it is given. Each insert or delete takes its
 * shared compiled statement, binds the arguments by position, runs it in a transaction and
 * releases it. Each read builds a one-off RoomSQLiteQuery, which query runs and maps row by row
 * into Post objects. Cursors and statements are released in finally blocks, so they are freed even
 * when a lookup or update throws.
 */
package com.app.imranseries.database.room;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.imranseries.model.Post;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The DAO in the form Room generates it, as AppDatabase_Impl builds it. Every value is bound as a
 * parameter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DAO_Impl implements DAO {

    private final RoomDatabase __db;
    // Each shared statement is acquired before binding and must be released after use, which
    // execute does, so it can be acquired again.
    private final SharedSQLiteStatement __preparedStmtOfInsertBookmark;
    private final SharedSQLiteStatement __preparedStmtOfDeleteBookmark;

    public DAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfInsertBookmark = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The six placeholders are bound in insertBookmark by position, 1 to 6, in the
                // column order listed here.
                return "INSERT INTO tbl_bookmark (id, title, content, categories, page_position, saved_date) VALUES (?, ?, ?, ?, ?, ?)";
            }
        };
        this.__preparedStmtOfDeleteBookmark = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM tbl_bookmark WHERE id = ?";
            }
        };
    }

    @Override
    public void insertBookmark(String id, String title, String content, String categories, int page_position, long saved_date) {
        // Throws if called inside a suspending transaction, before any statement is taken.
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = __preparedStmtOfInsertBookmark.acquire();
        bind(_stmt, 1, id);
        bind(_stmt, 2, title);
        bind(_stmt, 3, content);
        bind(_stmt, 4, categories);
        // The int page position is bound as a long; saved_date is the value getAllBookmark sorts
        // on.
        _stmt.bindLong(5, page_position);
        _stmt.bindLong(6, saved_date);
        execute(_stmt, __preparedStmtOfInsertBookmark);
    }

    @Override
    public void deleteBookmark(String id) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookmark.acquire();
        bind(_stmt, 1, id);
        execute(_stmt, __preparedStmtOfDeleteBookmark);
    }

    @Override
    public Post getBookmark(String id) {
        // The 1 is the number of arguments the query takes, which the one bind below fills.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tbl_bookmark WHERE id = ? LIMIT 1", 1);
        bind(_statement, 1, id);
        List<Post> _result = query(_statement);
        // LIMIT 1 allows at most one row, so an empty list means the id is not bookmarked and null
        // is returned.
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public List<Post> getAllBookmark() {
        // No arguments (0), so nothing is bound. A table with no rows gives an empty list, not
        // null.
        return query(RoomSQLiteQuery.acquire("SELECT * FROM tbl_bookmark ORDER BY saved_date DESC", 0));
    }

    // SupportSQLiteProgram.bindString refuses a null value, so a null string is bound as SQL NULL
    // and any string argument may be null.
    private static void bind(androidx.sqlite.db.SupportSQLiteProgram _stmt, int index, String value) {
        if (value == null) {
            _stmt.bindNull(index);
        } else {
            _stmt.bindString(index, value);
        }
    }

    private void execute(SupportSQLiteStatement _stmt, SharedSQLiteStatement _shared) {
        // The change commits only if executeUpdateDelete returns; if it throws, endTransaction
        // runs without the success mark and the change is rolled back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally so a failed update does not keep the shared statement taken.
            _shared.release(_stmt);
        }
    }

    private List<Post> query(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Throws if a column is missing. "_id" is the row key and "id" is the post's own id
            // string; they are read into different fields.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
            int _cursorIndexOfPagePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "page_position");
            int _cursorIndexOfSavedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "saved_date");
            // Sized to the row count so the list does not grow while rows are added.
            List<Post> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Post _item = new Post();
                _item._id = _cursor.getInt(_cursorIndexOfId);
                _item.id = _cursor.getString(_cursorIndexOfPostId);
                _item.title = _cursor.getString(_cursorIndexOfTitle);
                _item.content = _cursor.getString(_cursorIndexOfContent);
                _item.categories = _cursor.getString(_cursorIndexOfCategories);
                _item.page_position = _cursor.getInt(_cursorIndexOfPagePosition);
                _item.saved_date = _cursor.getLong(_cursorIndexOfSavedDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object is released, on success and on failure.
            _cursor.close();
            _statement.release();
        }
    }

    // An empty list: these queries need no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
