package com.lm28.interactivefinanceformulasad;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Paste action for the copy-paste dialog. The click parameter shadows the field, so this.dialog is
 * needed to reach the owner.
 */
class ClipboardPasteListener implements DialogInterface.OnClickListener{
	final CopyPasteClickListener dialog;
	
	ClipboardPasteListener(CopyPasteClickListener d){
		this.dialog = d;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		String pasteData = "";
        ClipboardManager clipboard = (ClipboardManager) this.dialog.owner.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // No clip, or a clip that is not plain text, leaves pasteData empty, so nothing is set.
        if (!(clipboard.hasPrimaryClip())) {
        	
        } else if (!(clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
        	
        } else {
            ClipData clipData = clipboard.getPrimaryClip();
            // Only the first item of the clip is read.
            ClipData.Item item = clipData.getItemAt(0);
            pasteData = item.getText().toString();
        }
        if(!pasteData.isEmpty()){
            // parseDouble runs only on text that Colone2parties.isNumeric accepts.
            if(Colone2parties.isNumeric(pasteData)){
                this.dialog.owner.setVariable(Double.parseDouble(pasteData));
            }
        }
	}
}
