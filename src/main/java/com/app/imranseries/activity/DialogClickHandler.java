/*
 * Handles dialog clicks by kind. Kind 0 is the list-item listener on the settings column picker
 * and only records the chosen label. Kind 1 is the confirm button that applies it, so
 * selectedColumn must already be set before kind 1 reads it. Any other kind passes the owner, the
 * Uri payload, the dialog and the index to static method g of class c.
 */
package com.app.imranseries.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.app.imranseries.R;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * The types of owner and payload depend on kind: the settings activity with a String array or
     * a TextView, or class c with a Uri.
     */
    public final Object owner, payload;
    public final int kind;

    public DialogClickHandler(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                ActivitySettings settings = (ActivitySettings) this.owner;
                String[] strArr = (String[]) this.payload;
                // Index i picks the label from the same array that filled the list; an index
                // outside that array throws.
                settings.selectedColumn = strArr[i];
                return;
            }
            case 1: {
                ActivitySettings settings = (ActivitySettings) this.owner;
                TextView textView = (TextView) this.payload;
                // The choice is matched against the localized labels, so the array given to kind 0
                // must hold these same strings or nothing is applied.
                if (settings.selectedColumn.equals(settings.getResources().getString(R.string.text_single_column))) {
                    // Single column is stored as 2 and two columns as 3; when the stored value
                    // already matches, MainActivity isn't restarted and only the display position
                    // is written.
                    if (settings.prefs.getBookColumns().intValue() != 2) {
                        Intent intent = new Intent(settings.getApplicationContext(), MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        settings.startActivity(intent);
                        settings.prefs.updateBookColumns(2);
                        textView.setText(R.string.text_single_column);
                    }
                    settings.prefs.updateDisplayPosition(0);
                } else if (settings.selectedColumn.equals(settings.getResources().getString(R.string.text_two_columns))) {
                    if (settings.prefs.getBookColumns().intValue() != 3) {
                        Intent intent = new Intent(settings.getApplicationContext(), MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        settings.startActivity(intent);
                        settings.prefs.updateBookColumns(3);
                        textView.setText(R.string.text_two_columns);
                    }
                    settings.prefs.updateDisplayPosition(1);
                }
                // The dialog is dismissed even when the choice matched neither label.
                dialogInterface.dismiss();
                return;
            }
            default: {
                com.applovin.impl.privacy.a.c.g((com.applovin.impl.privacy.a.c) this.owner, (Uri) this.payload,
                        dialogInterface, i);
            }
        }
    }
}
