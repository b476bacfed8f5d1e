/*
 * Holds the parsed config answer; each section stays null unless the answer fills it, and
 * SplashConfigCallback reads all five.
 */
package com.app.imranseries.callback;

import com.app.imranseries.model.Ads;
import com.app.imranseries.model.App;
import com.app.imranseries.model.Blog;
import com.app.imranseries.model.Notification;
import com.app.imranseries.model.Url;

/**
 * The remote config file: one object per section.
 */
public class CallbackConfig {

    public Blog blog = null;
    public App app = null;
    public Url url = null;
    public Notification notification = null;
    public Ads ads = null;

}
