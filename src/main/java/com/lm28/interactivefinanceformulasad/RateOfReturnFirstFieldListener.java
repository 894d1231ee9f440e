/*
 * Click handler for one RateOfReturnArithmetic screen; whatever view was clicked, it always
 * reports that screen's first field, rateField, through the screen's listener.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class RateOfReturnFirstFieldListener implements View.OnClickListener {
    final RateOfReturnArithmetic arithmetic;

     RateOfReturnFirstFieldListener(RateOfReturnArithmetic arithmetic) {
        this.arithmetic = arithmetic;
    }

    @Override
    public void onClick(View v) {
        // Passes rateField to the host's accept; it does no checks of its own.
        arithmetic.listener.accept(arithmetic.rateField);
       }
    }
