package com.lm28.interactivefinanceformulasad;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener{
	final CopyPasteClickListener dialog;
	
	DialogCancelListener(CopyPasteClickListener d){
		dialog = d;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// The parameter shadows the field, so this dismisses the cancelled dialog interface.
		dialog.dismiss();
	}
}
