/*
 * Implements FormulaMarker and only keeps a reference to the opener that created it.
 */
package com.lm28.interactivefinanceformulasad;

public class TwoVarOpenerCallback implements FormulaMarker {
    final TwoVarKeyboardOpener owner;

    public TwoVarOpenerCallback(TwoVarKeyboardOpener owner){
        super();
        this.owner = owner;
    }
}
