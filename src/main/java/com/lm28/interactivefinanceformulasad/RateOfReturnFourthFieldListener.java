package com.lm28.interactivefinanceformulasad;

import android.view.View;

class RateOfReturnFourthFieldListener implements View.OnClickListener {
    final RateOfReturnArithmetic arithmetic;

     RateOfReturnFourthFieldListener(RateOfReturnArithmetic arithmetic) {
        this.arithmetic = arithmetic;
    }

    @Override
    public void onClick(View v) {
        // Passes initialValueBisField to the listener's syncLinkedVariable; this handler does no
        // checks itself.
        arithmetic.listener.accept(arithmetic.initialValueBisField);
       }
    }
