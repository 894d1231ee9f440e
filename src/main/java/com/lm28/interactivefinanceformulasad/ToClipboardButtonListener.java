/*
 * Handles the copy button of formulaListActivity using selection state held in that activity: busy
 * marks an active selection, selected is the highlighted view, savedColor is its former
 * background, and currentValue is the last copied text. A click reads the selected view's value as
 * text and restores its background. It then writes the text to the system clipboard unless the
 * text is exactly "0", refreshes the options menu after a write, and always clears busy. Supported
 * views are the ColoneFin row types, MyTextView and MyEditText; any other selection copies the
 * previous value again, and its highlight stays.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

//=============================================================================
class ToClipboardButtonListener implements View.OnClickListener
{
    /**
     * Copy button handler: copies the selected value to the system clipboard and ends the
     * selection.
     */
    ToClipboardButtonListener(formulaListActivity activity)
    {
        // All the state this handler reads or changes lives on this activity; the handler keeps
        // none of its own.
        this.activity = activity;
    }

    /**
     * The clicked view v is never read; what gets copied depends only on activity.selected.
     */
    @Override
    public void onClick(View v)
    {
        // Does nothing unless a selection is active, so selected and savedColor are
        // only read after a selection has set them.
        if(activity.busy)
        {
            // Each branch names a different class that shares the simple name ColoneFin, so the
            // cast must match the instanceof test of that branch. Each branch also restores the
            // saved background to remove the selection highlight.
            if(activity.selected instanceof ColoneFin)
            {
                // Concatenating with "" gives Java's double text form: 1500 becomes "1500.0", and
                // 1e7 becomes "1.0E7".
                activity.currentValue = "" + ((ColoneFin) activity.selected).getVariable();
                ((ColoneFin) activity.selected).valueView.setBackgroundColor(activity.savedColor);
            }
            else if(activity.selected instanceof InvestmentFinaleValueEvery2WeeksPayments.ColoneFin)
            {
                // This class exposes its value view as valueText, not valueView like the other
                // branches.
                activity.currentValue = "" + ((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) activity.selected).getVariable();
                ((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) activity.selected).valueText.setBackgroundColor(activity.savedColor);
            }
            else if(activity.selected instanceof InvestmentFinaleValueMonthlyPayments.ColoneFin)
            {
                // Same pattern as the first branch: read getVariable as text, then restore the
                // saved background on valueView.
                activity.currentValue = "" + ((InvestmentFinaleValueMonthlyPayments.ColoneFin) activity.selected).getVariable();
                ((InvestmentFinaleValueMonthlyPayments.ColoneFin)activity.selected).valueView.setBackgroundColor(activity.savedColor);
            }
            else if(activity.selected instanceof InvestmentFinaleValueTwiceAMonthPayments.ColoneFin)
            {
                activity.currentValue = "" + ((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) activity.selected).getVariable();
                ((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin)activity.selected).valueView.setBackgroundColor(activity.savedColor);
            }
            else if(activity.selected instanceof InvestmentFinaleValueWeeklyPayments.ColoneFin)
            {
                activity.currentValue = "" + ((InvestmentFinaleValueWeeklyPayments.ColoneFin) activity.selected).getVariable();
                ((InvestmentFinaleValueWeeklyPayments.ColoneFin)activity.selected).valueView.setBackgroundColor(activity.savedColor);
            }
            else if(activity.selected instanceof LoanmortgageEvery2WeeksPayments.ColoneFin)
            {
                activity.currentValue = "" + ((LoanmortgageEvery2WeeksPayments.ColoneFin) activity.selected).getVariable();
                ((LoanmortgageEvery2WeeksPayments.ColoneFin)activity.selected).valueView.setBackgroundColor(activity.savedColor);
            }
            else if(activity.selected instanceof LoanmortgageMonthlyPayments.ColoneFin)
            {
                activity.currentValue = "" + ((LoanmortgageMonthlyPayments.ColoneFin) activity.selected).getVariable();
                ((LoanmortgageMonthlyPayments.ColoneFin)activity.selected).valueView.setBackgroundColor(activity.savedColor);
            }
            else if(activity.selected instanceof LoanmortgageTwiceAMonthPayments.ColoneFin)
            {
                activity.currentValue = "" + ((LoanmortgageTwiceAMonthPayments.ColoneFin) activity.selected).getVariable();
                ((LoanmortgageTwiceAMonthPayments.ColoneFin)activity.selected).valueView.setBackgroundColor(activity.savedColor);
            }
            else if(activity.selected instanceof LoanmortgageWeeklyPayments.ColoneFin)
            {
                activity.currentValue = "" + ((LoanmortgageWeeklyPayments.ColoneFin) activity.selected).getVariable();
                ((LoanmortgageWeeklyPayments.ColoneFin)activity.selected).valueView.setBackgroundColor(activity.savedColor);
            }
            else if(activity.selected instanceof RateOfReturnArithmetic.ColoneFin)
            {
                activity.currentValue = "" + ((RateOfReturnArithmetic.ColoneFin) activity.selected).getVariable();
                ((RateOfReturnArithmetic.ColoneFin)activity.selected).valueView.setBackgroundColor(activity.savedColor);
            }
            else if(activity.selected instanceof MyTextView)
            {
                // For text views the displayed text is copied as it stands, without parsing it as
                // a number.
                activity.currentValue = "" + ((MyTextView) activity.selected).getText();
                ((MyTextView) activity.selected).setBackgroundColor(activity.savedColor);
            }
            else if(activity.selected instanceof MyEditText)
            {
                // getText returns the field's live content, so whatever is typed in the field at
                // this moment is copied.
                activity.currentValue = "" + ((MyEditText) activity.selected).getText();
                ((MyEditText) activity.selected).setBackgroundColor(activity.savedColor);
            }
            // If no branch matched, currentValue still holds the previous copy and must not be
            // null. Only the exact string "0" is skipped; a numeric zero arrives as "0.0" and is
            // still copied.
            if(!activity.currentValue.equals("0"))
            {
                // The cast is to android.content.ClipboardManager, matching the import. For
                // example, a MyTextView showing "0" reaches busy = false with no write, while one
                // showing "0.00" is copied.
                ClipboardManager clipB = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The label "isf1" only describes the clip; pasting inserts currentValue alone.
                ClipData clip = ClipData.newPlainText("isf1", activity.currentValue);
                // setPrimaryClip replaces whatever the clipboard held before.
                clipB.setPrimaryClip(clip);
                // Menu items may depend on currentValue, so the menu is rebuilt only when the
                // clipboard was written.
                activity.invalidateOptionsMenu();//refresh the options menu
            }
            // The selection ends even when nothing was written to the clipboard.
            activity.busy = false;
        }
    }
    /**
     * Final and set once in the constructor, so every click works on the same activity.
     */
    final formulaListActivity activity;
}
//=============================================================================
