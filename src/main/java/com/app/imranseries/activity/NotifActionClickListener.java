/*
 * Handles the buttons of ActivityPdfViewNotif, with mode picking the action: 0 opens a page-jump
 * dialog, 1 shares, 2 opens the book detail screen, 3 retries the load, and any other mode toggles
 * full screen. Each action works directly on the activity's public fields, such as pdfView,
 * sharedPref, tools, adsManager and isNormalScreen. The page dialog gives its buttons
 * MultiActionClickListener mode 2 and ContextClickListener mode 2.
 */
package com.app.imranseries.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.app.imranseries.R;
import com.app.imranseries.helper.Tools;

public final class NotifActionClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The viewer all five actions read and change.
     */
    public final ActivityPdfViewNotif notif;

    public NotifActionClickListener(ActivityPdfViewNotif notif, int mode) {
        this.mode = mode;
        this.notif = notif;
    }

    @Override
    public final void onClick(View button) {
        switch (mode) {
            case 0: {
                // Shows a dialog to jump to a page
                final int pageCount = notif.pdfView.getPageCount();
                com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(notif);
                View dialogView = LayoutInflater.from(notif).inflate(R.layout.dialog_input_page, null);

                LinearLayout header = dialogView.findViewById(R.id.lyt_header);
                LinearLayout footer = dialogView.findViewById(R.id.lyt_footer);
                // The backgrounds change only in the dark theme; otherwise the layout's own colors
                // stay.
                if (notif.sharedPref.getIsDarkTheme()) {
                    header.setBackgroundColor(notif.getResources().getColor(R.color.pdf_dialog_background_night));
                    footer.setBackgroundColor(notif.getResources().getColor(R.color.pdf_dialog_background_navigation_night));
                }

                android.widget.TextView info = dialogView.findViewById(R.id.txt_info);
                // The info line joins the page title string with the range; a 40-page document
                // reads as the title followed by "1 - 40".
                info.setText(String.format(
                        "%s %s - %s",
                        notif.getString(R.string.pdf_dialog_menu_page_title),
                        "1",
                        pageCount
                ));

                android.widget.EditText inputPage = dialogView.findViewById(R.id.edt_page);
                inputPage.setHint(String.format("%s - %s", "1", pageCount));
                inputPage.requestFocus();
                notif.tools.showKeyboard(true);

                // The same InputFilterIntRange object is installed as both the input filter and
                // the focus listener, with bounds 1 and pageCount.
                com.app.imranseries.helper.InputFilterIntRange pageFilter =
                        new com.app.imranseries.helper.InputFilterIntRange(1, pageCount);
                inputPage.setFilters(new InputFilter[]{pageFilter});
                inputPage.setOnFocusChangeListener(pageFilter);

                builder.setView(dialogView);
                // The dialog cannot be cancelled, so only its own buttons close it.
                builder.setCancelable(false);

                android.app.Dialog dialog = builder.create();

                android.widget.TextView cancelButton = dialogView.findViewById(R.id.btn_cancel);
                android.widget.TextView okButton = dialogView.findViewById(R.id.btn_ok);

                // Mode 2 is the ActivityPdfViewNotif branch of MultiActionClickListener; mode 1
                // would cast this activity to ActivityPdfView and throw.
                okButton.setOnClickListener(new MultiActionClickListener(2, notif, inputPage, dialog));
                cancelButton.setOnClickListener(new ContextClickListener(notif, dialog, 2));

                dialog.show();
                break;
            }
            case 1: {
                // Shares the title in the same reformatFileName form used for bookmarks.
                Tools.shareContent(notif, Tools.reformatFileName(notif.post.title));
                break;
            }
            case 2: {
                Intent intent = new Intent(notif.getApplicationContext(), ActivityBookDetail.class);
                intent.putExtra("key.EXTRA_OBJC", notif.post);
                intent.putExtra("key.EXTRA_LABELS", notif.labels);
                notif.startActivity(intent);

                // The post id is saved and the banner destroyed after the detail screen is
                // started.
                notif.sharedPref.savePostId(notif.post.id);
                notif.adsManager.destroyBannerAd();
                break;
            }
            case 3: {
                // Retries loading the PDF
                notif.showLoading(true);
                notif.errorView.setVisibility(View.GONE);
                notif.pdfView.setVisibility(View.GONE);
                notif.loadPdf(true);
                break;
            }
            default: {
                // Toggles full screen mode
                if (notif.isNormalScreen) {
                    notif.tools.fullScreenMode(notif.headerView, notif.footerView, true);
                    notif.isNormalScreen = false;
                } else {
                    notif.tools.fullScreenMode(notif.headerView, notif.footerView, false);
                    notif.isNormalScreen = true;
                }
                break;
            }
        }
    }
}
