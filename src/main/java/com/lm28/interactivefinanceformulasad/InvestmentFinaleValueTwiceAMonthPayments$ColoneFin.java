package com.lm28.interactivefinanceformulasad;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A single labelled column: the value text on top, a name button below it, and the unit inside a
 * scroll view. setVariable keeps the two rate columns equal through owner.
 */
public class InvestmentFinaleValueTwiceAMonthPayments$ColoneFin extends
		android.widget.LinearLayout {

	final InvestmentFinaleValueTwiceAMonthPayments owner;

	private LinearLayout.LayoutParams layoutParams;
	private int marginTop = 0;
	private int marginLeft = 0;

	double variable = 0.0;
	int precision = 0;
	String unit = new String();
	String linkKey = new String();
	boolean constant = false;
	TextViewFontFit unitView;
	TextViewFontFit valueView;
	ScrollView scrollView;
	Button button;
	Context context;

	public InvestmentFinaleValueTwiceAMonthPayments$ColoneFin(
			InvestmentFinaleValueTwiceAMonthPayments investmentFinaleValueTwiceAMonthPayments,
			Context context) {
		super(context);
		this.owner = investmentFinaleValueTwiceAMonthPayments;
		this.context = context;
		this.valueView = new TextViewFontFit(context);
		this.scrollView = new ScrollView(context);
		this.unitView = new TextViewFontFit(context);

		this.scrollView.addView(this.unitView);
		// 17 is Gravity.CENTER.
		this.unitView.setGravity(17);
		this.unitView.setMaxHeight(70);
		this.layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		this.layoutParams.setMargins(this.marginLeft, this.marginTop, 0, 0);

		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.button = (Button) layoutInflater.inflate(
				R.layout.colone_button_style, null);
		this.button
				.setOnClickListener(new TwiceAMonthKeypadOpener(this));

		this.valueView.setHeight(100);
		this.valueView.setTypeface(null, Typeface.BOLD);
		this.valueView.setWidth(50);
		this.valueView.setGravity(17);

		this.scrollView.setMinimumHeight(50);
		this.scrollView.setMinimumWidth(50);
		this.scrollView.setForegroundGravity(17);
		this.scrollView.setBackgroundColor(-16776961);

		// Sizes scale with screen density as x1 = 0.53*dpi/2.5. At 160 dpi x1 = 33, giving a 66x99
		// px value field and a 46 px unit height. These override the fixed sizes set above.
		DisplayMetrics displayMetrics = getResources()
				.getDisplayMetrics();
		double d2 = displayMetrics.densityDpi;
		int x1 = (int) (0.53 * d2 / 2.5);
		this.unitView.setMaxHeight((int) (1.4 * x1));
		this.unitView.setMinHeight((int) (1.4 * x1));
		this.unitView.setMinWidth((int) (3.0 * x1));
		this.unitView.setTypeface(null, Typeface.BOLD);
		this.valueView.setHeight(2 * x1);
		this.valueView.setWidth((int) (3.0 * x1));
		this.scrollView.setMinimumHeight(x1);
		this.scrollView.setMinimumWidth((int) (3.0 * x1));
		this.button.setMinimumWidth((int) (3.0 * x1));

		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.addView(this.valueView);
		linearLayout.addView(button);
		linearLayout.addView(this.scrollView);
		addView(linearLayout);
	}

	/**
	 * owner treats empty text as the unknown to solve for. Constant columns keep both their value
	 * and their text.
	 */
	public void clearIfNotConstant() {

		if (!this.constant) {
			this.variable = Double.POSITIVE_INFINITY;
			this.valueView.setText("");
		}
	}

	public String getUnite() {
		return this.unitView.getText().toString();
	}

	public double getVariable() {
		return this.variable;
	}

	public void setColoneBackgroundColor(int bgColor) {
		this.valueView.setBackgroundColor(bgColor);
		this.scrollView.setBackgroundColor(bgColor);
	}

	/**
	 * A constant column's button stops taking clicks, and clearIfNotConstant skips the column.
	 */
	public void setConstant(boolean isConstant, double newValue) {
		this.constant = isConstant;
		if (isConstant) {
			this.button.setClickable(false);
		}
		setVariable(newValue);
	}

	public void setConstant(boolean isConstant, double newValue,
			String newUnit) {
		this.constant = isConstant;
		if (isConstant) {
			this.button.setClickable(false);
		}
		setVariable(newValue);
		setUnite(newUnit);
	}

	public void setName(CharSequence var) {
		this.button.setText(var);
	}

	public void setUnite(String unit) {
		this.unitView.setText(unit);
	}

	/**
	 * The text is Double's string form, so NaN and infinities show as words and count as filled.
	 * The partner rate column is then synced.
	 */
	public void setVariable(double newValue) {
		this.variable = newValue;
		this.valueView.setText("" + newValue);
		owner.syncLinkedRate(linkKey);
	}

	/**
	 * Same as setVariable but without syncing. syncLinkedRate uses it to avoid the two rate
	 * columns calling each other endlessly.
	 */
	public void setVariable2(double newValue) {
		this.variable = newValue;
		this.valueView.setText("" + newValue);
	}

}
