/*
 * Shows the scientific function picker as an untitled dialog with a transparent window. onCreate
 * inflates the layout, looks up each button and gives it its own FunctionInsertListener. That
 * listener compares the clicked view with these fields and writes into calc.functionField. The
 * button fields are null until onCreate has run, so no click can be matched before then.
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

class FunctionsDialog extends Dialog {
    Button absButton;
    Button eButton;
    Button acosButton;
    Button asinButton;
    Button atanButton;
    /**
     * Calculator whose functionField receives the inserted text; FunctionInsertListener reads it
     * through this field.
     */
    final ScientificCalc calc;
    Button cbrtButton;
    Button cosButton;
    Button coshButton;
    Button degButton;
    Button expButton;
    Button factButton;
    Button lnButton;
    Button logButton;
    Button piButton;
    Button powerTenButton;
    Button radButton;
    Button randButton;
    Button roundButton;
    Button signButton;
    Button sinButton;
    Button sinhButton;
    Button sqrtButton;
    Button tanButton;
    Button tanhButton;

    public FunctionsDialog(ScientificCalc scCalc, Context context, String itemName, FunctionSelectListener listener) {
        super(context);
        // Only the calculator is kept; the context goes to Dialog.
        this.calc = scCalc;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_functions);
        // Each field is bound to a layout id after setContentView. The id names differ from the
        // field names, so this pairing must be kept in step with the layout whenever either one
        // changes.
        this.absButton = (Button) findViewById(R.id.idabs);
        this.acosButton = (Button) findViewById(R.id.iddam);
        this.asinButton = (Button) findViewById(R.id.idm);
        this.atanButton = (Button) findViewById(R.id.idhm);
        this.cosButton = (Button) findViewById(R.id.idm2);
        this.sinButton = (Button) findViewById(R.id.iddm3);
        this.tanButton = (Button) findViewById(R.id.idTan);
        this.sinhButton = (Button) findViewById(R.id.idsquareinch);
        this.coshButton = (Button) findViewById(R.id.idsquarefoot);
        this.tanhButton = (Button) findViewById(R.id.idsquareyard);
        this.lnButton = (Button) findViewById(R.id.idmm3);
        this.expButton = (Button) findViewById(R.id.idkm2);
        // Html.fromHtml renders the superscript, so the label reads e with a raised x.
        this.expButton.setText(Html.fromHtml("e<sup>x</sup>"));
        this.logButton = (Button) findViewById(R.id.idcm3);
        this.powerTenButton = (Button) findViewById(R.id.iddm);
        // The same superscript markup gives the ten-to-the-power label.
        this.powerTenButton.setText(Html.fromHtml("10<sup>x</sup>"));
        this.radButton = (Button) findViewById(R.id.iddam2);
        this.degButton = (Button) findViewById(R.id.idpc);
        this.randButton = (Button) findViewById(R.id.idsquaremilet);
        this.factButton = (Button) findViewById(R.id.idinch);
        this.piButton = (Button) findViewById(R.id.idhm2);
        this.eButton = (Button) findViewById(R.id.idkm);
        this.cbrtButton = (Button) findViewById(R.id.idua);
        // A raised 3 before the &radic; entity shows a cube-root sign.
        this.cbrtButton.setText(Html.fromHtml("<sup>3</sup>&radic;"));
        this.sqrtButton = (Button) findViewById(R.id.idsquaremilen);
        this.roundButton = (Button) findViewById(R.id.idRound);
        this.signButton = (Button) findViewById(R.id.idacre);
        // Each button gets its own listener, and all of them share this dialog. A new button has
        // to be assigned above, registered here and matched in FunctionInsertListener. Otherwise a
        // click on it inserts nothing and only closes the dialog.
        this.absButton.setOnClickListener(new FunctionInsertListener(this));
        this.asinButton.setOnClickListener(new FunctionInsertListener(this));
        this.atanButton.setOnClickListener(new FunctionInsertListener(this));
        this.cosButton.setOnClickListener(new FunctionInsertListener(this));
        this.coshButton.setOnClickListener(new FunctionInsertListener(this));
        this.degButton.setOnClickListener(new FunctionInsertListener(this));
        this.randButton.setOnClickListener(new FunctionInsertListener(this));
        this.factButton.setOnClickListener(new FunctionInsertListener(this));
        this.expButton.setOnClickListener(new FunctionInsertListener(this));
        this.powerTenButton.setOnClickListener(new FunctionInsertListener(this));
        this.acosButton.setOnClickListener(new FunctionInsertListener(this));
        this.lnButton.setOnClickListener(new FunctionInsertListener(this));
        this.logButton.setOnClickListener(new FunctionInsertListener(this));
        this.piButton.setOnClickListener(new FunctionInsertListener(this));
        this.cbrtButton.setOnClickListener(new FunctionInsertListener(this));
        this.roundButton.setOnClickListener(new FunctionInsertListener(this));
        this.signButton.setOnClickListener(new FunctionInsertListener(this));
        this.sinButton.setOnClickListener(new FunctionInsertListener(this));
        this.sinhButton.setOnClickListener(new FunctionInsertListener(this));
        this.sqrtButton.setOnClickListener(new FunctionInsertListener(this));
        this.tanButton.setOnClickListener(new FunctionInsertListener(this));
        this.tanhButton.setOnClickListener(new FunctionInsertListener(this));
        this.eButton.setOnClickListener(new FunctionInsertListener(this));
        this.radButton.setOnClickListener(new FunctionInsertListener(this));
    }
}
