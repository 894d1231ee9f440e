/*
 * Dismisses the clipboard prompt that RangeFunctionMenuListener opens when that dialog is
 * cancelled.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.DialogInterface;

class ClipboardDialogCancelListener implements DialogInterface.OnCancelListener {

  final RangeFunctionMenuListener clickListener;

  ClipboardDialogCancelListener(RangeFunctionMenuListener c){
    clickListener = c;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    dialogInterface.dismiss();
  }
}
