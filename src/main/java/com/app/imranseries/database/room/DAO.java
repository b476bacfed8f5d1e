package com.app.imranseries.database.room;

import androidx.room.Dao;
import androidx.room.Query;

import com.app.imranseries.model.Post;

import java.util.List;

/**
 * The bookmarks in tbl_bookmark. DAO_Impl carries out these queries.
 */
@Dao
public interface DAO {

    @Query("INSERT INTO tbl_bookmark (id, title, content, categories, page_position, saved_date) VALUES (:id, :title, :content, :categories, :page_position, :saved_date)")
    void insertBookmark(String id, String title, String content, String categories, int page_position, long saved_date);

    @Query("DELETE FROM tbl_bookmark WHERE id = :id")
    void deleteBookmark(String id);

    /**
     * Null when the post is not bookmarked.
     */
    @Query("SELECT * FROM tbl_bookmark WHERE id = :id LIMIT 1")
    Post getBookmark(String id);

    /**
     * Newest bookmark first.
     */
    @Query("SELECT * FROM tbl_bookmark ORDER BY saved_date DESC")
    List<Post> getAllBookmark();

}
