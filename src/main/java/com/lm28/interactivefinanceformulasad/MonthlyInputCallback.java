/*
 * Callback type with no methods, accepted by MonthlyKeypadDialog's constructor.
 */
package com.lm28.interactivefinanceformulasad;

public interface MonthlyInputCallback {
}
