/*
 * Routes a tap on one constant of the constants screen to that screen's listener, passing
 * cahenCell read at click time, not the clicked View.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * A tap on Cahen's constant reaches the listener as a click on cahenCell.
 */
class MathConstantsCahenClick implements View.OnClickListener{

    /**
     * The screen whose listener and cells are read on each click.
     */
    final MathematicalConstants constants;
    MathConstantsCahenClick(MathematicalConstants constants){
        this.constants = constants;
    }

    @Override
    public void onClick(View v) {
        constants.listener.accept(constants.cahenCell);
    }

}
