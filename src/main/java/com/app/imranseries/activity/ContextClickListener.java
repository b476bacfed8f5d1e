/*
 * Dispatches clicks for three different screens through one listener. The action picks the branch,
 * and each branch casts activity and data to the types it needs, so a mismatched pair throws
 * ClassCastException. Action 0 opens a book's first image in full view, actions 1 and 2 schedule
 * handling of the PDF progress dialog, and any other value opens the display type picker in
 * settings.
 */
package com.app.imranseries.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.imranseries.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import org.jsoup.select.Elements;

public final class ContextClickListener implements android.view.View.OnClickListener {

    public final int action;
    public final AppCompatActivity activity;
    /**
     * Its type depends on action: Elements for 0, AlertDialog for 1 and 2, and TextView otherwise.
     */
    public final Object data;

    public ContextClickListener(AppCompatActivity activity, Object data, int action) {
        this.action = action;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // imageDetail
            case 0:
                // The activity must be an ActivityBookDetail whose post is already loaded, since
                // its title goes into the intent.
                ActivityBookDetail detail = (ActivityBookDetail) activity;
                Elements elImages = (Elements) data;
                Intent i = new Intent(detail.getApplicationContext(), ActivityImageDetail.class);
                i.putExtra("name", detail.post.title);
                // Requires at least one element. Spaces in the src become %20 so the value works
                // as a URL; for example, a b.jpg becomes a%20b.jpg.
                i.putExtra("image", elImages.get(0).attr("src").replace(" ", "%20"));
                detail.startActivity(i);
                break;

            // slowDown
            case 1:
                ActivityPdfView pdfView = (ActivityPdfView) activity;
                AlertDialog progressDialog = (AlertDialog) data;
                // Both slow-down actions wait 300 ms before running PageDialogCancelRunnable with the
                // dialog. They differ only in activity type and the code, 10 or 13.
                new Handler().postDelayed(new androidx.constraintlayout.motion.widget.PageDialogCancelRunnable(pdfView, 10, progressDialog), 300);
                break;

            // slowDownNotif
            case 2:
                ActivityPdfViewNotif pdfViewNotif = (ActivityPdfViewNotif) activity;
                AlertDialog progressDialogNotif = (AlertDialog) data;
                new Handler().postDelayed(new androidx.constraintlayout.motion.widget.PageDialogCancelRunnable(pdfViewNotif, 13, progressDialogNotif), 300);
                break;

            // displaySelectionDialog
            default:
                ActivitySettings settings = (ActivitySettings) activity;
                TextView tv = (TextView) data;

                String[] arr = settings.getResources().getStringArray(R.array.display_types);
                int checkedId;
                // With three book columns the index comes from getDisplayPosition(1), otherwise
                // from getDisplayPosition(0). The same index marks the checked item and picks
                // selectedColumn, so it must lie within the display_types array.
                if (settings.prefs.getBookColumns() == 3) {
                    checkedId = settings.prefs.getDisplayPosition(1);
                    settings.selectedColumn = arr[settings.prefs.getDisplayPosition(1)];
                } else {
                    checkedId = settings.prefs.getDisplayPosition(0);
                    settings.selectedColumn = arr[settings.prefs.getDisplayPosition(0)];
                }

                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(settings);
                dialogBuilder.setTitle(settings.getString(R.string.display));
                // Item clicks are handled with mode 0 and the option array. The handler passed to
                // setPositiveButton gets mode 1 and the TextView to update.
                DialogClickHandler itemHandler = new DialogClickHandler(settings, 0, arr);
                // single choice items with the current selection checked
                dialogBuilder.setSingleChoiceItems(arr, checkedId, itemHandler);
                dialogBuilder.setPositiveButton(R.string.OKAY, new DialogClickHandler(settings, 1, tv));
                // A null listener on the negative button just lets the dialog close with no other
                // effect.
                dialogBuilder.setNegativeButton(R.string.action_cancel, null);
                dialogBuilder.create().show();
                break;
        }
    }
}
