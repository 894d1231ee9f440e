/*
 * Handles a dialog choice: it closes the dialog and, if the clipboard holds a plain-text clip,
 * replaces the range function's displayed text with that clip's first item.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

class PasteFromClipboardListener implements DialogInterface.OnClickListener {
	
	final RangeFunctionMenuListener host;

	PasteFromClipboardListener(RangeFunctionMenuListener host) {
		this.host = host;
	}
	
	@Override
	public void onClick(DialogInterface d, int i) {
		d.dismiss();
		ClipboardManager clipboard = (ClipboardManager)host.rangeFunction.context.getSystemService(Context.CLIPBOARD_SERVICE);
		boolean hasText = true;
		// Both checks guard the later read: with no clip, or a clip that is not plain text, text
		// stays empty.
		if (!clipboard.hasPrimaryClip()) {
			hasText = false;
		} else if (!clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
			hasText = false;
		}
		String text = "";
		if (hasText) {
			text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
		}
		// Empty clip text leaves the current value untouched rather than blanking it.
		if (!text.isEmpty()) {
				host.rangeFunction.valueView.setText(text);
		}
	}
}
