package com.lm28.interactivefinanceformulasad;

/**
 * Callback type passed to the keypad dialog of LoanmortgageWeeklyPayments.
 */
public interface WeeklyInputCallback {


}
