package com.lm28.interactivefinanceformulasad;

import android.view.View;

/** This Class is for when the Done button is activated on the keypad dialog.
 *  It just closes the dialog after commiting the text.
 */
class TwiceMonthKeypadDoneClick implements View.OnClickListener{

	final TwiceMonthKeypadDialog dialog;
	TwiceMonthKeypadDoneClick(TwiceMonthKeypadDialog dialog){
		this.dialog=dialog;
	}
	
	@Override
	public void onClick(View v) {
		// Commits before dismissing. Concatenating "" turns the Editable into a String.
		dialog.commitText(dialog.display.getText()+"");
		dialog.dismiss();		
	}	
}
