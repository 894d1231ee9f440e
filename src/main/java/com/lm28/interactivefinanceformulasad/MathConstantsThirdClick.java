package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * A tap on the third field reaches the listener as a click on mrbCell.
 */
class MathConstantsThirdClick implements View.OnClickListener{

    final MathematicalConstants constants;
    MathConstantsThirdClick(MathematicalConstants constants){
        this.constants = constants;
    }

    @Override
    public void onClick(View v) {
        constants.listener.accept(constants.mrbCell);
    }

}
