package com.lm28.interactivefinanceformulasad;

/**
 * Declares no methods, so any class can implement it without extra code.
 */
public interface KeypadCallback2 {
}
