/*
 * Click handler for one RateOfReturnArithmetic screen; whatever view was clicked, it always
 * reports that screen's second field, finalValueField, through the screen's listener.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class RateOfReturnSecondFieldListener implements View.OnClickListener {
    final RateOfReturnArithmetic arithmetic;

     RateOfReturnSecondFieldListener(RateOfReturnArithmetic arithmetic) {
        this.arithmetic = arithmetic;
    }

    @Override
    public void onClick(View v) {
        // Passes finalValueField to the host's accept; it does no checks of its own.
        arithmetic.listener.accept(arithmetic.finalValueField);
       }
    }
