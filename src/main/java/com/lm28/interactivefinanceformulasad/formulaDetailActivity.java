/*
 * Shows one formula screen picked by a title string from the launching intent, and offers
 * clipboard copy and paste for values that the screens hand back. On first creation, onCreate
 * reads the title extra and adds the matching fragment to the detail container. Later, a touched
 * value arrives through accept, which stores the object in selectedObject and a text form of it in
 * currentValue, then opens a Copy/Paste dialog whose listeners are built with this activity. The
 * options menu links the share provider to createShareIntent and handles up navigation, a rating
 * link, help and credits.
 */
package com.lm28.interactivefinanceformulasad;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ShareActionProvider;
import android.widget.TextView;

public class formulaDetailActivity extends FragmentActivity  implements ValueConsumer {

    /**
     * Text form of the last value given to accept. It is reset to "0" at each call, so an object
     * of a type not matched there leaves "0".
     */
    String currentValue=new String("0");
    /**
     * Last object given to accept. It starts as a plain Object so it is never null, even before
     * the first call.
     */
    Object selectedObject = new Object();
    /**
     * Builds a plain-text ACTION_SEND intent from the clipboard as it is at the moment of the
     * call. In the shown code that moment is menu creation, so later clipboard changes are not
     * shared until the menu is built again.
     */
    final Intent createShareIntent() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String content=new String();
        // The clipboard is read here only for the comparison; the shared text reads it a second
        // time when it is built.
        String subject=getClipboardText();
        // When the clipboard holds exactly the store link nothing is shared; otherwise the text is
        // "Clipboard:" plus the clipboard contents plus the store link.
        if(subject.equals("https://play.google.com/store/apps/details?id=com.lm28.interactivefinanceformulasad"))
            subject="";
        else
            subject="Clipboard:"+getClipboardText()
                    +"\nFrom app:\nhttps://play.google.com/store/apps/details?id=com.lm28.interactivefinanceformulasad";
        // EXTRA_TEXT is the empty string in the matched-link case, so the share carries no text.
        shareIntent.putExtra(Intent.EXTRA_TEXT, subject);
        return shareIntent;
    }
    /**
     * Stays null until onCreateOptionsMenu sets it from the share menu item.
     */
    ShareActionProvider shareActionProvider = null;
    /**
     * Returns true when Double.parseDouble accepts the string. For example, "3.5", "1e3", " 2 "
     * (surrounding whitespace is trimmed), "NaN" and "Infinity" give true, while "abc" and "" give
     * false. A null argument makes parseDouble throw NullPointerException, which is not caught
     * here and reaches the caller.
     */
    public static boolean isNumeric(String str)
    {
        boolean is=true;;
        try
        {
            // The parsed value is discarded; only whether parsing throws decides the result.
            double d = Double.parseDouble(str);
        }
        catch(NumberFormatException nfe)
        {
            is=false;
        }
        return is;
    }
    /**
     * Returns the text of the first item of the primary clip, or "" when there is no primary clip
     * or that item has no text. Any further items in the clip are ignored.
     */
    private String getClipboardText() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        String text = "";
        if (!(clipboard.hasPrimaryClip())) {
        } else {
            // Only item 0 is read, even when the clip holds several items.
            ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
            // Clips without text (e.g. images or URIs) give no text.
            CharSequence clipText = item.getText();
            if (clipText != null)
                text=clipText.toString();
        }
        return text;
    }
    /**
     * Called with the object the user touched. It derives currentValue from that object, then
     * shows the Copy/Paste prompt. The dialog is shown on every call, even when the type matches
     * none of the branches and currentValue stays "0".
     */
    @Override
    public void accept(Object value)
    {
        // Stored before the dialog opens, so selectedObject refers to the touched object while the
        // prompt is up.
        this.selectedObject=value;
        currentValue="0";
        // The first matching instanceof wins, so the order matters only if one class extends
        // another. Each branch turns the value from getVariable into text by string concatenation.
        if(selectedObject instanceof ColoneFin)
            currentValue= "" + ((ColoneFin) selectedObject).getVariable();
        else if(selectedObject instanceof InvestmentFinaleValueEvery2WeeksPayments.ColoneFin)
            currentValue= "" + ((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) selectedObject).getVariable();
        else if(selectedObject instanceof InvestmentFinaleValueMonthlyPayments.ColoneFin)
            currentValue= "" + ((InvestmentFinaleValueMonthlyPayments.ColoneFin) selectedObject).getVariable();
        else if(selectedObject instanceof InvestmentFinaleValueTwiceAMonthPayments.ColoneFin)
            currentValue= "" + ((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) selectedObject).getVariable();
        else if(selectedObject instanceof InvestmentFinaleValueWeeklyPayments.ColoneFin)
            currentValue= "" + ((InvestmentFinaleValueWeeklyPayments.ColoneFin) selectedObject).getVariable();
        else if(selectedObject instanceof LoanmortgageEvery2WeeksPayments.ColoneFin)
            currentValue= "" + ((LoanmortgageEvery2WeeksPayments.ColoneFin) selectedObject).getVariable();
        else if(selectedObject instanceof LoanmortgageMonthlyPayments.ColoneFin)
            currentValue= "" + ((LoanmortgageMonthlyPayments.ColoneFin) selectedObject).getVariable();
        else if(selectedObject instanceof LoanmortgageTwiceAMonthPayments.ColoneFin)
            currentValue= "" + ((LoanmortgageTwiceAMonthPayments.ColoneFin) selectedObject).getVariable();
        else if(selectedObject instanceof LoanmortgageWeeklyPayments.ColoneFin)
            currentValue= "" + ((LoanmortgageWeeklyPayments.ColoneFin) selectedObject).getVariable();
        else if(selectedObject instanceof RateOfReturnArithmetic.ColoneFin)
            currentValue= "" + ((RateOfReturnArithmetic.ColoneFin) selectedObject).getVariable();
        else if(selectedObject instanceof ColoneStatsOneVar)
            currentValue= "" + ((ColoneStatsOneVar) selectedObject).getVariable();
        else if(selectedObject instanceof MyEditText || selectedObject instanceof MyTextView) {
            // For an edit field or a result text the whole displayed text is taken, not a number.
            currentValue= "" + ((TextView) selectedObject).getText();
            // Keeps only what follows the first '='. For example, "Result=12.5" gives "12.5", and
            // "a=b=c" gives "b=c" because indexOf finds the leftmost '='. Text without '=' is kept
            // whole.
            if(currentValue.contains("="))
                currentValue=currentValue.substring(currentValue.indexOf("=")+1, currentValue.length());
        }
        // The dialog uses the dark Holo theme and the activity as its context.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(formulaDetailActivity.this,AlertDialog.THEME_HOLO_DARK);
        // "Copy" is the positive button and "Paste" the negative one. Dismissing by back or by
        // touching outside goes to DismissOnCancelListener instead.
        AlertDialog alertDialog=(mBuilder
                .setMessage("Copy to/paste from clipboard?")
                .setPositiveButton("Copy", new CopyClipboardListener(this))
                .setNegativeButton("Paste", new PasteClipboardListener(this))

                .setOnCancelListener(new DismissOnCancelListener(this))
                .create());
        // show() returns at once; the chosen action runs later in the listener callbacks.
        alertDialog.show();
    }
    /**
     * The fragment is added only when savedInstanceState is null. On recreation the fragment
     * manager restores the fragment it already holds, so adding it again would stack a second copy
     * in the container.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formula_detail);
        // Shows the up arrow in the action bar. A tap on it arrives in onOptionsItemSelected as
        // android.R.id.home.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            // Every fragment gets this same empty bundle, so none of them receive any arguments
            // from here.
            Bundle arguments = new Bundle();
            // The launching intent must carry ARG_ITEM_ID. Without it, idAct is null and the first
            // equals call throws.
            String idAct=getIntent().getStringExtra(formulaDetailFragment.ARG_ITEM_ID);
            // Prints the received title to standard output.
            System.out.println("idAct="+idAct);
            // Titles are matched exactly against the list's strings, including case and
            // punctuation. A title that matches no branch adds nothing and leaves the detail
            // container empty.
            if(idAct.equals("1 PAGE PROBABILITY AND STATISTICS DOC")) {
                WebViewFragmentPROB fragment = new WebViewFragmentPROB();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            } else if(idAct.equals("1 PAGE FINANCE DOC")) {
                WebViewFragmentFIN fragment = new WebViewFragmentFIN();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            } else if(idAct.equals("1 PAGE MATH DOC")) {
                WebViewFragmentMATH fragment = new WebViewFragmentMATH();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            } else if(idAct.equals("MATHEMATICAL CONSTANTS")) {
                MathematicalConstants fragment = new MathematicalConstants();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }   else if(idAct.equals("SCIENTIFIC CALCULATOR")) {
                ScientificCalc fragment = new ScientificCalc();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }  else if(idAct.equals("FUTURE VALUE WITH SIMPLE INTEREST (IN YEARS)")) {
                FutureValueWithSimpleInterestInYears fragment = new FutureValueWithSimpleInterestInYears();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }      else if(idAct.equals("FUTURE VALUE WITH SIMPLE INTEREST (IN 6 MONTHS PERIODS)")) {
                FutureValueWithSimpleInterestIn6MonthsPeriods fragment = new FutureValueWithSimpleInterestIn6MonthsPeriods();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }   else if(idAct.equals("FUTURE VALUE WITH SIMPLE INTEREST (IN MONTHS)")) {
                FutureValueWithSimpleInterestInMonths fragment = new FutureValueWithSimpleInterestInMonths();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }    else if(idAct.equals("FUTURE VALUE WITH SIMPLE INTEREST IN DAYS (BASE 360 DAYS OF A FINAN. YEAR) ")) {
                FutureValueWithSimpleInterestInDaysBase360DaysOfAFinanYear fragment = new FutureValueWithSimpleInterestInDaysBase360DaysOfAFinanYear();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }  else if(idAct.equals("FUTURE VALUE WITH SIMPLE INTEREST IN DAYS (BASE 365 DAYS) ")) {
                FutureValueWithSimpleInterestInDaysBase365Days fragment = new FutureValueWithSimpleInterestInDaysBase365Days();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }   else if(idAct.equals("FUTURE VALUE (COMPOUNDED ANNUALLY)")) {
                FutureValueCompoundedAnnually fragment = new FutureValueCompoundedAnnually();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }    else if(idAct.equals("PRESENT VALUE FOR A CERTAIN FUTURE AMOUNT (COMPOUNDED ANNUALLY)")) {
                PresentValueForACertainFutureAmountCompoundedAnnualy fragment = new PresentValueForACertainFutureAmountCompoundedAnnualy();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }   else if(idAct.equals("FUTURE VALUE (COMPOUNDED MONTHLY)")) {
                FutureValueCompoundedMonthly fragment = new FutureValueCompoundedMonthly();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }     else if(idAct.equals("PRESENT VALUE FOR A CERTAIN FUTURE AMOUNT (COMPOUNDED MONTHLY)")) {
                PresentValueForACertainFutureAmountCompoundedMonthly fragment = new PresentValueForACertainFutureAmountCompoundedMonthly();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }    else if(idAct.equals("FUTURE VALUE (COMPOUNDED WEEKLY)")) {
                FutureValueCompoundedWeekly fragment = new FutureValueCompoundedWeekly();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }    else if(idAct.equals("PRESENT VALUE FOR A CERTAIN FUTURE AMOUNT (COMPOUNDED WEEKLY)")) {
                PresentValueForACertainFutureAmountCompoundedWeekly fragment = new PresentValueForACertainFutureAmountCompoundedWeekly();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }    else if(idAct.equals("INVESTMENT FINAL VALUE (MONTHLY PAYMENTS)")) {
                InvestmentFinaleValueMonthlyPayments fragment = new InvestmentFinaleValueMonthlyPayments();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }  else if(idAct.equals("INVESTMENT FINAL VALUE (WEEKLY PAYMENTS)")) {
                InvestmentFinaleValueWeeklyPayments fragment = new InvestmentFinaleValueWeeklyPayments();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }   else if(idAct.equals("INVESTMENT FINAL VALUE (EVERY 2 WEEKS PAYMENTS)")) {
                InvestmentFinaleValueEvery2WeeksPayments fragment = new InvestmentFinaleValueEvery2WeeksPayments();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }  else if(idAct.equals("INVESTMENT FINAL VALUE (TWICE A MONTH PAYMENTS)")) {
                InvestmentFinaleValueTwiceAMonthPayments fragment = new InvestmentFinaleValueTwiceAMonthPayments();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }   else if(idAct.equals("LOAN-MORTGAGE (MONTHLY PAYMENTS)")) {
                LoanmortgageMonthlyPayments fragment = new LoanmortgageMonthlyPayments();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }    else if(idAct.equals("LOAN-MORTGAGE (TWICE A MONTH PAYMENTS)")) {
                LoanmortgageTwiceAMonthPayments fragment = new LoanmortgageTwiceAMonthPayments();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }         else if(idAct.equals("LOAN-MORTGAGE (EVERY 2 WEEKS PAYMENTS)")) {
                LoanmortgageEvery2WeeksPayments fragment = new LoanmortgageEvery2WeeksPayments();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }  else if(idAct.equals("LOAN-MORTGAGE (WEEKLY PAYMENTS)")) {
                LoanmortgageWeeklyPayments fragment = new LoanmortgageWeeklyPayments();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }   else if(idAct.equals("FISHER EQUATION (REALIZED REAL INTEREST RATE)")) {
                FisherEquationRealisedRealInterestRate fragment = new FisherEquationRealisedRealInterestRate();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }     else if(idAct.equals("RATE OF RETURN (ARITHMETIC)")) {
                RateOfReturnArithmetic fragment = new RateOfReturnArithmetic();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }         else if(idAct.equals("GRAPHING-CALCULATOR")) {
                GraphingMath2D fragment = new GraphingMath2D();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }           else if(idAct.equals("STATISTICS & GRAPHS-ONE VARIABLE")) {
                StatsOneVar fragment = new StatsOneVar();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }            else if(idAct.equals("STATISTICS & GRAPHS-TWO VARIABLES")) {
                StatsTwoVar fragment = new StatsTwoVar();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.formula_detail_container, fragment).commit();
            }
        }}

    /**
     * Inflates the menu and attaches the share intent once, here. The intent therefore holds the
     * clipboard text as it was when the menu was created.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.mylist, menu);

        MenuItem shareMenuItem = menu.findItem(R.id.sharelink);
        shareActionProvider = (ShareActionProvider) shareMenuItem.getActionProvider();
        shareMenuItem = menu.findItem(R.id.sharelink);
        shareActionProvider = (ShareActionProvider) shareMenuItem.getActionProvider();
        // Set the default share intent
        shareActionProvider.setShareIntent(createShareIntent());
        // The listener is built with this activity and is called when the user picks a share
        // target.
        shareActionProvider.setOnShareTargetSelectedListener(new ShareTargetListener(this));
        // Returning true makes the inflated menu visible.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	 // Cases that end with break fall through to the superclass call below and return its
    	 // result. Only the home case returns true directly.
    	 switch (item.getItemId()) {
         case android.R.id.home:
        	  // Goes up to the list activity rather than just finishing this one.
        	  Intent myIntent = new Intent(this,formulaListActivity.class);
              // navigateUpTo brings the list activity back into view and finishes this activity.
              NavUtils.navigateUpTo(this, myIntent);
              return true;
         case R.id.rate:
             // show() returns the dialog, and its message view is looked up afterwards so the HTML
             // link inside it can be made tappable.
             TextView messageText = (TextView)new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info).setMessage
             	(Html.fromHtml(" Please take a few seconds to rate: <a href=\"https://play.google.com/store/apps/details?id=com.lm28.interactivefinanceformulasad\"> Finance Formulas</a>"))
             	.show()
             	.findViewById(android.R.id.message);
             // Without LinkMovementMethod, the anchor from Html.fromHtml is drawn as a link but
             // does not respond to taps.
             messageText.setMovementMethod(LinkMovementMethod.getInstance());
         	break;
         // Nothing is done here; the ShareActionProvider set up in onCreateOptionsMenu handles
         // this item itself.
         case R.id.sharelink:
        	 
         	break;
         // The help dialog uses the default theme and offers no buttons; it is closed by back or
         // by touching outside.
         case R.id.action_help:
             AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
             builder1.setTitle("Help");
             
             builder1.setMessage("If you are using smartphones, by touching the value you can copy to/past from the clipboard.\n"+
						"You can also use the clipboard operations with the expression result in the scientific calculator.\n");
             AlertDialog alert11 = builder1.create();
             alert11.show();
         	break;
         // The settings item shows a credits dialog rather than any settings screen.
         case R.id.action_settings:
             AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
             builder2.setTitle("Credits");
             builder2.setMessage("Thank you for choosing Interactive Chemistry Formulas.\n"+"Note that all the units are in International System of Units (SI) to avoid human errors (conversion formulas are provided)."+
             "\nSome math functions uses the following libraries (see websites for copyrights):"+
              "\nJama, http://math.nist.gov/javanumerics/jama/ \n"+
              "And Graphbuilder, https://01.org/graphbuilder/ \n"+
              "The rest is © SAMPLE APPS: App website http://www.sample-apps.example\n"+
              "\nTHIS SOFTWARE IS PROVIDED \"AS IS\" WITHOUT ANY WARRANTY OF ANY KIND.\n"+
              "IF YOU FIND A BUG PLEASE REPORT IT SO I CAN FIX THAT FOR THE NEXT UPDATE.\n");
             AlertDialog alert12 = builder2.create();
             alert12.show();
        	break;
         default:
        	 break;
     }
  // The superclass result is what the cases ending with break return.
  return super.onOptionsItemSelected(item);

    }
}
