/*
 * Accepts a file when its name contains the current post's title in reformatFileName form, the
 * same form the bookmark and share actions use. Mode 0 reads the post from an ActivityPdfView, and
 * any other mode reads it from an ActivityPdfViewNotif. Because the test is contains, a name that
 * merely includes the title also matches.
 */
package com.app.imranseries.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.app.imranseries.helper.Tools;

import java.io.File;

public final class NameMatchFilenameFilter implements java.io.FilenameFilter {
    public final AppCompatActivity activity;
    public final int mode;

    public NameMatchFilenameFilter(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean accept(File file, String name) {
        switch (mode) {
            case 0: {
                ActivityPdfView activity = ((ActivityPdfView) this.activity);
                return name.contains(Tools.reformatFileName(activity.post.title));
            }
            default: {
                ActivityPdfViewNotif activity = ((ActivityPdfViewNotif) this.activity);
                return name.contains(Tools.reformatFileName(activity.post.title));
            }
        }
    }
}
