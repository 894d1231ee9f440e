/*
 * Handles a dialog choice: it closes the dialog and puts the range function's displayed text on
 * the system clipboard as a plain-text clip.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

class CopyToClipboardListener implements DialogInterface.OnClickListener {
	
	final RangeFunctionMenuListener host;

	CopyToClipboardListener(RangeFunctionMenuListener host) {
		this.host = host;
	}
	
	@Override
	public void onClick(DialogInterface d, int i) {
		d.dismiss();
		ClipboardManager clipboard = (ClipboardManager)host.rangeFunction.context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The label only describes the clip; the copied content is the value view's current text.
		ClipData data = ClipData.newPlainText("cheForm1", host.rangeFunction.valueView.getText());
		clipboard.setPrimaryClip(data);
	}
}
