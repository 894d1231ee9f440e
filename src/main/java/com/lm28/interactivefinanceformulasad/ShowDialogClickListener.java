/*
 * Opens a keypad dialog for the column whenever a view is clicked.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;
import android.view.Window;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class ShowDialogClickListener implements View.OnClickListener {
    final ColoneStatsOneVar column;

    public ShowDialogClickListener(ColoneStatsOneVar column) {
        this.column = column;
    }

    @Override
    public void onClick(View v) {
        // Each click builds a new dialog from the column and its context, with a callback that
        // holds this listener.
        OneVarKeyboardDialog kd = new OneVarKeyboardDialog(column, column.context,"", new KeypadCallbackImpl(this));
        kd.show();
        Window dWindow = kd.getWindow();
        // This is called after show(), so the dialog's window wraps its content.
        dWindow.setLayout(WRAP_CONTENT, WRAP_CONTENT);
    }
}
