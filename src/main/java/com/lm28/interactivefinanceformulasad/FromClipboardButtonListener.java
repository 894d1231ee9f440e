/*
 * Click handler that pastes a numeric clipboard text into the activity's default field and makes
 * that field the current selection. It shares the activity's busy, selected and savedColor fields
 * with the other selection handlers.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

//=============================================================================
class FromClipboardButtonListener implements View.OnClickListener
{
    /**
     * Paste button handler: writes a numeric clipboard value into defaultColone and selects it.
     */
    FromClipboardButtonListener(formulaListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Paste only runs with no active selection. A successful paste then starts one, so the
        // copy handler can act on the pasted field.
        if(!activity.busy)
        {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // When the clipboard holds no text, the click does nothing and shows no toast.
            if(clipboard.hasText())
            {
                // The empty String is only a placeholder, replaced on the next line.
                String clipboardtext = new String();
                clipboardtext = clipboard.getText().toString();
                // Only text accepted by isNumeric reaches parseDouble. Anything else leaves
                // defaultColone unchanged and shows a toast.
                if(formulaListActivity.isNumeric(clipboardtext))
                {
                    activity.defaultColone.setVariable(Double.parseDouble(clipboardtext));
                    activity.selected = activity.defaultColone;
                    // With busy set, further paste clicks are ignored until busy is cleared
                    // elsewhere.
                    activity.busy = true;
                    // Assumes the value view's background is a ColorDrawable. This saved colour is
                    // what the copy handler restores.
                    activity.savedColor = ((ColorDrawable) activity.defaultColone.valueView.getBackground()).getColor();
                }
                else
                {
                    Toast.makeText(activity, "The value in the clipboard is not a number!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    /**
     * The activity whose clipboard service and selection fields are used.
     */
    final formulaListActivity activity;
}
//=============================================================================
