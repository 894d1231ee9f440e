/*
 * Handles the paste button of a dialog: it dismisses the dialog, reads plain text from the system
 * clipboard and, when that text is numeric, parses it as a double and hands it to setVariable on
 * the owner of the given CopyPasteClickListener.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Paste action for the copy-paste dialog.
 */
class ClipboardPasteListener implements DialogInterface.OnClickListener{
	final CopyPasteClickListener panel;
	
	ClipboardPasteListener(CopyPasteClickListener d){
		this.panel = d;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Stays empty when there is no primary clip or it is not plain text, so the emptiness
		// check below skips the update.
		String pasteData = "";
        ClipboardManager clipboard = (ClipboardManager) this.panel.owner.context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (!(clipboard.hasPrimaryClip())) {
        	
        } else if (!(clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
        	
        } else {
            ClipData clipData = clipboard.getPrimaryClip();
            ClipData.Item item = clipData.getItemAt(0);
            pasteData = item.getText().toString();
        }
        if(!pasteData.isEmpty()){
            if(Colone2parties.isNumeric(pasteData)){
                this.panel.owner.setVariable(Double.parseDouble(pasteData));
            }
        }
	}
}
