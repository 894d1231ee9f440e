package com.lm28.interactivefinanceformulasad;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

//=============================================================================
class ClipboardCopyListener2 implements View.OnClickListener
{
    /**
     * Copy button handler: copies the selected value to the system clipboard and ends the
     * selection.
     */
    ClipboardCopyListener2(formulaListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Does nothing unless a selection is active, so selectedView and savedBackgroundColor are
        // only read after a selection has set them.
        if(activity.selectionActive)
        {
            // Each branch names a different class that shares the simple name ColoneFin, so the
            // cast must match the instanceof test of that branch. Each branch also restores the
            // saved background to remove the selection highlight.
            if(activity.selectedView instanceof ColoneFin)
            {
                // Concatenating with "" gives Java's double text form: 1500 becomes "1500.0", and
                // 1e7 becomes "1.0E7".
                activity.copiedValue = "" + ((ColoneFin) activity.selectedView).getVariable();
                ((ColoneFin) activity.selectedView).valueView.setBackgroundColor(activity.savedBackgroundColor);
            }
            else if(activity.selectedView instanceof InvestmentFinaleValueEvery2WeeksPayments.ColoneFin)
            {
                // This class exposes its value view as valueText, not valueView like the other
                // branches.
                activity.copiedValue = "" + ((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) activity.selectedView).getVariable();
                ((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) activity.selectedView).valueText.setBackgroundColor(activity.savedBackgroundColor);
            }
            else if(activity.selectedView instanceof InvestmentFinaleValueMonthlyPayments.ColoneFin)
            {
                activity.copiedValue = "" + ((InvestmentFinaleValueMonthlyPayments.ColoneFin) activity.selectedView).getVariable();
                ((InvestmentFinaleValueMonthlyPayments.ColoneFin)activity.selectedView).valueView.setBackgroundColor(activity.savedBackgroundColor);
            }
            else if(activity.selectedView instanceof InvestmentFinaleValueTwiceAMonthPayments.ColoneFin)
            {
                activity.copiedValue = "" + ((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) activity.selectedView).getVariable();
                ((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin)activity.selectedView).valueView.setBackgroundColor(activity.savedBackgroundColor);
            }
            else if(activity.selectedView instanceof InvestmentFinaleValueWeeklyPayments.ColoneFin)
            {
                activity.copiedValue = "" + ((InvestmentFinaleValueWeeklyPayments.ColoneFin) activity.selectedView).getVariable();
                ((InvestmentFinaleValueWeeklyPayments.ColoneFin)activity.selectedView).valueView.setBackgroundColor(activity.savedBackgroundColor);
            }
            else if(activity.selectedView instanceof LoanmortgageEvery2WeeksPayments.ColoneFin)
            {
                activity.copiedValue = "" + ((LoanmortgageEvery2WeeksPayments.ColoneFin) activity.selectedView).getVariable();
                ((LoanmortgageEvery2WeeksPayments.ColoneFin)activity.selectedView).valueView.setBackgroundColor(activity.savedBackgroundColor);
            }
            else if(activity.selectedView instanceof LoanmortgageMonthlyPayments.ColoneFin)
            {
                activity.copiedValue = "" + ((LoanmortgageMonthlyPayments.ColoneFin) activity.selectedView).getVariable();
                ((LoanmortgageMonthlyPayments.ColoneFin)activity.selectedView).valueView.setBackgroundColor(activity.savedBackgroundColor);
            }
            else if(activity.selectedView instanceof LoanmortgageTwiceAMonthPayments.ColoneFin)
            {
                activity.copiedValue = "" + ((LoanmortgageTwiceAMonthPayments.ColoneFin) activity.selectedView).getVariable();
                ((LoanmortgageTwiceAMonthPayments.ColoneFin)activity.selectedView).valueView.setBackgroundColor(activity.savedBackgroundColor);
            }
            else if(activity.selectedView instanceof LoanmortgageWeeklyPayments.ColoneFin)
            {
                activity.copiedValue = "" + ((LoanmortgageWeeklyPayments.ColoneFin) activity.selectedView).getVariable();
                ((LoanmortgageWeeklyPayments.ColoneFin)activity.selectedView).valueView.setBackgroundColor(activity.savedBackgroundColor);
            }
            else if(activity.selectedView instanceof RateOfReturnArithmetic.ColoneFin)
            {
                activity.copiedValue = "" + ((RateOfReturnArithmetic.ColoneFin) activity.selectedView).getVariable();
                ((RateOfReturnArithmetic.ColoneFin)activity.selectedView).valueView.setBackgroundColor(activity.savedBackgroundColor);
            }
            else if(activity.selectedView instanceof MyTextView)
            {
                // For text views the displayed text is copied as it stands, without parsing it as
                // a number.
                activity.copiedValue = "" + ((MyTextView) activity.selectedView).getText();
                ((MyTextView) activity.selectedView).setBackgroundColor(activity.savedBackgroundColor);
            }
            else if(activity.selectedView instanceof MyEditText)
            {
                activity.copiedValue = "" + ((MyEditText) activity.selectedView).getText();
                ((MyEditText) activity.selectedView).setBackgroundColor(activity.savedBackgroundColor);
            }
            // If no branch matched, copiedValue still holds the previous copy and must not be
            // null. Only the exact string "0" is skipped; a numeric zero arrives as "0.0" and is
            // still copied.
            if(!activity.copiedValue.equals("0"))
            {
                ClipboardManager clipB = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("isf1", activity.copiedValue);
                clipB.setPrimaryClip(clip);
                // Menu items may depend on copiedValue, so the menu is rebuilt only when the
                // clipboard was written.
                activity.invalidateOptionsMenu();//refresh the options menu
            }
            // The selection ends even when nothing was written to the clipboard.
            activity.selectionActive = false;
        }
    }
    final formulaListActivity activity;
}
//=============================================================================
