/*
 * Routes a tap on one constant of the constants screen to that screen's listener, passing mrbCell
 * read at click time.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * A tap on the MRB constant reaches the listener as a click on mrbCell.
 */
class MathConstantsMrbClick implements View.OnClickListener{

    /**
     * The screen whose listener and cells are read on each click.
     */
    final MathematicalConstants constants;
    MathConstantsMrbClick(MathematicalConstants constants){
        this.constants = constants;
    }

    @Override
    public void onClick(View v) {
        constants.listener.accept(constants.mrbCell);
    }

}
