/*
 * Copies a shown value to the system clipboard from a dialog button. The dialog is dismissed
 * first, then the text of panel.owner.valueView goes onto the clipboard as a plain-text clip.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

class ClipboardCopyListener implements DialogInterface.OnClickListener {
    final CopyPasteClickListener panel;

    ClipboardCopyListener(CopyPasteClickListener p) {
        panel = p;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ClipboardManager clipboard = (ClipboardManager) panel.owner.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label only names the clip; the copied content is the view's current text.
        ClipData clip = ClipData.newPlainText("cheForm1", panel.owner.valueView.getText());
        clipboard.setPrimaryClip(clip);
    }
}
