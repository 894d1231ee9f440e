/*
 * Compute-button handler for one RateOfReturnArithmetic screen; the screen is fixed at
 * construction and the clicked view is never read, so every click reaches that same instance.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class RateOfReturnComputeListener implements View.OnClickListener {
    final RateOfReturnArithmetic arithmetic;

     RateOfReturnComputeListener(RateOfReturnArithmetic arithmetic) {
        this.arithmetic = arithmetic;
    }

    @Override
    public void onClick(View v) {
        // Hands the click straight to arithmetic.solve; this handler does no checks of its own.
        arithmetic.solve();
       }
    }
