/*
 * Builds the landscape calculator keypad: it inflates the layout, looks up each key and the
 * expression field, and gives each one a listener object constructed with this fragment. onAttach
 * runs before onCreateView, so the host activity is already stored as a ValueConsumer in
 * buttonListener before any of these listeners is created. The expression field is a MyEditText
 * shown in bold. The system soft keyboard is kept hidden, so text is entered through these keys.
 */
package com.lm28.interactivefinanceformulasad;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;

/**
 * Calculator keypad fragment. Every key but functions and equals gets its own CalcKeypadListener
 * instance, and all listeners are built with this fragment so they can reach its fields.
 */
public class ScientificCalc extends Fragment {
// the host activity, which receives the button presses
	ValueConsumer buttonListener;
	/**
	 * Holds the host activity. It is set in onCreateView, so it is null before the view is built.
	 */
	Context context;
	Button num1Button, num2Button, num3Button, num4Button, num5Button, num6Button, num7Button, 
		num8Button, num9Button, num0Button, deleteButton, pointButton, doubleZeroButton, tripleZeroButton,
		equalsButton, clearButton, plusButton, minusButton, multiplyButton,divideButton, openParenButton, closeParenButton, powerButton;

	Button functionsButton;
	MyEditText functionField; // the edit text for the function
	ScrollView scrollView;

	// the host activity must implement ValueConsumer
	@Override
	public void onAttach(Activity activity) {
		// super.onAttach runs first so that getActivity() returns the activity being attached. If
		// that activity does not implement ValueConsumer, the cast fails at once with a
		// ClassCastException that names the activity, rather than failing later on a button press.
		super.onAttach(activity);		
		try {
			buttonListener = (ValueConsumer) getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement onButtonPressed");
		}		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 // Keeping the soft input always hidden stops the system keyboard from opening when the
		 // expression field takes focus, so the on-screen keys are the way to type.
		 getActivity().getWindow().setSoftInputMode(
			      WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		 scrollView = new ScrollView(getActivity());
		 context = getActivity();
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself; attaching it here as well would give it two parents.
		View rootView = inflater.inflate(R.layout.activity_keyboard_plus_fnts_calculator,
				container, false);
		// The orientation request is made on the host activity, so it applies to the whole screen
		// and not only to this fragment.
		getActivity().setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		// Each id must exist in this layout. If one is missing, findViewById returns null and the
		// matching setOnClickListener call below throws a NullPointerException.
		clearButton = (Button) rootView.findViewById(R.id.idX);

		num0Button = (Button) rootView.findViewById(R.id.num0);
		num1Button = (Button) rootView.findViewById(R.id.num1);
		num2Button = (Button) rootView.findViewById(R.id.num2);
		num3Button = (Button) rootView.findViewById(R.id.num3);
		num4Button = (Button) rootView.findViewById(R.id.num4);
		num5Button = (Button) rootView.findViewById(R.id.num5);
		num6Button = (Button) rootView.findViewById(R.id.num6);
		num7Button = (Button) rootView.findViewById(R.id.num7);
		num8Button = (Button) rootView.findViewById(R.id.num8);
		num9Button = (Button) rootView.findViewById(R.id.num9);

		deleteButton = (Button) rootView.findViewById(R.id.idDel);
		pointButton = (Button) rootView.findViewById(R.id.idPoint);
		doubleZeroButton = (Button) rootView.findViewById(R.id.id00);
		tripleZeroButton = (Button) rootView.findViewById(R.id.id000);

		equalsButton = (Button) rootView.findViewById(R.id.idDone);

		plusButton = (Button) rootView.findViewById(R.id.idPlus);
		minusButton = (Button) rootView.findViewById(R.id.idMoins);
		multiplyButton = (Button) rootView.findViewById(R.id.idMult);
		divideButton = (Button) rootView.findViewById(R.id.idDiv);
		openParenButton = (Button) rootView.findViewById(R.id.idParD);
		closeParenButton = (Button) rootView.findViewById(R.id.idParF);
		powerButton = (Button) rootView.findViewById(R.id.idPuis);

		functionsButton = (Button) rootView.findViewById(R.id.idFnts);

		clearButton.setOnClickListener(new CalcKeypadListener(this));

		num1Button.setOnClickListener(new CalcKeypadListener(this));
		num2Button.setOnClickListener(new CalcKeypadListener(this));
		num3Button.setOnClickListener(new CalcKeypadListener(this));
		num4Button.setOnClickListener(new CalcKeypadListener(this));
		num5Button.setOnClickListener(new CalcKeypadListener(this));
		num6Button.setOnClickListener(new CalcKeypadListener(this));
		num7Button.setOnClickListener(new CalcKeypadListener(this));
		num8Button.setOnClickListener(new CalcKeypadListener(this));
		num9Button.setOnClickListener(new CalcKeypadListener(this));
		num0Button.setOnClickListener(new CalcKeypadListener(this));

		deleteButton.setOnClickListener(new CalcKeypadListener(this));
		pointButton.setOnClickListener(new CalcKeypadListener(this));
		doubleZeroButton.setOnClickListener(new CalcKeypadListener(this));
		tripleZeroButton.setOnClickListener(new CalcKeypadListener(this));

		plusButton.setOnClickListener(new CalcKeypadListener(this));
		minusButton.setOnClickListener(new CalcKeypadListener(this));
		multiplyButton.setOnClickListener(new CalcKeypadListener(this));
		divideButton.setOnClickListener(new CalcKeypadListener(this));
		openParenButton.setOnClickListener(new CalcKeypadListener(this));
		closeParenButton.setOnClickListener(new CalcKeypadListener(this));
		powerButton.setOnClickListener(new CalcKeypadListener(this));

		// Functions and equals take different listener types from the keypad keys, but they are also
		// bound to this fragment.
		functionsButton.setOnClickListener(new OpenCalcFunctionsListener(this));

		// The equals key is the only key that gets an EvaluateClickListener, so evaluation starts
		// from this button alone.
		equalsButton.setOnClickListener(new EvaluateClickListener(this));

		// The view with this id must be a MyEditText, or the cast throws a ClassCastException.
		functionField = (MyEditText) rootView.findViewById(R.id.textFunction);

		// A null typeface with the BOLD style gives the bold form of the default font family.
		functionField.setTypeface(null, Typeface.BOLD);
		// Making the text selectable lets the user select the expression even though no keyboard
		// appears; taps on the field are also passed to the click listener attached next.
		functionField.setTextIsSelectable(true);
		functionField.setOnClickListener(new FunctionFieldClickListener(this));
		
		return rootView;
	}
}
