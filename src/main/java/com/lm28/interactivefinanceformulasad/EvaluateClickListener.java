package com.lm28.interactivefinanceformulasad;

import android.view.View;
import android.widget.Toast;

class EvaluateClickListener implements View.OnClickListener {
    final ScientificCalc calc;

    EvaluateClickListener(ScientificCalc scCalc) {
        this.calc = scCalc;
    }

    /**
     * Shows the result after an "=" at the end of the expression, or a short toast if anything
     * throws.
     */
    public void evaluate() {
        String result = new String();
        try {
            // Rewrites unit calls before parsing: "rad(90)" becomes "(pi/180)*(90)" and "deg(x)"
            // becomes "(180/pi)*(x)".
            com.a.a.c expression = com.a.a.e.a(this.calc.functionField.getText().toString().replaceAll("rad", "(pi/180)*").replaceAll("deg", "(180/pi)*"));
            com.a.a.o variables = new com.a.a.o(false);
            variables.a("e", 2.718281828459045d);
            variables.a("pi", 3.141592653589793d);
            com.a.a.f functions = new com.a.a.f();
            functions.a();
            this.calc.functionField.append("=" + expression.a(variables, functions));
            // Puts the cursor after the appended result.
            this.calc.functionField.setSelection(this.calc.functionField.getText().length());
        } catch (Exception e) {
            // A duration of 0 is Toast.LENGTH_SHORT; the field is left unchanged on failure.
            Toast.makeText(this.calc.getActivity(), "Syntax error!", 0).show();
        }
    }

    @Override
    public void onClick(View v) {
        evaluate();
    }
}
