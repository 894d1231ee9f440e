/*
 * Implements MonthlyInputCallback and keeps a reference to the MonthlyKeypadOpener that created
 * it.
 */
package com.lm28.interactivefinanceformulasad;

public class MonthlyInputHandler implements MonthlyInputCallback {
    final MonthlyKeypadOpener owner;

    public MonthlyInputHandler(MonthlyKeypadOpener monthlyKeypadOpener) {
        owner = monthlyKeypadOpener;
    }
}
