/*
 * Handles the two buttons of ActivityRedirect. Mode 0 closes the screen. Any other mode opens the
 * redirect URL stored in sharedPref with an ACTION_VIEW intent and then closes the screen. An
 * empty stored URL only shows a Snackbar and leaves the screen open.
 */
package com.app.imranseries.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.imranseries.R;
import com.google.android.material.snackbar.Snackbar;

public final class RedirectClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityRedirect redirect;

    public RedirectClickListener(ActivityRedirect redirect, int mode) {
        this.mode = mode;
        this.redirect = redirect;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                redirect.finish();
                break;
            }
            default: {
                // Opens the configured redirect URL in an external app
                if (redirect.sharedPref.getRedirectUrl().equals("")) {
                    Snackbar.make(
                            redirect.findViewById(android.R.id.content),
                            redirect.getString(R.string.no_redirect_url_provided)
                    , Snackbar.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(redirect.sharedPref.getRedirectUrl()));
                    // If no app can handle the URL, startActivity throws ActivityNotFoundException
                    // before finish runs.
                    redirect.startActivity(intent);
                    redirect.finish();
                }
                break;
            }
        }
    }
}
