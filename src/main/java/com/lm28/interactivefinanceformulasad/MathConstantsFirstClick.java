package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * A tap on the first field reaches the listener as a click on piCell.
 */
class MathConstantsFirstClick implements View.OnClickListener{

    final MathematicalConstants constants;
    MathConstantsFirstClick(MathematicalConstants constants){
        this.constants = constants;
    }

    @Override
    public void onClick(View v) {
        constants.listener.accept(constants.piCell);
    }

}
