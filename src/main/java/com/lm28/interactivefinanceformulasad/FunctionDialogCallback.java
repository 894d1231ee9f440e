package com.lm28.interactivefinanceformulasad;

/**
 * FunctionSelectListener declares no methods, so this only keeps a reference to its listener.
 */
public class FunctionDialogCallback implements FunctionSelectListener {
    final OpenFunctionsListener2 owner;

    public FunctionDialogCallback(OpenFunctionsListener2 listener) {
        this.owner = listener;
    }
}
