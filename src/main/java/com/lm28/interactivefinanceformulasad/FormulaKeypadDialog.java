/*
 * Shows a formula keypad that starts from a RangeeFonction's current text and writes the result
 * back when done is pressed. Character, clear and delete keys share KeypadButtonListener, which
 * edits formulaField at its cursor; the functions key opens FunctionsMenuDialog, which inserts
 * into the same field. Views are looked up in onCreate, so they stay null until the dialog is
 * first shown.
 */
package com.lm28.interactivefinanceformulasad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

public class FormulaKeypadDialog extends Dialog {
     
     /**
      * Range function whose value view seeds the field on create and receives the text on confirm;
      * its context also opens the functions menu.
      */
     final RangeeFonction owner;
     /**
      * Edited by the key listeners and the functions menu; its cursor position decides where
      * inserts and deletes happen.
      */
     EditText formulaField;
     Button keyOne, keyTwo, keyThree, keyFour, keyFive, keySix, keySeven, keyEight, keyNine, keyZero;
     /**
      * clearKey is looked up from the id000 view; KeypadButtonListener empties the whole field
      * when it is pressed.
      */
     Button deleteKey, pointKey, doubleZeroKey, clearKey, doneKey;
     Button xKey, plusKey, minusKey, multiplyKey, divideKey, openParenKey, closeParenKey, powerKey, functionsKey;

     public FormulaKeypadDialog(RangeeFonction owner, Context context, String count, FormulaInputCallback callback) {
         super(context);
         this.owner = owner;
     }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the system soft keyboard hidden, so text enters the field through these keys
        // although the field stays selectable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must come before setContentView, because Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_keyboard_plus_fnts);

        xKey = (Button)findViewById(R.id.idX);
        keyZero = (Button)findViewById(R.id.num0);
        keyOne = (Button)findViewById(R.id.num1);
        keyTwo = (Button)findViewById(R.id.num2);
        keyThree = (Button)findViewById(R.id.num3);
        keyFour = (Button)findViewById(R.id.num4);
        keyFive = (Button)findViewById(R.id.num5);
        keySix = (Button)findViewById(R.id.num6);
        keySeven = (Button)findViewById(R.id.num7);
        keyEight = (Button)findViewById(R.id.num8);
        keyNine = (Button)findViewById(R.id.num9);
        deleteKey = (Button)findViewById(R.id.idDel);
        pointKey = (Button)findViewById(R.id.idPoint);
        doubleZeroKey = (Button)findViewById(R.id.id00);
        clearKey = (Button)findViewById(R.id.id000);
        doneKey = (Button)findViewById(R.id.idDone);

        plusKey = (Button)findViewById(R.id.idPlus);
        minusKey = (Button)findViewById(R.id.idMoins);
        multiplyKey = (Button)findViewById(R.id.idMult);
        divideKey = (Button)findViewById(R.id.idDiv);
        openParenKey = (Button)findViewById(R.id.idParD);
        closeParenKey = (Button)findViewById(R.id.idParF);
        powerKey = (Button)findViewById(R.id.idPuis);
        functionsKey = (Button)findViewById(R.id.idFnts);

        // Each key gets its own listener instance, and each listener identifies the pressed key by
        // comparing the view with these fields.
        xKey.setOnClickListener(new KeypadButtonListener(this));
        keyOne.setOnClickListener(new KeypadButtonListener(this));
        keyTwo.setOnClickListener(new KeypadButtonListener(this));
        keyThree.setOnClickListener(new KeypadButtonListener(this));
        keyFour.setOnClickListener(new KeypadButtonListener(this));
        keyFive.setOnClickListener(new KeypadButtonListener(this));
        keySix.setOnClickListener(new KeypadButtonListener(this));
        keySeven.setOnClickListener(new KeypadButtonListener(this));
        keyEight.setOnClickListener(new KeypadButtonListener(this));
        keyNine.setOnClickListener(new KeypadButtonListener(this));
        keyZero.setOnClickListener(new KeypadButtonListener(this));
        deleteKey.setOnClickListener(new KeypadButtonListener(this));
        pointKey.setOnClickListener(new KeypadButtonListener(this));
        doubleZeroKey.setOnClickListener(new KeypadButtonListener(this));
        clearKey.setOnClickListener(new KeypadButtonListener(this));

        plusKey.setOnClickListener(new KeypadButtonListener(this));
        minusKey.setOnClickListener(new KeypadButtonListener(this));
        multiplyKey.setOnClickListener(new KeypadButtonListener(this));
        divideKey.setOnClickListener(new KeypadButtonListener(this));
        openParenKey.setOnClickListener(new KeypadButtonListener(this));
        closeParenKey.setOnClickListener(new KeypadButtonListener(this));
        powerKey.setOnClickListener(new KeypadButtonListener(this));
        // Opens the function picker as a second dialog over this one.
        functionsKey.setOnClickListener(new OpenFunctionsListener(this));
        doneKey.setOnClickListener(new ConfirmFormulaListener(this));

        formulaField = (EditText)findViewById(R.id.textFunction);
            formulaField.setBackgroundColor(Color.parseColor("#87CEFA"));
            formulaField.setTypeface(null, Typeface.BOLD);
            // Selectable text lets the user move the cursor, which is the position used for
            // inserts and deletes.
            formulaField.setTextIsSelectable(true);
            // Starts from the owner's current text, so confirming without edits writes the same
            // text back.
            formulaField.setText(owner.valueView.getText());
        // Puts the cursor at the end, so the first key press appends; e.g. seeded "x+1" leaves the
        // cursor at 3.
        formulaField.setSelection(formulaField.getText().length());
     }
}
