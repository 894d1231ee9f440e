/*
 * Runs a numeric keypad in a dialog and turns the typed text into a number stored on a ColoneGeo.
 * onCreate inflates the keypad layout, binds the buttons and hands them to listeners:
 * GeoKeypadKeyListener edits the display text in place, and GeoKeypadDoneListener passes that text
 * to applyText and then closes the dialog. On every path applyText sets both the owner's valueView
 * text and its variable through setVariable, so the shown text and the stored value come from the
 * same parse.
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
public class GeoKeypadDialog extends Dialog
{
    /**
     * Passes the context to Dialog and keeps the ColoneGeo that applyText writes to.
     */
    public GeoKeypadDialog(ColoneGeo colonegeo, Context context, String s, GeoValueTarget geovaluetarget)
    {
        super(context);
        owner = colonegeo;
    }

    // Parses text such as "1.5E-3" and stores the value in the owner; invalid input gives NaN.
    public void applyText(String s)
    {
        double v1;
        String s1;
        if(!s.isEmpty())
        {
            // A leading E stands for a bare exponent, so a mantissa of 1 is supplied: "E3" becomes
            // "1E3" and gives 1000.0.
            if(s.charAt(0) == 'E')
                s = "1" + s;
            // split drops trailing empty strings, so "5E" yields one part and parses as 5.0, while
            // text with two E's gives three parts and falls to NaN.
            String as[] = s.split("E");
            try
            {
                if(as.length == 2)
                {
                    double d = Double.parseDouble(as[0]);
                    // A zero mantissa is rejected, so "0E5" gives NaN and empty text, whereas a
                    // plain "0" with no exponent parses to 0.0.
                    if(d == 0.0D)
                    {
                        v1 = Double.NaN;
                        s1 = "";
                    }
                    else
                    {
                        // Example: "1.5E-3" splits into 1.5 and -3, giving 1.5 × 10^-3 = 0.0015.
                        // The exponent is parsed as a double, so a fractional one such as "2E0.5"
                        // also works.
                        v1 = d * Math.pow(10D, Double.parseDouble(as[1]));
                        // The text shown is Double.toString of the result, so input "1E3" is
                        // displayed as "1000.0".
                        s1 = "" + v1;
                    }
                }
                else
                if(as.length == 1)
                {
                    v1 = Double.parseDouble(as[0]);
                    s1 = "" + v1;
                }
                else
                {
                    v1 = Double.NaN;
                    s1 = "";
                }
            }
            catch(Exception _ex)
            {
                v1 = Double.NaN;
                s1 = "";
            }
            owner.valueView.setText(s1);
            owner.setVariable(v1);
        }
        else
        {
            // Empty input blanks the text and, as a rejected entry does, stores NaN.
            owner.setVariable(Double.NaN);
            owner.valueView.setText("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Android rejects requestWindowFeature once content is set, so it must come before
        // setContentView. The transparent drawable replaces the default dialog window background.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_keyboard);
        // findViewById only finds these ids after setContentView has inflated the layout. The
        // fields are package-visible because the listeners read them directly.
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
        // Each editing key gets its own GeoKeypadKeyListener, which tells keys apart by comparing
        // the clicked view with these fields. Only the done key applies the text.
        button1.setOnClickListener(new GeoKeypadKeyListener(this));
        button2.setOnClickListener(new GeoKeypadKeyListener(this));
        button3.setOnClickListener(new GeoKeypadKeyListener(this));
        button4.setOnClickListener(new GeoKeypadKeyListener(this));
        button5.setOnClickListener(new GeoKeypadKeyListener(this));
        button6.setOnClickListener(new GeoKeypadKeyListener(this));
        button7.setOnClickListener(new GeoKeypadKeyListener(this));
        button8.setOnClickListener(new GeoKeypadKeyListener(this));
        button9.setOnClickListener(new GeoKeypadKeyListener(this));
        button0.setOnClickListener(new GeoKeypadKeyListener(this));
        deleteButton.setOnClickListener(new GeoKeypadKeyListener(this));
        pointButton.setOnClickListener(new GeoKeypadKeyListener(this));
        minusButton.setOnClickListener(new GeoKeypadKeyListener(this));
        expButton.setOnClickListener(new GeoKeypadKeyListener(this));
        doneButton.setOnClickListener(new GeoKeypadDoneListener(this));
        // display is looked up after the listeners are attached, which works because they read it
        // only when a key is clicked.
        display = (EditText)findViewById(R.id.textDialogNumber);
        display.setBackgroundColor(Color.parseColor("#87CEFA"));
    }
    final ColoneGeo owner;
    EditText display;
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
