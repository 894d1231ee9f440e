/*
 * Runs the second memory button as the same two-step toggle as the first, but over valueTwo,
 * sharing busy, selected, savedColor and defaultColone on formulaListActivity. A click with busy
 * false writes valueTwo into defaultColone, records that column's background and makes it the
 * selection. The next click reads a number from whatever selected refers to, stores it in
 * valueTwo, restores the colour and clears busy. Since both memory buttons share busy and
 * selected, a selection opened by one button is closed by a click on either.
 */
package com.lm28.interactivefinanceformulasad;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

/**
 * Two-click toggle driven by activity.busy. While a selection is in progress, the selected
 * view's number is read into valueTwo and its saved background colour is put back. Otherwise
 * valueTwo is written into target, and target becomes the selection.
 */
class Mem2ButtonListener implements View.OnClickListener {
    /**
     * The activity carries all state; this listener holds only this reference.
     */
    final formulaListActivity activity;

    Mem2ButtonListener(formulaListActivity activity) {
        // No copying: clicks always see the activity's current fields.
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each half flips busy, so a write of valueTwo and a read into valueTwo alternate click by
        // click.
        if (activity.busy) { // a selection is in progress
            // Each column type is matched by instanceof. The Every2Weeks investment column keeps
            // its background on valueText, the others on valueView.
            if (activity.selected instanceof ColoneFin) { // set second value to compare
                // The first matching instanceof wins; column types give their number through
                // getVariable, so no text is parsed and valueTwo is always overwritten.
                activity.valueTwo = ((ColoneFin) activity.selected).getVariable();
                ((ColoneFin) activity.selected).valueView.setBackgroundColor(activity.savedColor); // removes the selection
            } else if (activity.selected instanceof InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) { // set second value to compare
                // Only where the colour is put back differs from the base column branch.
                activity.valueTwo = ((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) activity.selected).getVariable();
                ((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) activity.selected).valueText.setBackgroundColor(activity.savedColor); // removes the selection
            } else if (activity.selected instanceof InvestmentFinaleValueMonthlyPayments.ColoneFin) { // set second value to compare
                activity.valueTwo = ((InvestmentFinaleValueMonthlyPayments.ColoneFin) activity.selected).getVariable();
                ((InvestmentFinaleValueMonthlyPayments.ColoneFin) activity.selected).valueView.setBackgroundColor(activity.savedColor); // removes the selection
            } else if (activity.selected instanceof InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) { // set second value to compare
                activity.valueTwo = ((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) activity.selected).getVariable();
                ((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) activity.selected).valueView.setBackgroundColor(activity.savedColor); // removes the selection
            } else if (activity.selected instanceof InvestmentFinaleValueWeeklyPayments.ColoneFin) { // set second value to compare
                activity.valueTwo = ((InvestmentFinaleValueWeeklyPayments.ColoneFin) activity.selected).getVariable();
                ((InvestmentFinaleValueWeeklyPayments.ColoneFin) activity.selected).valueView.setBackgroundColor(activity.savedColor); // removes the selection
            } else if (activity.selected instanceof MyTextView) {
                // get the text and return the number value
                CharSequence text = ((MyTextView) activity.selected).getText();
                // A MyTextView must hold a number as a whole. If it does not, valueTwo keeps
                // its earlier value and only the toast shows, though the background is still put
                // back.
                StringBuilder strBuilder = new StringBuilder(text.length());
                // Turns the CharSequence into a String for isNumeric and parseDouble; no "="
                // prefix is removed, unlike the MyEditText branch.
                strBuilder.append(text);
                strBuilder.toString();
                // parseDouble runs only on text isNumeric accepted; for example "3.25" sets
                // valueTwo to 3.25.
                if (formulaListActivity.isNumeric(strBuilder.toString())) {
                    activity.valueTwo = Double.parseDouble(strBuilder.toString());
                    ((MyTextView) activity.selected).setBackgroundColor(activity.savedColor); // removes the selection
                } else {
                    // Either way savedColor is restored, so the highlight never stays after this
                    // click.
                    Toast.makeText(activity, "The value in the text field is not a number!" , Toast.LENGTH_SHORT).show();
                    ((MyTextView) activity.selected).setBackgroundColor(activity.savedColor); // removes the selection
                }
            } else if (activity.selected instanceof LoanmortgageEvery2WeeksPayments.ColoneFin) { // set second value to compare
                // Loan column types are read the same way as the investment columns above.
                activity.valueTwo = ((LoanmortgageEvery2WeeksPayments.ColoneFin) activity.selected).getVariable();
                ((LoanmortgageEvery2WeeksPayments.ColoneFin) activity.selected).valueView.setBackgroundColor(activity.savedColor); // removes the selection
            } else if (activity.selected instanceof LoanmortgageMonthlyPayments.ColoneFin) { // set second value to compare
                activity.valueTwo = ((LoanmortgageMonthlyPayments.ColoneFin) activity.selected).getVariable();
                ((LoanmortgageMonthlyPayments.ColoneFin) activity.selected).valueView.setBackgroundColor(activity.savedColor); // removes the selection
            } else if (activity.selected instanceof LoanmortgageTwiceAMonthPayments.ColoneFin) { // set second value to compare
                activity.valueTwo = ((LoanmortgageTwiceAMonthPayments.ColoneFin) activity.selected).getVariable();
                ((LoanmortgageTwiceAMonthPayments.ColoneFin) activity.selected).valueView.setBackgroundColor(activity.savedColor); // removes the selection
            } else if (activity.selected instanceof LoanmortgageWeeklyPayments.ColoneFin) { // set second value to compare
                activity.valueTwo = ((LoanmortgageWeeklyPayments.ColoneFin) activity.selected).getVariable();
                ((LoanmortgageWeeklyPayments.ColoneFin) activity.selected).valueView.setBackgroundColor(activity.savedColor); // removes the selection
            } else if (activity.selected instanceof RateOfReturnArithmetic.ColoneFin) { // set second value to compare
                // RateOfReturnArithmetic columns are read the same way as the loan columns.
                activity.valueTwo = ((RateOfReturnArithmetic.ColoneFin) activity.selected).getVariable();
                ((RateOfReturnArithmetic.ColoneFin) activity.selected).valueView.setBackgroundColor(activity.savedColor); // removes the selection
            } else if (activity.selected instanceof MyEditText) { // set second value to compare
                // get the text and return the number value
                CharSequence text = ((MyEditText) activity.selected).getText();
                StringBuilder strBuilder = new StringBuilder(text.length());
                // The whole field text is copied first, including anything before the "=".
                strBuilder.append(text);
                // Only the text after the first "=" is parsed: "x=12.5" gives 12.5, while "a=b=3"
                // leaves "b=3" and fails the number check.
                String trimmedTextInputValue = strBuilder.toString();
                // keep only the text after the equals sign
                if (trimmedTextInputValue.contains("="))
                    trimmedTextInputValue = trimmedTextInputValue.substring(trimmedTextInputValue.indexOf("=")+1, trimmedTextInputValue.length());

                // On failure valueTwo is unchanged and the background is still put back.
                if (formulaListActivity.isNumeric(trimmedTextInputValue)) {
                    // Example: "r=0.05" is cut to "0.05" and sets valueTwo to 0.05; text with no
                    // "=" is parsed as it stands.
                    activity.valueTwo = Double.parseDouble(trimmedTextInputValue);
                    ((MyEditText) activity.selected).setBackgroundColor(activity.savedColor); // removes the selection
                } else {
                    // For text like "abc", or nothing after the "=", valueTwo keeps its previous
                    // value.
                    Toast.makeText(activity, "The value in the text field is not a number!" , Toast.LENGTH_SHORT).show();
                    ((MyEditText) activity.selected).setBackgroundColor(activity.savedColor); // removes the selection
                }
            }
            // The selection ends even when selected matched none of the types and nothing was
            // read.
            activity.busy = false;
        } else {
            // put the stored second value into the target
            activity.defaultColone.setVariable(activity.valueTwo);
            // store the background color as temp selected color before changing the colour of the view
            activity.savedColor = ((ColorDrawable) activity.defaultColone.valueView.getBackground()).getColor();
            // target.valueView needs a ColorDrawable background, or the cast above throws. The
            // colour is saved after the new value is set, and the next click puts it back.
            activity.selected = activity.defaultColone;
            // Set only after selected and savedColor, so the read-back click finds both. If the
            // ColorDrawable cast throws, busy stays false while defaultColone already holds
            // valueTwo.
            activity.busy = true;
        }
    }
}
