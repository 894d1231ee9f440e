/*
 * Empty marker type that the formula and functions dialog constructors accept as their callback.
 */
package com.lm28.interactivefinanceformulasad;

public interface FormulaInputCallback {
}
