/*
 * A one-argument graphbuilder function: of returns the real cube root of d[0], and acceptNumParam
 * rejects any other argument count.
 */
package com.lm28.interactivefinanceformulasad;

/**
 * cbrt(x), which both function menus insert and graphbuilder's default functions lack; each
 * evaluator adds it to its FuncMap after loadDefaultFunctions.
 */
class CbrtFunction implements com.graphbuilder.math.func.Function {
    public double of(double[] d, int numParam) {
        // Math.cbrt keeps the sign, so d[0] = -8 gives -2.0.
        return Math.cbrt(d[0]);
    }

    public boolean acceptNumParam(int numParam) {
        return numParam == 1;
    }
}
