/*
 * On click, opens a two-party keypad dialog for the stored colone, using its context and an empty
 * name. It wraps this listener in the dialog's callback, then shrinks the window to fit its
 * content.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;
import android.view.ViewGroup;

public class ColoneKeypadOpenListener implements View.OnClickListener
{
    final Colone2parties colone;

    public ColoneKeypadOpenListener(Colone2parties colone)
    {
        this.colone=colone;
    }
    @Override
    public void onClick(View v)
    {
        TwoPartiesKeypadDialog dialog = new TwoPartiesKeypadDialog(colone,colone.context,"",new ColoneKeypadCallback(this));
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
