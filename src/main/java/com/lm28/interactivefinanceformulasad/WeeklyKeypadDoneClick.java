package com.lm28.interactivefinanceformulasad;

import android.view.View;

/** This Class is for when the Done button is activated on the keypad dialog.
 *  It just closes the dialog after commiting the text.
 */
class WeeklyKeypadDoneClick implements View.OnClickListener{

	final WeeklyKeypadDialog dialog;
	WeeklyKeypadDoneClick(WeeklyKeypadDialog dialog){
		this.dialog=dialog;
	}
	
	@Override
	public void onClick(View v) {
		// The text is committed first and the dialog closed after. Adding "" converts the Editable
		// to a String.
		dialog.commitText(dialog.display.getText()+"");
		dialog.dismiss();		
	}	
}
