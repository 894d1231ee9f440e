/*
 * Marker interface with no methods, accepted by the FunctionsDialog constructor.
 */
package com.lm28.interactivefinanceformulasad;

public interface FunctionSelectListener {
}
