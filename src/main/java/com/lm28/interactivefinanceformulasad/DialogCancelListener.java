/*
 * On cancel, dismisses the dialog it is given; the constructor only stores the
 * CopyPasteClickListener passed in.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener{
	final CopyPasteClickListener owner;
	
	DialogCancelListener(CopyPasteClickListener d){
		owner = d;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Dismisses the cancelled dialog interface.
		dialog.dismiss();
	}
}
