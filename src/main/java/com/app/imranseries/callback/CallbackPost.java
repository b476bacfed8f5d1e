package com.app.imranseries.callback;

import com.app.imranseries.model.Post;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of posts. nextPageToken is null on the last page, and items stays an empty list when
 * the answer has none.
 */
public class CallbackPost {

    public String nextPageToken = null;
    public List<Post> items = new ArrayList<>();

}
