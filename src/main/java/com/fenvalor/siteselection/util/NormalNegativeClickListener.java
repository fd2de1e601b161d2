/*
 * Negative-button handler for DialogUtils.showNormalDialog, which forwards the click to
 * OnClickNegativeButton and then closes the dialog.
 */
package com.fenvalor.siteselection.util;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class NormalNegativeClickListener implements View.OnClickListener {
    final DialogUtils.OnClickListener onClickListener;
    final AlertDialog dialog;

    NormalNegativeClickListener(DialogUtils.OnClickListener onClickListener, AlertDialog dialog) {
        this.onClickListener = onClickListener;
        this.dialog = dialog;
    }

    // Repeated clicks are filtered by the ClickFilterHook aspect.
    @Override
    public void onClick(View view) {
        // A null callback passed to showNormalDialog fails here with a NullPointerException on the
        // first click, before the dismiss.
        this.onClickListener.OnClickNegativeButton();
        this.dialog.dismiss();
    }
}
