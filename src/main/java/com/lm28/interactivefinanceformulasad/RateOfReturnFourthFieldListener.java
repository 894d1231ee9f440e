/*
 * Click handler for one RateOfReturnArithmetic screen; whatever view was clicked, it always
 * reports that screen's fourth field, initialValueBisField, through the screen's listener.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class RateOfReturnFourthFieldListener implements View.OnClickListener {
    final RateOfReturnArithmetic arithmetic;

     RateOfReturnFourthFieldListener(RateOfReturnArithmetic arithmetic) {
        this.arithmetic = arithmetic;
    }

    @Override
    public void onClick(View v) {
        // Passes initialValueBisField to the host's accept; it does no checks of its own.
        arithmetic.listener.accept(arithmetic.initialValueBisField);
       }
    }
