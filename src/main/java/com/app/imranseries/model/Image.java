package com.app.imranseries.model;

import java.io.Serializable;

public class Image implements Serializable{

    /**
     * Image address as a string, which may be null when not supplied.
     */
    public String url;

}
