package com.lm28.interactivefinanceformulasad;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Pastes plain text from the system clipboard into the activity's selectedObject.
 */
class PasteClipboardListener implements DialogInterface.OnClickListener {
    final formulaDetailActivity activity;

    PasteClipboardListener(formulaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog closes first, so it closes even when nothing ends up pasted.
        dialog.dismiss(); // close the dialog

        // get the copied text from the system clipboard
        ClipboardManager clipboard;
        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip;
        // Text stays empty unless the clipboard holds a plain-text clip, and only the clip's first
        // item is read.
        String text = "";
        if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            clip = clipboard.getPrimaryClip();
            text = clip.getItemAt(0).getText().toString();
        }

        // Empty text returns quietly, with no warning.
        if (!text.isEmpty()) {
            // checks the copied text is a number before pasting it
            String input = new String();
            // A MyEditText gets the text appended as typed, number or not. Otherwise a number goes
            // to the selected column as a double, and it is dropped if selectedObject is none of
            // these column types; text that is not a number gets the warning toast.
            if (activity.selectedObject instanceof MyEditText) {
                ((MyEditText) activity.selectedObject).append(input + text);
            } else if (formulaDetailActivity.isNumeric(text)) { // paste the text as a value in variable
                if (activity.selectedObject instanceof ColoneFin) {
                    ((ColoneFin) activity.selectedObject).setVariable(Double.parseDouble(text));
                } else if (activity.selectedObject instanceof InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) {
                    ((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) activity.selectedObject).setVariable(Double.parseDouble(text));
                } else if (activity.selectedObject instanceof InvestmentFinaleValueMonthlyPayments.ColoneFin) {
                    ((InvestmentFinaleValueMonthlyPayments.ColoneFin) activity.selectedObject).setVariable(Double.parseDouble(text));
                } else if (activity.selectedObject instanceof InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) {
                    ((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) activity.selectedObject).setVariable(Double.parseDouble(text));
                } else if (activity.selectedObject instanceof InvestmentFinaleValueWeeklyPayments.ColoneFin) {
                    ((InvestmentFinaleValueWeeklyPayments.ColoneFin) activity.selectedObject).setVariable(Double.parseDouble(text));
                } else if (activity.selectedObject instanceof LoanmortgageEvery2WeeksPayments.ColoneFin) {
                    ((LoanmortgageEvery2WeeksPayments.ColoneFin) activity.selectedObject).setVariable(Double.parseDouble(text));
                } else if (activity.selectedObject instanceof LoanmortgageMonthlyPayments.ColoneFin) {
                    ((LoanmortgageMonthlyPayments.ColoneFin) activity.selectedObject).setVariable(Double.parseDouble(text));
                } else if (activity.selectedObject instanceof LoanmortgageTwiceAMonthPayments.ColoneFin) {
                    ((LoanmortgageTwiceAMonthPayments.ColoneFin) activity.selectedObject).setVariable(Double.parseDouble(text));
                } else if (activity.selectedObject instanceof LoanmortgageWeeklyPayments.ColoneFin) {
                    ((LoanmortgageWeeklyPayments.ColoneFin) activity.selectedObject).setVariable(Double.parseDouble(text));
                } else if (activity.selectedObject instanceof RateOfReturnArithmetic.ColoneFin) {
                    ((RateOfReturnArithmetic.ColoneFin) activity.selectedObject).setVariable(Double.parseDouble(text));
                } else if (activity.selectedObject instanceof ColoneStatsOneVar) {
                    ((ColoneStatsOneVar) activity.selectedObject).setVariable(Double.parseDouble(text));
                }
            } else { // otherwise show a warning if the value is not a number
                Toast.makeText(activity, "The value in the clipboard is not a number!", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
