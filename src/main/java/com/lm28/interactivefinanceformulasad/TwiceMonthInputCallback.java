package com.lm28.interactivefinanceformulasad;

/**
 * Callback type passed to the keypad dialog of LoanmortgageTwiceAMonthPayments.
 */
public interface TwiceMonthInputCallback {


}
