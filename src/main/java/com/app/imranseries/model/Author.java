package com.app.imranseries.model;

import java.io.Serializable;

public class Author implements Serializable {

    public String id;
    public String displayName;
    public String url;
    /**
     * Null unless set, so check it before reading its url.
     */
    public Image image = null;

}
