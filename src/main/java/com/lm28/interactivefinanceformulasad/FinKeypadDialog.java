/*
 * A numeric keypad dialog that builds a number as text in its display and, when Done is pressed,
 * turns it into a value stored in the ColoneFin that opened it. onCreate inflates the layout and
 * looks up every key. It wires the digit, point, minus, E and delete keys to FinKeypadKeyListener,
 * which edits the display text, and Done to FinKeypadDoneListener. applyText converts the text to
 * a double, or NaN, and writes the value and its normalised text back to the holder's valueView.
 * The button fields are shared with the listeners, so onCreate must run before any click is
 * handled.
 */
package com.lm28.interactivefinanceformulasad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

//=============================================================================
public class FinKeypadDialog extends Dialog
{
    /**
     * Only stores colonefin as the holder. The views are looked up in onCreate, so the button
     * fields are null until the dialog is shown.
     */
    public FinKeypadDialog(ColoneFin colonefin, Context context, String s, ValueTarget valuetarget)
    {
        super(context);
        // The ColoneFin that applyText writes to; the dialog only keeps this reference and never
        // replaces it.
        holder = colonefin;
    }

    // Parses text such as "1.5E-3" and stores the value in the holder; invalid input gives NaN.
    public void applyText(String s)
    {
        // Every branch below assigns both v1 and s1 before they are used.
        double v1;
        String s1;
        // Empty text is handled in the else branch, before split, which on "" would give one empty
        // part.
        if(!s.isEmpty())
        {
            // A leading "E" gets a mantissa of 1: "E3" becomes "1E3", which gives 1000.0.
            if(s.charAt(0) == 'E')
                s = "1" + s;
            // split drops trailing empty parts, so "5E" yields ["5"] and is read as 5.0.
            String as[] = s.split("E");
            try
            {
                // Two parts means exactly one "E" with text on both sides, as "2E3" splits into
                // "2" and "3".
                if(as.length == 2)
                {
                    double d = Double.parseDouble(as[0]);
                    // A zero mantissa with an exponent, as in "0E5", gives NaN and blank text.
                    if(d == 0.0D)
                    {
                        v1 = Double.NaN;
                        s1 = "";
                    }
                    else
                    {
                        // Example: "2E3" gives 2.0 * 10^3 = 2000.0, shown as "2000.0". The
                        // exponent may be fractional, since "." is allowed after "E".
                        v1 = d * Math.pow(10D, Double.parseDouble(as[1]));
                        // String concatenation uses Double.toString, so large results come back in
                        // Java's own E form: "2E7" is shown as "2.0E7".
                        s1 = "" + v1;
                    }
                }
                else
                if(as.length == 1)
                {
                    // Plain number: "-12" gives -12.0, shown as "-12.0".
                    v1 = Double.parseDouble(as[0]);
                    // The same rule applies here: "12345678" is shown as "1.2345678E7".
                    s1 = "" + v1;
                }
                else
                {
                    // Three or more parts means more than one "E".
                    v1 = Double.NaN;
                    s1 = "";
                }
            }
            catch(Exception _ex)
            {
                // Covers NumberFormatException from inputs such as "-" or ".": the value becomes
                // NaN and the text is blank.
                v1 = Double.NaN;
                s1 = "";
            }
            // Text and value are updated together, so the view shows the normalised number, not
            // the typed text. setVariable also writes the text, so s1 is set after it: a rejected
            // input shows blank, not "NaN".
            holder.setVariable(v1);
            holder.valueView.setText(s1);
        }
        else
        {
            // Empty input blanks the text and, as a rejected entry does, stores NaN.
            holder.setVariable(Double.NaN);
            holder.valueView.setText("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the window feature request
        // fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape and colours show instead of
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout must be set before the findViewById calls below, which return null otherwise.
        setContentView(R.layout.activity_keyboard);
        button0 = (Button)findViewById(R.id.num0);
        button1 = (Button)findViewById(R.id.num1);
        button2 = (Button)findViewById(R.id.num2);
        button3 = (Button)findViewById(R.id.num3);
        button4 = (Button)findViewById(R.id.num4);
        button5 = (Button)findViewById(R.id.num5);
        button6 = (Button)findViewById(R.id.num6);
        button7 = (Button)findViewById(R.id.num7);
        button8 = (Button)findViewById(R.id.num8);
        button9 = (Button)findViewById(R.id.num9);
        deleteButton = (Button)findViewById(R.id.idDel);
        pointButton = (Button)findViewById(R.id.idPoint);
        minusButton = (Button)findViewById(R.id.idMoins);
        expButton = (Button)findViewById(R.id.idExp);
        doneButton = (Button)findViewById(R.id.idDone);
        // All keys share FinKeypadKeyListener, which identifies the key by comparing against these
        // fields. They must be assigned before any click arrives.
        button1.setOnClickListener(new FinKeypadKeyListener(this));
        button2.setOnClickListener(new FinKeypadKeyListener(this));
        button3.setOnClickListener(new FinKeypadKeyListener(this));
        button4.setOnClickListener(new FinKeypadKeyListener(this));
        button5.setOnClickListener(new FinKeypadKeyListener(this));
        button6.setOnClickListener(new FinKeypadKeyListener(this));
        button7.setOnClickListener(new FinKeypadKeyListener(this));
        button8.setOnClickListener(new FinKeypadKeyListener(this));
        button9.setOnClickListener(new FinKeypadKeyListener(this));
        button0.setOnClickListener(new FinKeypadKeyListener(this));
        deleteButton.setOnClickListener(new FinKeypadKeyListener(this));
        pointButton.setOnClickListener(new FinKeypadKeyListener(this));
        minusButton.setOnClickListener(new FinKeypadKeyListener(this));
        expButton.setOnClickListener(new FinKeypadKeyListener(this));
        // Done uses its own listener because it applies the text and closes the dialog.
        doneButton.setOnClickListener(new FinKeypadDoneListener(this));
        display = (EditText)findViewById(R.id.textDialogNumber);
        // Fixed light blue background for the entry field.
        display.setBackgroundColor(Color.parseColor("#87CEFA"));
    }
    final ColoneFin holder;
    /**
     * The entry field whose text the key listeners edit and Done passes to applyText.
     */
    EditText display;
    /**
     * FinKeypadKeyListener compares the clicked view against these fields to tell keys apart, so
     * each must hold the view its listener was set on.
     */
    Button button1;
    Button button2;
    Button button3;
    Button button4;
    Button button5;
    Button button6;
    Button button7;
    Button button8;
    Button button9;
    Button button0;
    Button deleteButton;
    Button minusButton;
    Button pointButton;
    Button expButton;
    Button doneButton;
}
//=============================================================================
