/*
 * Evaluates the expression in the calculator's functionField with the graphbuilder math library
 * and appends the result, or shows a toast if any step throws.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;
import android.widget.Toast;

class EvaluateClickListener implements View.OnClickListener {
    final ScientificCalc calc;

    EvaluateClickListener(ScientificCalc scCalc) {
        this.calc = scCalc;
    }

    public void evaluate() {
        String result = new String();
        try {
            // rad and deg are rewritten as multiplication factors before parsing, so "rad(180)"
            // becomes "(pi/180)*(180)".
            com.graphbuilder.math.Expression expression = com.graphbuilder.math.ExpressionTree.parse(this.calc.functionField.getText().toString().replaceAll("rad", "(pi/180)*").replaceAll("deg", "(180/pi)*"));
            com.graphbuilder.math.VarMap variables = new com.graphbuilder.math.VarMap(false);
            // e and pi are bound as variables, and the default functions plus cbrt are loaded.
            variables.setValue("e", Math.E);
            variables.setValue("pi", Math.PI);
            com.graphbuilder.math.FuncMap functions = new com.graphbuilder.math.FuncMap();
            functions.loadDefaultFunctions();
            functions.setFunction("cbrt", new CbrtFunction());
            // Appends "=" and the double result, so "2+3" becomes "2+3=5.0"; the next line moves
            // the cursor to the end.
            this.calc.functionField.append("=" + expression.eval(variables, functions));
            this.calc.functionField.setSelection(this.calc.functionField.getText().length());
        } catch (Exception e) {
            // The field is left unchanged on failure.
            Toast.makeText(this.calc.getActivity(), "Syntax error!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        evaluate();
    }
}
