/*
 * Runs the first memory button as a two-step toggle over state kept on formulaListActivity: busy,
 * selected, savedColor, valueOne and defaultColone. A click with busy false writes valueOne into
 * defaultColone, records that column's background colour, makes it the selection and sets busy.
 * The next click reads a number from whatever selected refers to at that moment, stores it in
 * valueOne, restores the recorded colour on it and clears busy. The listener keeps no state
 * itself, so its memory lives on the activity.
 */
package com.lm28.interactivefinanceformulasad;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

/**
 * Two-click toggle driven by activity.busy. While a selection is in progress, the selected
 * view's number is read into valueOne and its saved background colour is put back. Otherwise
 * valueOne is written into target, and target becomes the selection.
 */
class Mem1ButtonListener implements View.OnClickListener {
    /**
     * All shared memory state lives on this activity, so anything else that changes busy or
     * selected changes what the next click does.
     */
    final formulaListActivity activity;

    Mem1ButtonListener(formulaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // busy picks the half to run, and each half flips it, so clicks alternate between writing
        // valueOne out and reading a value back in.
        if (activity.busy) { // a selection is in progress
            // Each column type is matched by instanceof. The Every2Weeks investment column keeps
            // its background on valueText, the others on valueView.
            if (activity.selected instanceof ColoneFin) { // set first value to compare
                // The instanceof chain stops at the first match; for column types, getVariable
                // gives the number directly, no text parsing, and valueOne is overwritten without
                // any check.
                activity.valueOne = ((ColoneFin) activity.selected).getVariable();
                ((ColoneFin) activity.selected).valueView.setBackgroundColor(activity.savedColor); // removes the selection
            } else if (activity.selected instanceof InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) { // set first value to compare
                // Apart from where the colour goes back, this branch reads the value exactly as
                // the base column branch does.
                activity.valueOne = ((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) activity.selected).getVariable();
                ((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) activity.selected).valueText.setBackgroundColor(activity.savedColor); // removes the selection
            } else if (activity.selected instanceof InvestmentFinaleValueMonthlyPayments.ColoneFin) { // set first value to compare
                activity.valueOne = ((InvestmentFinaleValueMonthlyPayments.ColoneFin) activity.selected).getVariable();
                ((InvestmentFinaleValueMonthlyPayments.ColoneFin) activity.selected).valueView.setBackgroundColor(activity.savedColor); // removes the selection
            } else if (activity.selected instanceof InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) { // set first value to compare
                activity.valueOne = ((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) activity.selected).getVariable();
                ((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) activity.selected).valueView.setBackgroundColor(activity.savedColor); // removes the selection
            } else if (activity.selected instanceof InvestmentFinaleValueWeeklyPayments.ColoneFin) { // set first value to compare
                activity.valueOne = ((InvestmentFinaleValueWeeklyPayments.ColoneFin) activity.selected).getVariable();
                ((InvestmentFinaleValueWeeklyPayments.ColoneFin) activity.selected).valueView.setBackgroundColor(activity.savedColor); // removes the selection
            } else if (activity.selected instanceof LoanmortgageEvery2WeeksPayments.ColoneFin) { // set first value to compare
                activity.valueOne = ((LoanmortgageEvery2WeeksPayments.ColoneFin) activity.selected).getVariable();
                ((LoanmortgageEvery2WeeksPayments.ColoneFin) activity.selected).valueView.setBackgroundColor(activity.savedColor); // removes the selection
            } else if (activity.selected instanceof LoanmortgageMonthlyPayments.ColoneFin) { // set first value to compare
                activity.valueOne = ((LoanmortgageMonthlyPayments.ColoneFin) activity.selected).getVariable();
                ((LoanmortgageMonthlyPayments.ColoneFin) activity.selected).valueView.setBackgroundColor(activity.savedColor); // removes the selection
            } else if (activity.selected instanceof LoanmortgageTwiceAMonthPayments.ColoneFin) { // set first value to compare
                activity.valueOne = ((LoanmortgageTwiceAMonthPayments.ColoneFin) activity.selected).getVariable();
                ((LoanmortgageTwiceAMonthPayments.ColoneFin) activity.selected).valueView.setBackgroundColor(activity.savedColor); // removes the selection
            } else if (activity.selected instanceof LoanmortgageWeeklyPayments.ColoneFin) { // set first value to compare
                activity.valueOne = ((LoanmortgageWeeklyPayments.ColoneFin) activity.selected).getVariable();
                ((LoanmortgageWeeklyPayments.ColoneFin) activity.selected).valueView.setBackgroundColor(activity.savedColor); // removes the selection
            } else if (activity.selected instanceof RateOfReturnArithmetic.ColoneFin) { // set first value to compare
                activity.valueOne = ((RateOfReturnArithmetic.ColoneFin) activity.selected).getVariable();
                ((RateOfReturnArithmetic.ColoneFin) activity.selected).valueView.setBackgroundColor(activity.savedColor); // removes the selection
            } else if (activity.selected instanceof MyTextView) {
                // get the text and return the number value
                CharSequence text = ((MyTextView) activity.selected).getText();
                // A MyTextView must hold a number as a whole. If it does not, valueOne keeps its
                // earlier value and only the toast shows, though the background is still put back.
                StringBuilder strBuilder = new StringBuilder(text.length());
                // Copying into a StringBuilder turns the CharSequence into a String for isNumeric
                // and parseDouble; unlike the MyEditText branch, no text before an "=" is stripped
                // here.
                strBuilder.append(text);
                strBuilder.toString();
                // parseDouble runs only on text isNumeric accepted; for example "42.5" sets
                // valueOne to 42.5.
                if (formulaListActivity.isNumeric(strBuilder.toString())) {
                    activity.valueOne = Double.parseDouble(strBuilder.toString());
                    ((MyTextView) activity.selected).setBackgroundColor(activity.savedColor); // removes the selection
                } else {
                    // Both outcomes restore savedColor, so the highlight is removed even when no
                    // number was taken.
                    Toast.makeText(activity, "The value in the text field is not a number!" , Toast.LENGTH_SHORT).show();
                    ((MyTextView) activity.selected).setBackgroundColor(activity.savedColor); // removes the selection
                }
            } else if (activity.selected instanceof MyEditText) {
                // get the text and return the number value
                CharSequence text = ((MyEditText) activity.selected).getText();
                StringBuilder strBuilder = new StringBuilder(text.length());
                // The whole field text is copied, including anything before the "=".
                strBuilder.append(text);
                // Only the text after the first "=" is parsed: "x=12.5" gives 12.5, while "a=b=3"
                // leaves "b=3" and fails the number check.
                String trimmedTextInputValue = strBuilder.toString();
                // keep only the text after the equals sign
                if (trimmedTextInputValue.contains("="))
                    trimmedTextInputValue = trimmedTextInputValue.substring(trimmedTextInputValue.indexOf("=")+1, trimmedTextInputValue.length());

                // On failure valueOne is unchanged and the background is still put back.
                if (formulaListActivity.isNumeric(trimmedTextInputValue)) {
                    // Example: "y=7" is cut to "7", passes the check and sets valueOne to 7.0;
                    // text with no "=" such as "7" is parsed whole.
                    activity.valueOne = Double.parseDouble(trimmedTextInputValue);
                    ((MyEditText) activity.selected).setBackgroundColor(activity.savedColor); // removes the selection
                } else {
                    // For "abc", or an empty field or one ending in "=" that leaves nothing after
                    // it, the toast shows and valueOne keeps its earlier value.
                    Toast.makeText(activity, "The value in the text field is not a number!" , Toast.LENGTH_SHORT).show();
                    ((MyEditText) activity.selected).setBackgroundColor(activity.savedColor); // removes the selection
                }
            }
            // The selection ends even when selected matched none of the types and nothing was
            // read.
            activity.busy = false;
        } else {
            // put the stored first value into the target
            activity.defaultColone.setVariable(activity.valueOne);
            // store the background color as temp selected color before changing the colour of the view
            activity.savedColor = ((ColorDrawable) activity.defaultColone.valueView.getBackground()).getColor();
            // target.valueView needs a ColorDrawable background, or the cast above throws. The
            // colour is saved after the new value is set, and the next click puts it back.
            activity.selected = activity.defaultColone;
            // busy is set last, after selected and savedColor are ready. If the ColorDrawable cast
            // throws, busy stays false and selected is unchanged, though defaultColone already
            // holds valueOne.
            activity.busy = true;
        }
    }
}
