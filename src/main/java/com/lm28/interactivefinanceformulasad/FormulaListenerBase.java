/*
 * Declares no members, so implementing it requires and adds no methods.
 */
package com.lm28.interactivefinanceformulasad;

public interface  FormulaListenerBase {
}
