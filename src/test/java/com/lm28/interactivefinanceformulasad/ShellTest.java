/*
 * Checks the list activity and the detail activity that hosts each formula screen on a phone
 * layout. It covers the sorted, filterable list of 29 titles; every title opening its own fragment
 * class; each fragment rebuilding after detach and attach; the clipboard copy and paste dialogs;
 * the share text; the rate, help and credits items; the what's-new dialog that a stored preference
 * silences; up navigation; and keyword search in the three document pages. rows, press and SCREENS
 * are package-visible so other test classes can reuse them.
 */
package com.lm28.interactivefinanceformulasad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The shell on a phone: the list, its search box, the detail screen, its menu and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * Reads titles from the list's adapter, so the result follows whatever filter the search box
     * applied; each row's text is its item's toString.
     */
    static List<String> rows(formulaListActivity list) {
        ListView view = (ListView) list.findViewById(android.R.id.list);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            titles.add(view.getAdapter().getItem(i).toString());
        }
        return titles;
    }

    /** Presses a button of the alert dialog now showing. */
    static void press(int button) {
        // Answers only the most recent alert dialog, so the caller must have just opened the one
        // it means; idling afterwards lets handlers posted by the click run before assertions.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void launcherListsTheTwentyNineTitlesSorted() {
        List<String> titles = rows(Robolectric.setupActivity(formulaListActivity.class));
        assertEquals(29, titles.size());
        // Sorting a copy and comparing proves the adapter already holds plain string order, in
        // which the digit-led 1 PAGE titles come before the letters.
        List<String> sorted = new ArrayList<String>(titles);
        java.util.Collections.sort(sorted);
        assertEquals(sorted, titles);
        assertEquals("1 PAGE FINANCE DOC", titles.get(0));
    }

    /** Each screen shows again when its view is destroyed and built anew, as on a return to it. */
    @Test
    public void everyScreenShowsAgainWhenItsViewIsBuiltAnew() {
        // Every title is opened in a fresh detail activity. Detach destroys the fragment's view
        // and attach creates it again, and executePendingTransactions runs each step at once
        // rather than on a later looper pass.
        for (String title : rows(Robolectric.setupActivity(formulaListActivity.class))) {
            formulaDetailActivity detail = Ui.open(title);
            Fragment screen = Ui.screen(detail);
            FragmentManager fragments = detail.getSupportFragmentManager();
            fragments.beginTransaction().detach(screen).commit();
            fragments.executePendingTransactions();
            fragments.beginTransaction().attach(screen).commit();
            fragments.executePendingTransactions();
            // isShown requires the rebuilt view and all its ancestors to be visible and attached,
            // so a view left out of the window fails, with the title as the message.
            assertTrue(title, screen.getView().isShown());
        }
    }

    @Test
    public void searchNarrowsTheListAndANarrowedRowOpensItsOwnTitle() {
        formulaListActivity list = Robolectric.setupActivity(formulaListActivity.class);
        ((EditText) list.findViewById(R.id.editTextspane)).setText("loan");
        // Titles are upper case, so 'loan' matching the four LOAN-MORTGAGE rows shows that the
        // filter ignores case.
        assertEquals(4, rows(list).size());
        String second = rows(list).get(1);
        Ui.tapTitle(list, second);
        // The intent carries the tapped row's title as item_id, so a row of the narrowed list
        // opens its own screen and not the one at that position of the full list.
        assertEquals(second, shadowOf(list).getNextStartedActivity().getStringExtra("item_id"));

        ((EditText) list.findViewById(R.id.editTextspane)).setText("");
        // Emptying the box brings back all 29 rows.
        assertEquals(29, rows(list).size());
    }

    /** Every title of the list and the screen it opens. */
    static final Object[][] SCREENS = {
            {"1 PAGE FINANCE DOC", WebViewFragmentFIN.class},
            {"1 PAGE MATH DOC", WebViewFragmentMATH.class},
            {"1 PAGE PROBABILITY AND STATISTICS DOC", WebViewFragmentPROB.class},
            {"FISHER EQUATION (REALIZED REAL INTEREST RATE)", FisherEquationRealisedRealInterestRate.class},
            {"FUTURE VALUE (COMPOUNDED ANNUALLY)", FutureValueCompoundedAnnually.class},
            {"FUTURE VALUE (COMPOUNDED MONTHLY)", FutureValueCompoundedMonthly.class},
            {"FUTURE VALUE (COMPOUNDED WEEKLY)", FutureValueCompoundedWeekly.class},
            {"FUTURE VALUE WITH SIMPLE INTEREST (IN 6 MONTHS PERIODS)", FutureValueWithSimpleInterestIn6MonthsPeriods.class},
            {"FUTURE VALUE WITH SIMPLE INTEREST (IN MONTHS)", FutureValueWithSimpleInterestInMonths.class},
            {"FUTURE VALUE WITH SIMPLE INTEREST (IN YEARS)", FutureValueWithSimpleInterestInYears.class},
            {"FUTURE VALUE WITH SIMPLE INTEREST IN DAYS (BASE 360 DAYS OF A FINAN. YEAR) ",
                    FutureValueWithSimpleInterestInDaysBase360DaysOfAFinanYear.class},
            {"FUTURE VALUE WITH SIMPLE INTEREST IN DAYS (BASE 365 DAYS) ", FutureValueWithSimpleInterestInDaysBase365Days.class},
            {"GRAPHING-CALCULATOR", GraphingMath2D.class},
            {"INVESTMENT FINAL VALUE (EVERY 2 WEEKS PAYMENTS)", InvestmentFinaleValueEvery2WeeksPayments.class},
            {"INVESTMENT FINAL VALUE (MONTHLY PAYMENTS)", InvestmentFinaleValueMonthlyPayments.class},
            {"INVESTMENT FINAL VALUE (TWICE A MONTH PAYMENTS)", InvestmentFinaleValueTwiceAMonthPayments.class},
            {"INVESTMENT FINAL VALUE (WEEKLY PAYMENTS)", InvestmentFinaleValueWeeklyPayments.class},
            {"LOAN-MORTGAGE (EVERY 2 WEEKS PAYMENTS)", LoanmortgageEvery2WeeksPayments.class},
            {"LOAN-MORTGAGE (MONTHLY PAYMENTS)", LoanmortgageMonthlyPayments.class},
            {"LOAN-MORTGAGE (TWICE A MONTH PAYMENTS)", LoanmortgageTwiceAMonthPayments.class},
            {"LOAN-MORTGAGE (WEEKLY PAYMENTS)", LoanmortgageWeeklyPayments.class},
            {"MATHEMATICAL CONSTANTS", MathematicalConstants.class},
            {"PRESENT VALUE FOR A CERTAIN FUTURE AMOUNT (COMPOUNDED ANNUALLY)", PresentValueForACertainFutureAmountCompoundedAnnualy.class},
            {"PRESENT VALUE FOR A CERTAIN FUTURE AMOUNT (COMPOUNDED MONTHLY)", PresentValueForACertainFutureAmountCompoundedMonthly.class},
            {"PRESENT VALUE FOR A CERTAIN FUTURE AMOUNT (COMPOUNDED WEEKLY)", PresentValueForACertainFutureAmountCompoundedWeekly.class},
            {"RATE OF RETURN (ARITHMETIC)", RateOfReturnArithmetic.class},
            {"SCIENTIFIC CALCULATOR", ScientificCalc.class},
            {"STATISTICS & GRAPHS-ONE VARIABLE", StatsOneVar.class},
            {"STATISTICS & GRAPHS-TWO VARIABLES", StatsTwoVar.class},
    };

    @Test
    public void everyTitleOpensItsOwnScreenOnAPhone() {
        // One list activity serves all rows; each tap leaves a started intent, which
        // getNextStartedActivity takes off and which is replayed into a newly built detail
        // activity.
        formulaListActivity list = Robolectric.setupActivity(formulaListActivity.class);
        for (Object[] screen : SCREENS) {
            // Titles must match exactly, so the two day-based titles keep their trailing space in
            // the table.
            Ui.tapTitle(list, (String) screen[0]);
            Intent next = shadowOf(list).getNextStartedActivity();
            formulaDetailActivity detail = Robolectric.buildActivity(formulaDetailActivity.class, next).setup().get();
            // Checks exact class equality, with the title as the failure message, so a screen
            // built as a subclass or shared with another title fails.
            assertEquals((String) screen[0], screen[1], Ui.screen(detail).getClass());
        }
    }

    @Test
    public void aTappedValueIsCopiedToOrPastedFromTheClipboard() {
        formulaDetailActivity detail = Ui.open("FUTURE VALUE (COMPOUNDED ANNUALLY)");
        FutureValueCompoundedAnnually screen = Ui.screen(detail);
        // PV is filled first so its column has a value to copy.
        Ui.enter(screen.getView(), "PV", "1250");

        screen.presentValue.valueView.performClick();
        assertEquals("Copy to/paste from clipboard?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        // The clipboard gets the value as double text, 1250.0, not the typed 1250.
        assertEquals("1250.0", Ui.clipped(detail));

        screen.rate.valueView.performClick();
        // Negative pastes: the clipboard still holds 1250.0, so the rate column takes 1250.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1250.0, screen.rate.getVariable(), 0);

        Ui.clipboard(detail).setPrimaryClip(ClipData.newPlainText("test", "twelve"));
        screen.years.valueView.performClick();
        // twelve does not parse, so the paste is refused with a toast and the years column stays
        // blank.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("The value in the clipboard is not a number!", ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.years.valueView.getText().toString());
    }

    @Test
    public void textAndNumbersFromTheClipboardArePastedIntoTheCalculatorsExpression() {
        formulaDetailActivity detail = Ui.open("SCIENTIFIC CALCULATOR");
        ScientificCalc calculator = Ui.screen(detail);
        Ui.clipboard(detail).setPrimaryClip(ClipData.newPlainText("test", "pi"));
        // Pasting into the calculator appends the clip to the expression text whether or not it is
        // a number, so after pi the clip 42.0 leaves the text ending in pi42.0.
        calculator.functionField.performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(calculator.functionField.getText().toString().endsWith("pi"));

        Ui.clipboard(detail).setPrimaryClip(ClipData.newPlainText("test", "42.0"));
        calculator.functionField.performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(calculator.functionField.getText().toString().endsWith("pi42.0"));
    }

    @Test
    public void shareMenuRateHelpAndCreditsOfTheListAndTheDetailScreen() {
        formulaListActivity list = Robolectric.setupActivity(formulaListActivity.class);
        formulaDetailActivity detail = Ui.open("RATE OF RETURN (ARITHMETIC)");
        Ui.clipboard(list).setPrimaryClip(ClipData.newPlainText("test", "42.5"));
        // Both activities build the same share text: the clipboard's content after Clipboard:,
        // then From app: and a store link. Only this start is compared.
        String link = "Clipboard:42.5\nFrom app:\nhttps://play.google.com/store/apps/details?id=";
        assertTrue(list.createShareIntent().getStringExtra(Intent.EXTRA_TEXT).startsWith(link));
        assertTrue(detail.createShareIntent().getStringExtra(Intent.EXTRA_TEXT).startsWith(link));

        // Each item is checked against the latest alert dialog straight after its click, without
        // idling, so each dialog must be shown during the click itself.
        for (Activity activity : new Activity[] {list, detail}) {
            shadowOf(activity).clickMenuItem(R.id.rate);
            assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("rate"));
            shadowOf(activity).clickMenuItem(R.id.action_help);
            assertEquals("Help", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            shadowOf(activity).clickMenuItem(R.id.action_settings);
            assertEquals("Credits", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        }
    }

    @Test
    public void whatsNewStopsShowingOnceItsBoxIsTickedAndOkPressed() {
        formulaListActivity list = Robolectric.setupActivity(formulaListActivity.class);
        // A fresh list activity shows this dialog during setup while the preference is not yet
        // stored.
        AlertDialog whatsNew = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("What's new?", shadowOf(whatsNew).getTitle().toString());
        list.skipCheckBox.setChecked(true);
        press(DialogInterface.BUTTON_POSITIVE);
        // OK with the box ticked stores checked under skipMessage in MyPrefsFile1; with the
        // default '', a missing key fails the check.
        assertEquals("checked", list.getSharedPreferences("MyPrefsFile1", 0).getString("skipMessage", ""));

        // reset forgets earlier dialogs, so a null latest dialog proves the second list activity
        // showed none.
        ShadowAlertDialog.reset();
        Robolectric.setupActivity(formulaListActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void upLeadsBackToTheList() {
        formulaDetailActivity detail = Ui.open("RATE OF RETURN (ARITHMETIC)");
        // android.R.id.home is the action bar's up item.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(detail).getNextStartedActivity();
        assertEquals(formulaListActivity.class.getName(), up.getComponent().getClassName());
        // Up both starts the list activity and finishes the detail screen.
        assertTrue(detail.isFinishing());
    }

    /** A page that records what it is asked to find: each word of a new search, and "next" for each step. */
    static class FindingPage extends WebView {
        /**
         * Filled in call order, so the test can tell a fresh whole-page search from a step to the
         * next match.
         */
        final List<String> asked = new ArrayList<String>();

        FindingPage(Context context) {
            super(context);
        }

        /**
         * Records the word instead of searching, so no page content is needed.
         */
        @Override
        public void findAllAsync(String find) {
            asked.add(find);
        }

        @Override
        public void findNext(boolean forward) {
            asked.add("next");
        }
    }

    @Test
    public void docScreensShowTheirPageAndEachPageOpenedAnewSearchesAllOfAWordAgain() {
        // Each doc screen is checked in two rounds. First, with its own web view, for the asset it
        // loads and a first search; then, in a newly opened screen, with the web view swapped for
        // a FindingPage before any search.
        WebViewFragmentMATH math = Ui.screen(Ui.open("1 PAGE MATH DOC"));
        assertEquals("file:///android_asset/mathTotal.html", shadowOf(math.webView).getLastLoadedUrl());
        math.keywordField.setText("sin");
        math.searchButton.performClick();
        math = Ui.screen(Ui.open("1 PAGE MATH DOC"));
        FindingPage mathPage = new FindingPage(math.getActivity());
        // Only the fragment's field is replaced; the swapped page is never laid out and just
        // records the calls the search button makes.
        math.webView = mathPage;
        math.keywordField.setText("sin");
        math.searchButton.performClick();
        math.searchButton.performClick();
        // The first tap on the new screen searches the whole page even though the earlier screen
        // already searched sin; the second tap, with the word unchanged, only steps to the next
        // match.
        assertEquals(Arrays.asList("sin", "next"), mathPage.asked);

        // The finance and probability pages follow the same two rounds, each with its own asset
        // and word.
        WebViewFragmentFIN finance = Ui.screen(Ui.open("1 PAGE FINANCE DOC"));
        assertEquals("file:///android_asset/finTotal.html", shadowOf(finance.webView).getLastLoadedUrl());
        finance.keywordField.setText("loan");
        finance.searchButton.performClick();
        finance = Ui.screen(Ui.open("1 PAGE FINANCE DOC"));
        FindingPage financePage = new FindingPage(finance.getActivity());
        finance.webView = financePage;
        finance.keywordField.setText("loan");
        finance.searchButton.performClick();
        finance.searchButton.performClick();
        assertEquals(Arrays.asList("loan", "next"), financePage.asked);

        WebViewFragmentPROB probability = Ui.screen(Ui.open("1 PAGE PROBABILITY AND STATISTICS DOC"));
        assertEquals("file:///android_asset/probTotal.html", shadowOf(probability.webView).getLastLoadedUrl());
        probability.keywordField.setText("variance");
        probability.searchButton.performClick();
        probability = Ui.screen(Ui.open("1 PAGE PROBABILITY AND STATISTICS DOC"));
        FindingPage probabilityPage = new FindingPage(probability.getActivity());
        probability.webView = probabilityPage;
        probability.keywordField.setText("variance");
        probability.searchButton.performClick();
        probability.searchButton.performClick();
        assertEquals(Arrays.asList("variance", "next"), probabilityPage.asked);
    }
}
