/*
 * Opens a new two-variable keypad dialog on each click. It passes the owner, the owner's context,
 * an empty input string and a new TwoVarOpenerCallback.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;
import android.view.ViewGroup;

public class TwoVarKeyboardOpener implements View.OnClickListener {
    final ColoneStatsTwoVar owner;

    public TwoVarKeyboardOpener(ColoneStatsTwoVar se) {
        this.owner = se;
    }

    @Override
    public void onClick(View v) {
        //arguments: owner, context, current input text, callback
        TwoVarKeyboardDialog tvkd = new TwoVarKeyboardDialog(
                owner,
                owner.context,
                "",
                new TwoVarOpenerCallback(this)
        );

        tvkd.show();
        // The layout is set after show(), once the dialog's content has been created, so the
        // window is sized to wrap the keypad.
        tvkd.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
