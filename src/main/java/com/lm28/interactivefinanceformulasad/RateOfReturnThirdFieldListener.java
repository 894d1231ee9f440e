/*
 * Click handler for one RateOfReturnArithmetic screen; whatever view was clicked, it always
 * reports that screen's third field, initialValueField, through the screen's listener.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class RateOfReturnThirdFieldListener implements View.OnClickListener {
    final RateOfReturnArithmetic arithmetic;

     RateOfReturnThirdFieldListener(RateOfReturnArithmetic arithmetic) {
        this.arithmetic = arithmetic;
    }

    @Override
    public void onClick(View v) {
        // Passes initialValueField to the host's accept; it does no checks of its own.
        arithmetic.listener.accept(arithmetic.initialValueField);
       }
    }
