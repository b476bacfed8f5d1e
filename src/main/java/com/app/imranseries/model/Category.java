package com.app.imranseries.model;

import java.io.Serializable;

public class Category implements Serializable
{

    public String term;
    /**
     * Starts as an empty string rather than null when no image is given.
     */
    public String image = "";

}
