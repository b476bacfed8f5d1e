package com.app.imranseries.callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One post by id. Serializable, as it travels in an intent to the PDF viewer.
 */
public class CallbackPostDetail implements Serializable {

    public String id = "";
    public String title = "";
    public String content = "";
    public List<String> labels = new ArrayList<>();

}
