/*
 * Edits the keypad dialog's display for every key except Done. Digits are appended, while point,
 * exponent, minus and delete follow rules that keep the text in a shape commitText can split on
 * 'E'. The key is identified by comparing the clicked view with the button fields the dialog sets
 * in onCreate, so the dialog must already be created.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/** This class is for when a key on the keypad is pressed. It edits the dialog's
 *  display according to the key.
 */
class WeeklyKeypadKeyClick implements View.OnClickListener{

	final WeeklyKeypadDialog dialog;
	WeeklyKeypadKeyClick(WeeklyKeypadDialog dialog){
		this.dialog=dialog;
	}
	
	@Override
	public void onClick(View view) {
		// Each branch compares the view against one button field. A view matching none of them
		// changes nothing.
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
			// Before any E, the mantissa may hold one point, so '3.5' ignores another tap. Once an
			// E exists, only the text from the E onward is checked, so '1.5E' can still take a
			// point.
			if(!dialog.display.getText().toString().contains("E")){
				if(!dialog.display.getText().toString().contains("."))
					dialog.display.setText(dialog.display.getText() + ".");
			}

			else if(!(dialog.display.getText().toString().substring(dialog.display.getText().toString().indexOf("E"),
					dialog.display.getText().toString().length()).contains("."))) //in a substring after E
				dialog.display.setText(dialog.display.getText()+".");
		}
		else if(view.equals(dialog.exponentButton)){
			// Only one E is ever added, so keypad input gives commitText at most two parts.
			if(!dialog.display.getText().toString().contains("E")){
				dialog.display.setText(dialog.display.getText()+"E");
			}
		}
		else if(view.equals(dialog.minusButton)){
			if(!dialog.display.getText().toString().contains("E")){
				// Before any E, minus toggles a leading sign on the whole number, so '12' becomes
				// '-12' and back to '12'.
				if(dialog.display.getText().toString().startsWith("-")){
					dialog.display.setText(dialog.display.getText().toString().substring(1,dialog.display.getText().toString().length()));
				}
				else{
					dialog.display.setText("-"+dialog.display.getText().toString());
				}
			}
			else{
				// After an E, a minus is added only straight after it, so '2E' becomes '2E-'.
				// Later taps, and any change to the mantissa sign, are ignored.
				if(dialog.display.getText().toString().endsWith("E")){
					dialog.display.setText(dialog.display.getText().toString()+"-");
				}
			}
			
			
		}
		else if(view.equals(dialog.deleteButton)){
			// Delete drops the last character and does nothing on an empty display, which avoids
			// subSequence(0, -1) throwing.
			if(dialog.display.getText().toString().length()!=0)
				dialog.display.setText(dialog.display.getText().toString().subSequence(0, dialog.display.getText().toString().length()-1));
		}
	}
}
