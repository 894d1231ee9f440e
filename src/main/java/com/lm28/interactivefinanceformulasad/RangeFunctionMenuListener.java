/*
 * On a click, opens a dark Holo AlertDialog that offers to copy to or paste from the clipboard. It
 * passes itself to the Copy, Paste and cancel handlers so they can reach the stored
 * RangeeFonction.
 */
package com.lm28.interactivefinanceformulasad;

import android.app.AlertDialog;
import android.view.View;

class RangeFunctionMenuListener implements View.OnClickListener {

  final RangeeFonction rangeFunction;

  RangeFunctionMenuListener(RangeeFonction f) {
    rangeFunction = f;
  }

  @Override
  public void onClick(View v) {
    // The builder takes its context from the RangeeFonction, so that object's context must be set
    // before any click.
    new AlertDialog.Builder(rangeFunction.context, AlertDialog.THEME_HOLO_DARK)
        .setMessage("Copy to/paste from clipboard?")
        .setPositiveButton("Copy", new CopyToClipboardListener(this))
        .setNegativeButton("Paste", new PasteFromClipboardListener(this))
        .setOnCancelListener(new ClipboardDialogCancelListener(this))
        .show();
  }
}
