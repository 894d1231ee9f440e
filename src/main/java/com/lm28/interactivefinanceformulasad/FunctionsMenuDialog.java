/*
 * Shows a pop-up of maths functions and constants on top of a FormulaKeypadDialog. Each button
 * gets its own FunctionButtonListener, which finds the pressed button by comparing it with the
 * fields set here, inserts the matching token into the owner's formula field and dismisses this
 * menu. The fields are assigned in onCreate, before the menu can receive clicks.
 */
package com.lm28.interactivefinanceformulasad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.Button;

class FunctionsMenuDialog extends Dialog {
    
    /**
     * Keypad dialog whose formulaField receives each chosen token.
     */
    final FormulaKeypadDialog owner;
    /**
     * FunctionButtonListener matches each button field with View.equals, which compares identity,
     * so each field must hold the exact view looked up in onCreate.
     */
    Button absButton;
    Button acosButton;
    Button asinButton;
    Button atanButton;
    Button cosButton;
    Button sinButton;
    Button tanButton;
    Button sinhButton;
    Button coshButton;
    Button tanhButton;
    Button lnButton;
    Button expButton;
    Button logButton;
    Button tenPowButton;
    Button radButton;
    Button degButton;
    Button randButton;
    Button factButton;
    Button piButton;
    Button eButton;
    Button cbrtButton;
    Button sqrtButton;
    Button roundButton;
    Button signButton;

     /**
      * Only the owner is kept; buttons are looked up in onCreate when the menu is first shown.
      */
     public FunctionsMenuDialog(FormulaKeypadDialog owner, Context context, String count, FormulaInputCallback callback) {
         super(context);
         this.owner = owner;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         // Called before setContentView, as Android requires for window features.
         requestWindowFeature(Window.FEATURE_NO_TITLE);
         getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         setContentView(R.layout.activity_functions);

         // The ids differ from the function names (acos uses iddam), so this block is the one
         // place that links a layout button to its function.
         absButton = (Button)findViewById(R.id.idabs);
         acosButton = (Button)findViewById(R.id.iddam);
         asinButton = (Button)findViewById(R.id.idm);
         atanButton = (Button)findViewById(R.id.idhm);

         cosButton = (Button)findViewById(R.id.idm2);
         sinButton = (Button)findViewById(R.id.iddm3);
         tanButton = (Button)findViewById(R.id.idTan);
         sinhButton = (Button)findViewById(R.id.idsquareinch);
         coshButton = (Button)findViewById(R.id.idsquarefoot);
         tanhButton = (Button)findViewById(R.id.idsquareyard);

         lnButton = (Button)findViewById(R.id.idmm3);
         expButton = (Button)findViewById(R.id.idkm2);
                // Html.fromHtml renders a superscript so the label reads e to the power x; the
                // inserted text is still chosen by FunctionButtonListener.
                expButton.setText(Html.fromHtml("e<sup>x</sup>"));
         logButton = (Button)findViewById(R.id.idcm3);
         tenPowButton = (Button)findViewById(R.id.iddm);
                // The label is set after lookup, as with exp; the token inserted is "10^(".
                tenPowButton.setText(Html.fromHtml("10<sup>x</sup>"));

         radButton = (Button)findViewById(R.id.iddam2);
         degButton = (Button)findViewById(R.id.idpc);
         randButton = (Button)findViewById(R.id.idsquaremilet);
         factButton = (Button)findViewById(R.id.idinch);

         piButton = (Button)findViewById(R.id.idhm2);
         eButton = (Button)findViewById(R.id.idkm);
         cbrtButton = (Button)findViewById(R.id.idua);
                // A superscript 3 before the radical sign forms the cube-root label for cbrt.
                cbrtButton.setText(Html.fromHtml("<sup>3</sup>&radic;"));
         sqrtButton = (Button)findViewById(R.id.idsquaremilen);
         roundButton = (Button)findViewById(R.id.idRound);
         signButton = (Button)findViewById(R.id.idacre);

         // Each button gets a new listener sharing this dialog; a button wired here also needs a
         // branch in FunctionButtonListener, or its clicks insert nothing.
         absButton.setOnClickListener(new FunctionButtonListener(this));
         acosButton.setOnClickListener(new FunctionButtonListener(this));
         asinButton.setOnClickListener(new FunctionButtonListener(this));
         atanButton.setOnClickListener(new FunctionButtonListener(this));

         cosButton.setOnClickListener(new FunctionButtonListener(this));
         sinButton.setOnClickListener(new FunctionButtonListener(this));
         tanButton.setOnClickListener(new FunctionButtonListener(this));
         sinhButton.setOnClickListener(new FunctionButtonListener(this));
         coshButton.setOnClickListener(new FunctionButtonListener(this));
         tanhButton.setOnClickListener(new FunctionButtonListener(this));

         lnButton.setOnClickListener(new FunctionButtonListener(this));
         expButton.setOnClickListener(new FunctionButtonListener(this));
         logButton.setOnClickListener(new FunctionButtonListener(this));
         tenPowButton.setOnClickListener(new FunctionButtonListener(this));


         radButton.setOnClickListener(new FunctionButtonListener(this));
         degButton.setOnClickListener(new FunctionButtonListener(this));
         randButton.setOnClickListener(new FunctionButtonListener(this));
         factButton.setOnClickListener(new FunctionButtonListener(this));

         piButton.setOnClickListener(new FunctionButtonListener(this));
         eButton.setOnClickListener(new FunctionButtonListener(this));
         cbrtButton.setOnClickListener(new FunctionButtonListener(this));
         sqrtButton.setOnClickListener(new FunctionButtonListener(this));

         roundButton.setOnClickListener(new FunctionButtonListener(this));
         signButton.setOnClickListener(new FunctionButtonListener(this));
     }
}
