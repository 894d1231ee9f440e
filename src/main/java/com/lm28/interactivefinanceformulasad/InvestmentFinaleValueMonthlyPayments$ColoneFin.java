package com.lm28.interactivefinanceformulasad;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * One formula column: value cell on top, name button in the middle, and a scrollable unit label
 * below.
 */
public class InvestmentFinaleValueMonthlyPayments$ColoneFin
extends LinearLayout {
    Button nameButton;
    TextViewFontFit valueView;
    ScrollView valueScroll;
    TextViewFontFit unitView;
    private int topMargin = 0;
    private int leftMargin = 0;
    private LinearLayout.LayoutParams layoutParams;
    double variable = 0.0;
    int counter = 0;
    String spareText = new String();
    String variableKey = new String();
    boolean constant = false;
    Context context;
    final InvestmentFinaleValueMonthlyPayments owner;

    public InvestmentFinaleValueMonthlyPayments$ColoneFin(InvestmentFinaleValueMonthlyPayments investmentFinaleValueMonthlyPayments, Context context) {
        super(context);
        this.owner = investmentFinaleValueMonthlyPayments;
        this.context = context;
        this.valueView = new TextViewFontFit(context);
        this.valueScroll = new ScrollView(context);
        this.unitView = new TextViewFontFit(context);
        // The scroll view wraps the unit label, not the value.
        this.valueScroll.addView(this.unitView);
        this.unitView.setGravity(17);
        this.unitView.setMaxHeight(70);
        this.layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.layoutParams.setMargins(this.leftMargin, this.topMargin, 0, 0);
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService("layout_inflater");
        this.nameButton = (Button)layoutInflater.inflate(R.layout.colone_button_style, null);
        this.nameButton.setOnClickListener(new MonthlyKeypadOpener(this));
        this.valueView.setHeight(100);
        this.valueView.setTypeface(null, 1);
        this.valueView.setWidth(50);
        this.valueView.setGravity(17);
        this.valueScroll.setMinimumHeight(50);
        this.valueScroll.setMinimumWidth(50);
        this.valueScroll.setForegroundGravity(17);
        this.valueScroll.setBackgroundColor(-16776961);
        // size unit derived from the screen density
        int resizeInt = (int)((double)this.getResources().getDisplayMetrics().densityDpi * 0.53 / 2.5);
        this.unitView.setMaxHeight((int)((double)resizeInt * 1.4));
        this.unitView.setMinHeight((int)((double)resizeInt * 1.4));
        this.unitView.setMinWidth((int)((double)resizeInt * 3.0));
        this.unitView.setTypeface(null, 1);
        this.valueView.setHeight(resizeInt * 2);
        this.valueView.setWidth((int)((double)resizeInt * 3.0));
        this.valueScroll.setMinimumHeight(resizeInt);
        this.valueScroll.setMinimumWidth((int)((double)resizeInt * 3.0));
        this.nameButton.setMinimumWidth((int)((double)resizeInt * 3.0));
        LinearLayout coloneLayout = new LinearLayout(context);
        coloneLayout.setOrientation(LinearLayout.VERTICAL);
        coloneLayout.addView(this.valueView);
        coloneLayout.addView(this.nameButton);
        coloneLayout.addView(this.valueScroll);
        this.addView(coloneLayout);
    }

    public void clearIfEditable() {
        if (!this.constant) {
            // An empty column holds positive infinity rather than 0. The owner decides emptiness
            // from the text.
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

    public void setColoneBackgroundColor(int n) {
        this.valueView.setBackgroundColor(n);
        this.valueScroll.setBackgroundColor(n);
    }

    public void setConstant(boolean bl2, double d2) {
        this.constant = bl2;
        if (bl2) {
            // Disabling the button stops the keypad from opening. clearIfEditable also skips
            // constant columns.
            this.nameButton.setClickable(false);
        }
        this.setVariable(d2);
    }

    public void setConstant(boolean bl2, double d2, String string2) {
        this.constant = bl2;
        if (bl2) {
            this.nameButton.setClickable(false);
        }
        this.setVariable(d2);
        this.setUnite(string2);
    }

    public void setName(CharSequence charSequence) {
        this.nameButton.setText(charSequence);
    }

    public void setUnite(String string2) {
        this.unitView.setText(string2);
    }

    public void setVariable(double d2) {
        this.variable = d2;
        // The text is never empty after this, even for NaN or infinity, so the column counts as
        // filled.
        this.valueView.setText("" + d2);
        this.owner.syncRateVariables(this.variableKey);
    }

    // sets the value without notifying the owner
    public void setVariable2(double d2) {
        this.variable = d2;
        this.valueView.setText("" + d2);
    }
}
