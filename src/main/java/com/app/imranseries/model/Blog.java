package com.app.imranseries.model;

import java.io.Serializable;

/**
 * Serializable holder for blog identifiers and an API key string.
 */
public class Blog implements Serializable{

    public String id;
    public String blogger_id;
    public String api_key;

    public String getApi_key() {
        return api_key;
    }

    public String getBlogger_id() {
        return blogger_id;
    }
}
