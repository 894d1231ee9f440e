package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * A tap on the second field reaches the listener as a click on cahenCell.
 */
class MathConstantsSecondClick implements View.OnClickListener{

    final MathematicalConstants constants;
    MathConstantsSecondClick(MathematicalConstants constants){
        this.constants = constants;
    }

    @Override
    public void onClick(View v) {
        constants.listener.accept(constants.cahenCell);
    }

}
