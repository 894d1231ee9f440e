/*
 * Declares no methods; it only keeps the listener that opened the functions menu.
 */
package com.lm28.interactivefinanceformulasad;

public class FunctionsDialogCallback implements FormulaInputCallback {

    final OpenFunctionsListener owner;

    public FunctionsDialogCallback(OpenFunctionsListener owner) {
        this.owner = owner;
    }
}
