package com.app.imranseries.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Feed implements Serializable {

    public String xmlns;
    /**
     * Starts as an empty list, so iterating never meets a null by default.
     */
    public List<Category> category = new ArrayList<>();

}
