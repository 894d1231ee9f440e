package com.lm28.interactivefinanceformulasad;

import android.view.View;

/** This class is for when a key on the keypad is pressed. It edits the dialog's
 *  display according to the key.
 */
class TwiceMonthKeypadKeyClick implements View.OnClickListener{

	final TwiceMonthKeypadDialog dialog;
	TwiceMonthKeypadKeyClick(TwiceMonthKeypadDialog dialog){
		this.dialog=dialog;
	}
	
	/**
	 * The clicked view is matched against the dialog's button fields, which onCreate assigns
	 * before any key can fire. A view that matches none changes nothing.
	 */
	@Override
	public void onClick(View view) {
		if(view.equals(dialog.oneButton)){
			dialog.display.setText(dialog.display.getText()+"1");
		}
		else if(view.equals(dialog.twoButton)){
			dialog.display.setText(dialog.display.getText()+"2");
		}
		else if(view.equals(dialog.threeButton)){
			dialog.display.setText(dialog.display.getText()+"3");
		}
		else if(view.equals(dialog.fourButton)){
			dialog.display.setText(dialog.display.getText()+"4");
		}
		else if(view.equals(dialog.fiveButton)){
			dialog.display.setText(dialog.display.getText()+"5");
		}
		else if(view.equals(dialog.sixButton)){
			dialog.display.setText(dialog.display.getText()+"6");
		}
		else if(view.equals(dialog.sevenButton)){
			dialog.display.setText(dialog.display.getText()+"7");
		}
		else if(view.equals(dialog.eightButton)){
			dialog.display.setText(dialog.display.getText()+"8");
		}
		else if(view.equals(dialog.nineButton)){
			dialog.display.setText(dialog.display.getText()+"9");
		}
		else if(view.equals(dialog.zeroButton)){
			dialog.display.setText(dialog.display.getText()+"0");
		}
		else if(view.equals(dialog.pointButton)){
			// A point is allowed once in the mantissa and, after an E, once more in the exponent
			// part. For example, "1.5" then E then point gives "1.5E.".
			if(!dialog.display.getText().toString().contains("E")){     //if the number isn't exponential
				if(!dialog.display.getText().toString().contains("."))      //and doesn't have period
					dialog.display.setText(dialog.display.getText() + ".");         //add a period
			}

			else if(!(dialog.display.getText().toString().substring(dialog.display.getText().toString().indexOf("E"),
					dialog.display.getText().toString().length()).contains("."))) //in a substring starting with exponent, if no other periods
				dialog.display.setText(dialog.display.getText()+".");
		}
		else if(view.equals(dialog.exponentButton)){
			// The keypad adds at most one E, which keeps commitText's split to two pieces.
			if(!dialog.display.getText().toString().contains("E")){     //if there is no E yet
				dialog.display.setText(dialog.display.getText()+"E");
			}
		}
		else if(view.equals(dialog.minusButton)){
			// Before an E, minus toggles the leading sign: "12" becomes "-12" and back again.
			if(!dialog.display.getText().toString().contains("E")){     //if the number is not exponential yet
				if(dialog.display.getText().toString().startsWith("-")){    //if it starts with a -
					dialog.display.setText(dialog.display.getText().toString().substring(1,dialog.display.getText().toString().length()));
				}                                                           //get rid of the minus
				else{                                                       //otherwise,
					dialog.display.setText("-"+dialog.display.getText().toString());                 //add a minus
				}
			}
			else{                                                       //if after the exponent,
				// After an E, minus is added only directly behind it, e.g. "1E" to "1E-". Once
				// digits follow, the exponent sign can no longer change.
				if(dialog.display.getText().toString().endsWith("E")){      //if there's nothing after the E,
					dialog.display.setText(dialog.display.getText().toString()+"-");                 //add a minus
				}
			}
			
			
		}
		else if(view.equals(dialog.deleteButton)){
			// Delete removes the last character and does nothing on empty text.
			if(dialog.display.getText().toString().length()!=0)
				dialog.display.setText(dialog.display.getText().toString().subSequence(0, dialog.display.getText().toString().length()-1));
		}
	}
}
