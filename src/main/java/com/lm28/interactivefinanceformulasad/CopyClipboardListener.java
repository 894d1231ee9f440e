package com.lm28.interactivefinanceformulasad;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Copies activity.currentValue to the system clipboard as plain text, replacing whatever clip was
 * there.
 */
class CopyClipboardListener implements DialogInterface.OnClickListener {
    final formulaDetailActivity activity;

    CopyClipboardListener(formulaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss(); // close the dialog
        // copy the text to the system clipboard
        ClipboardManager clipboard;
        ClipData clip;
        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // "cheForm1" is the clip's label, not its content.
        clip = ClipData.newPlainText("cheForm1", activity.currentValue);
        clipboard.setPrimaryClip(clip);

        activity.invalidateOptionsMenu(); // show the paste menu option
    }
}
