/*
 * Declares a public interface with no methods; OneVarKeyboardDialog takes it as a parameter type.
 */
package com.lm28.interactivefinanceformulasad;

public interface KeypadCallback {
}
