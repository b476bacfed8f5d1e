package com.app.imranseries.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Entity
public class Post implements Serializable {

    /**
     * Room primary key without autogeneration, so it stays -1 until set_id assigns a value.
     */
    @PrimaryKey
    public int _id = -1;

    @Expose
    @ColumnInfo
    public String id = "";

    @Ignore
    public String kind;

    @Ignore
    public String published = "";

    @Ignore
    public String updated = "";

    @Ignore
    public String url = "";

    @Ignore
    public String selflink = "";

    public int get_id() {
        return _id;
    }

    public String getId() {
        return id;
    }

    @Expose
    @ColumnInfo
    public String title = "";

    @Expose
    @ColumnInfo
    public String content = "";

    /**
     * Not stored, so a post read back from Room has an empty list.
     */
    @Ignore
    public List<String> labels = new ArrayList<>();

    @Expose
    @ColumnInfo
    public String categories = "";

    @Expose
    @ColumnInfo
    public int page_position = 0;

    /**
     * Stays at -1 until a save time is assigned.
     */
    @Expose
    @ColumnInfo
    public long saved_date = -1L;

    public Post() {
    }


    public List<String> getLabels() {
        return labels;
    }

    public String getTitle() {
        return title;
    }

    @Ignore
    public Post(String id, String title, List<String> labels, String content, String published) {
        this.id = id;
        this.title = title;
        this.labels = labels;
        this.content = content;
        this.published = published;
    }

    @Ignore
    public Post(String id) {
        this.id = id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show here.
     */
    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setPublished(String published) {
        this.published = published;
    }
}
