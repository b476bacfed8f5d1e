package com.app.imranseries.callback;

import com.app.imranseries.model.Feed;

/**
 * The blog's label feed.
 */
public class CallbackLabel {

    public Feed feed = null;

}
