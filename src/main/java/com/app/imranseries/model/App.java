package com.app.imranseries.model;

import java.io.Serializable;

/**
 * Remote configuration flags, each held as a String rather than a boolean.
 */
public class App implements Serializable
{
    public String allow_save_book_in_storage;
    public String show_book_detail_view;
    public String status;
    public String custom_label_list;
    public String swipe_horizontal_reading_book;
    public String show_scroll_handle_reading_book;
    public String show_related_book;


}
