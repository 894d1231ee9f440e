package com.lm28.interactivefinanceformulasad;

import android.view.View;

//=============================================================================
class KeypadDoneListener2 implements View.OnClickListener
{
    KeypadDoneListener2(NumericKeypadDialog2 numerickeypaddialog)
    {
        dialog = numerickeypaddialog;
    }

    @Override
    public void onClick(View v)
    {
        // The text is applied before dismissing, so the holder is updated even though the dialog
        // closes.
        dialog.applyText(String.valueOf(dialog.display.getText()));
        dialog.dismiss();
    }
    final NumericKeypadDialog2 dialog;
}
//=============================================================================
