/*
 * Done-button handler: commits the typed text through parseAndCommit, which updates the owner's
 * value and text, then closes the dialog.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class KeypadDoneListener implements View.OnClickListener {
    final NumericKeypadDialog dialog;
    KeypadDoneListener( NumericKeypadDialog owner)
    {

        this.dialog=owner;
    }
    @Override
    public void onClick(View v) {


        // Adding "" turns the display's CharSequence into the String that parseAndCommit takes.
        dialog.parseAndCommit(dialog.display.getText()+"");
        dialog.dismiss();

    }
}
