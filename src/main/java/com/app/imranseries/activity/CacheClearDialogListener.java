/*
 * Clears the app's cache when the confirmation dialog is accepted, then shows a size of zero and a
 * snackbar.
 */
package com.app.imranseries.activity;

import android.content.DialogInterface;

import com.app.imranseries.R;
import com.google.android.material.snackbar.Snackbar;

import org.apache.commons.io.FileUtils;

/**
 * Clear cache dialog confirmation listener
 */
public final class CacheClearDialogListener implements DialogInterface.OnClickListener {

    public final ActivitySettings settings;

    public CacheClearDialogListener(ActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // deleteQuietly removes each directory with its contents and ignores failures, including a
        // null external cache dir. The which argument is ignored, so any button wired to this
        // listener clears the cache.
        FileUtils.deleteQuietly(settings.getCacheDir());
        FileUtils.deleteQuietly(settings.getExternalCacheDir());
        // The label is set to zero directly rather than measured again.
        settings.cacheSizeText.setText(settings.getString(R.string.cache) + " 0 Bytes " + settings.getString(R.string.cache_used));
        Snackbar.make(settings.findViewById(android.R.id.content), settings.getString(R.string.cache_cleared), Snackbar.LENGTH_SHORT).show();
    }
}
