/*
 * Keeps the OpenCalcFunctionsListener it was built with and declares no methods.
 */
package com.lm28.interactivefinanceformulasad;

public class FunctionDialogCallback implements FunctionSelectListener {
    final OpenCalcFunctionsListener owner;

    public FunctionDialogCallback(OpenCalcFunctionsListener listener) {
        this.owner = listener;
    }
}
