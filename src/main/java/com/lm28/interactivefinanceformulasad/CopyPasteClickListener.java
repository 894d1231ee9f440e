/*
 * Shows a copy-or-paste dialog each time the view is clicked. The Copy, Paste and cancel actions
 * go to three separate listeners, and each of them is given this object so it can reach owner.
 */
package com.lm28.interactivefinanceformulasad;

import android.app.AlertDialog;
import android.view.View;

class CopyPasteClickListener implements View.OnClickListener {
    final Colone2parties owner;

    CopyPasteClickListener(Colone2parties owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The builder takes owner.context, so owner must hold a context by the time the first
        // click arrives.
        AlertDialog.Builder builder = new AlertDialog.Builder(
                owner.context,
                AlertDialog.THEME_HOLO_DARK);
        builder.setMessage("Copy to/paste from clipboard?");
        builder.setPositiveButton("Copy",
                new ClipboardCopyListener(this));
        builder.setNegativeButton("Paste",
                new ClipboardPasteListener(this));
        builder.setOnCancelListener(
                new DialogCancelListener(this));

        builder.show();
    }
}
