/*
 * Declares no methods; it only keeps the listener that opened the formula keypad.
 */
package com.lm28.interactivefinanceformulasad;

public class FormulaKeypadCallback implements FormulaInputCallback {

    final OpenFormulaKeypadListener owner;
    
    public FormulaKeypadCallback(OpenFormulaKeypadListener owner) {
        this.owner = owner;
    }
}
