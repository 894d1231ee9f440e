/*
 * Runs the list screen and, when the layout holds a detail container, swaps the chosen fragment
 * into one of two side-by-side panes; otherwise it starts formulaDetailActivity for the chosen
 * title. onCreate decides the mode by looking for formula_detail_container and stores the answer
 * in detailMode, which onResult reads on every pick. Copying a value takes two calls to
 * accept(Object) with shared state. The first call keeps the tapped view in selected, stores its
 * background in savedColor, paints it gray and sets busy. The second call treats its argument as
 * the destination, copies the number across, restores savedColor on the source and clears busy.
 * The options menu also holds a share action whose text is built from the clipboard, and onResume
 * shows a 'What's new?' dialog unless a stored preference says to skip it.
 */
package com.lm28.interactivefinanceformulasad;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ShareActionProvider;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

/**
 * Main list activity. It shows the formula list and, in the two-pane layout, also hosts the detail
 * panes. Its accept(Object) runs the tap-to-copy pairing between value views, and its
 * onResult(String) opens the formula chosen from the list.
 */
public class formulaListActivity extends FragmentActivity implements
		ValueConsumer, StringCallback {
	/**
	 * Set to true in onCreate only when the inflated layout contains formula_detail_container, and
	 * never set back. onResult reads it to choose between replacing a fragment in a pane of this
	 * activity and starting formulaDetailActivity.
	 */
	private boolean detailMode;
	/**
	 * Panes looked up in onCreate in two-pane mode only; in the single-pane layout both stay null.
	 */
	RelativeLayout detailContainer;
	/**
	 * Second pane, the one onResult fills whenever radio0 is not checked.
	 */
	RelativeLayout detailContainer2;
	/**
	 * False while no copy source is held. The first accept call sets it and the second clears it,
	 * so successive calls alternate between choosing a source and delivering to a target.
	 */
	boolean busy = false;
	boolean selectionPending = false;
	/**
	 * Copy source stored by the first accept call. The second call reads it but does not clear it,
	 * so after a copy it still refers to the old source until the next first call replaces it.
	 */
	Object selected;
	/**
	 * Built in onCreate on every start, in both layouts, and given a blue column background there.
	 */
	ColoneFin defaultColone;
	/**
	 * Background of the source before it was painted gray, put back on the source during the
	 * second accept call. For the column sources it is read from the view's ColorDrawable; for
	 * MyTextView and MyEditText sources it is always light gray.
	 */
	int savedColor;
	/**
	 * The lifecycle methods pause, resume and destroy this view only when it is not null.
	 */
	private AdView adView;

	/**
	 * Reassigned on every onResume from the freshly inflated dialog layout. Because it is public,
	 * code that holds this activity can reach the checkbox of the latest 'What's new?' dialog.
	 */
	public CheckBox skipCheckBox;
	String bufferOne = new String();
	String bufferTwo = new String();
	double valueOne = 0;
	double valueTwo = 0;
	String currentValue = new String("0");

	/**
	 * Taken from the sharelink menu item in onCreateOptionsMenu; it is null until the options menu
	 * has been created.
	 */
	ShareActionProvider shareProvider = null;

	/**
	 * Builds a plain-text ACTION_SEND intent for the share provider. The clipboard is read when
	 * this method runs, so the intent carries the clipboard content of that moment and not of the
	 * later share.
	 */
	final Intent createShareIntent() {
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		String shareMessage = new String();
		// String.matches tests the whole clipboard text against the argument as a regular
		// expression; when it matches, the shared text is left empty.
		if (getClipboardText()
				.matches(
						"https://play.google.com/store/apps/details?id=com.lm28.interactivefinanceformulasad"))
			shareMessage = "";
		else
			shareMessage = "Clipboard:" + getClipboardText()
					+ "\nFrom app:\n"
					+ "https://play.google.com/store/apps/details?id="
					+ "com.lm28.interactivefinanceformulasad";

		// Example: with 42.5 on the clipboard the shared text is 'Clipboard:42.5', a newline,
		// 'From app:', a newline and the app's store address. An empty clipboard gives
		// 'Clipboard:' followed by the same footer, because the empty string does not match the
		// pattern above.
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

		return shareIntent;
	}



	/**
	 * Reports whether Double.parseDouble accepts the string. That parser trims surrounding
	 * whitespace and accepts exponents, 'NaN', 'Infinity' and a trailing d or f. So ' 3.5 ', '1e3'
	 * and 'NaN' count as numeric, while '', 'abc' and '12,5' do not.
	 */
	public static boolean isNumeric(String str) {
		try {
			Double.parseDouble(str);
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}

	/**
	 * Returns the text of the first item of the primary clip, or an empty string. Callers such as
	 * createShareIntent can therefore concatenate or match the result without a null check.
	 */
	private String getClipboardText() {
		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

		// Empty string when the clipboard holds nothing
		if (!clipboard.hasPrimaryClip()) {
			return "";
		} else {
			ClipData pasteData = clipboard.getPrimaryClip();
			// Only the first item is read; any further items of a multi-item clip are ignored.
			ClipData.Item item = pasteData.getItemAt(0);
			CharSequence text = item.getText();
			// An item can hold a URI or an intent instead of text. In that case getText gives
			// null, and the empty string is returned in its place.
			return text == null ? "" : text.toString();
		}
	}

	/**
	 * Two-call copy protocol. With busy false, the argument becomes the source: it is stored, its
	 * background is saved and it turns gray. With busy true, the argument is the target: the
	 * source's number is written into it and the source's background is restored. Each column kind
	 * is a separate class with its own fields, so every source and target pair needs its own
	 * casts, and the branches below are written out per type.
	 */
	@Override
	public void accept(Object s) {
		// The branch depends only on busy, not on the argument, so the method must be called in
		// strict pairs. A tap that should start a new selection while one is pending is instead
		// treated as its target.
		if (busy == false) {
			// busy is set before the type checks, so an argument of an unlisted type is still held
			// as the source. It is not grayed, and the next call finds no matching source branch,
			// copies nothing and then clears busy.
			busy = true;
			// The source object itself is kept, not its value. The number is read only on the
			// second call, so a change made to the source between the two taps is what gets
			// copied.
			selected = s;
			if (s instanceof ColoneFin) {
				ColoneFin c = (ColoneFin) s;
				// The cast assumes the column view's background is a ColorDrawable. Any other
				// drawable throws ClassCastException after busy has already been set to true. The
				// color is saved so the second call can put it back.
				savedColor = ((ColorDrawable) c.valueView.getBackground())
						.getColor();
				// Gray marks the pending source on screen until a target is tapped.
				c.valueView.setBackgroundColor(Color.GRAY);
			} else if (s instanceof InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) {
				InvestmentFinaleValueEvery2WeeksPayments.ColoneFin c = (InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) s;
				// This column class exposes its view as valueText instead of valueView. Every
				// later branch that handles this source therefore restores the color on valueText.
				savedColor = ((ColorDrawable) c.valueText.getBackground())
						.getColor();
				c.valueText.setBackgroundColor(Color.GRAY);
			} else if (s instanceof InvestmentFinaleValueMonthlyPayments.ColoneFin) {
				InvestmentFinaleValueMonthlyPayments.ColoneFin c = (InvestmentFinaleValueMonthlyPayments.ColoneFin) s;
				savedColor = ((ColorDrawable) c.valueView.getBackground())
						.getColor();
				c.valueView.setBackgroundColor(Color.GRAY);
			} else if (s instanceof InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) {
				InvestmentFinaleValueTwiceAMonthPayments.ColoneFin c = (InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) s;
				savedColor = ((ColorDrawable) c.valueView.getBackground())
						.getColor();
				c.valueView.setBackgroundColor(Color.GRAY);
			} else if (s instanceof InvestmentFinaleValueWeeklyPayments.ColoneFin) {
				InvestmentFinaleValueWeeklyPayments.ColoneFin c = (InvestmentFinaleValueWeeklyPayments.ColoneFin) s;
				savedColor = ((ColorDrawable) c.valueView.getBackground())
						.getColor();
				c.valueView.setBackgroundColor(Color.GRAY);
			} else if (s instanceof LoanmortgageEvery2WeeksPayments.ColoneFin) {
				LoanmortgageEvery2WeeksPayments.ColoneFin c = (LoanmortgageEvery2WeeksPayments.ColoneFin) s;
				savedColor = ((ColorDrawable) c.valueView.getBackground())
						.getColor();
				c.valueView.setBackgroundColor(Color.GRAY);
			} else if (s instanceof LoanmortgageMonthlyPayments.ColoneFin) {
				LoanmortgageMonthlyPayments.ColoneFin c = (LoanmortgageMonthlyPayments.ColoneFin) s;
				savedColor = ((ColorDrawable) c.valueView.getBackground())
						.getColor();
				c.valueView.setBackgroundColor(Color.GRAY);
			} else if (s instanceof LoanmortgageTwiceAMonthPayments.ColoneFin) {
				LoanmortgageTwiceAMonthPayments.ColoneFin c = (LoanmortgageTwiceAMonthPayments.ColoneFin) s;
				savedColor = ((ColorDrawable) c.valueView.getBackground())
						.getColor();
				c.valueView.setBackgroundColor(Color.GRAY);
			} else if (s instanceof LoanmortgageWeeklyPayments.ColoneFin) {
				LoanmortgageWeeklyPayments.ColoneFin c = (LoanmortgageWeeklyPayments.ColoneFin) s;
				savedColor = ((ColorDrawable) c.valueView.getBackground())
						.getColor();
				c.valueView.setBackgroundColor(Color.GRAY);
			} else if (s instanceof RateOfReturnArithmetic.ColoneFin) {
				RateOfReturnArithmetic.ColoneFin c = (RateOfReturnArithmetic.ColoneFin) s;
				savedColor = ((ColorDrawable) c.valueView.getBackground())
						.getColor();
				c.valueView.setBackgroundColor(Color.GRAY);
			} else if (s instanceof ColoneStatsOneVar) {
				ColoneStatsOneVar c = (ColoneStatsOneVar) s;
				// ColoneStatsOneVar sources are saved and grayed the same way as the finance
				// columns, through valueView.
				savedColor = ((ColorDrawable) c.valueView.getBackground())
						.getColor();
				c.valueView.setBackgroundColor(Color.GRAY);
			} else if (s instanceof MyTextView) {
				// Text-view sources take a fixed light gray as their saved color instead of their
				// current background. After a copy they therefore show light gray, whatever they
				// showed before.
				MyTextView textView = (MyTextView) s;
				savedColor = Color.LTGRAY;
				textView.setBackgroundColor(Color.GRAY);
			} else if (s instanceof MyEditText) {
				MyEditText edittext = (MyEditText) s;
				// Sets the field again to a String copy of its current text before graying it; the
				// characters are unchanged.
				edittext.setText(edittext.getText().toString());

				savedColor = Color.LTGRAY;
				edittext.setBackgroundColor(Color.GRAY);
			}

		} else {

			// target is colonefin
			if (s instanceof ColoneFin) {
				// Second call: s is the target, and the inner branch chosen by the source's type
				// decides how the number is read. Column sources give it through getVariable. Text
				// sources have it parsed from their displayed text.
				ColoneFin target = (ColoneFin) s;
				// selected is colonefin
				if (selected instanceof ColoneFin) {
					// The value is copied, not linked. Tapping the same ColoneFin twice sets it to
					// its own value and restores its color, which in effect cancels the selection.
					target.setVariable(((ColoneFin) selected).getVariable());
					((ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueEvery2WeeksPayments
				else if (selected instanceof InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) {
					((ColoneFin) s)
							.setVariable(((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) selected)
									.getVariable());
					((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) selected).valueText
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueMonthlyPayments
				else if (selected instanceof InvestmentFinaleValueMonthlyPayments.ColoneFin) {
					((ColoneFin) s)
							.setVariable(((InvestmentFinaleValueMonthlyPayments.ColoneFin) selected)
									.getVariable());
					((InvestmentFinaleValueMonthlyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueTwiceAMonthPayments
				else if (selected instanceof InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) {
					((ColoneFin) s)
							.setVariable(((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) selected)
									.getVariable());
					((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueWeeklyPayments
				else if (selected instanceof InvestmentFinaleValueWeeklyPayments.ColoneFin) {
					((ColoneFin) s)
							.setVariable(((InvestmentFinaleValueWeeklyPayments.ColoneFin) selected)
									.getVariable());
					((InvestmentFinaleValueWeeklyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageEvery2WeeksPayments
				else if (selected instanceof LoanmortgageEvery2WeeksPayments.ColoneFin) {
					((ColoneFin) s)
							.setVariable(((LoanmortgageEvery2WeeksPayments.ColoneFin) selected)
									.getVariable());
					((LoanmortgageEvery2WeeksPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageMonthlyPayments
				else if (selected instanceof LoanmortgageMonthlyPayments.ColoneFin) {
					((ColoneFin) s)
							.setVariable(((LoanmortgageMonthlyPayments.ColoneFin) selected)
									.getVariable());
					((LoanmortgageMonthlyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageTwiceAMonthPayments
				else if (selected instanceof LoanmortgageTwiceAMonthPayments.ColoneFin) {
					((ColoneFin) s)
							.setVariable(((LoanmortgageTwiceAMonthPayments.ColoneFin) selected)
									.getVariable());
					((LoanmortgageTwiceAMonthPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageWeeklyPayments
				else if (selected instanceof LoanmortgageWeeklyPayments.ColoneFin) {
					((ColoneFin) s)
							.setVariable(((LoanmortgageWeeklyPayments.ColoneFin) selected)
									.getVariable());
					((LoanmortgageWeeklyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is RateOfReturnArithmetic
				else if (selected instanceof RateOfReturnArithmetic.ColoneFin) {
					((ColoneFin) s)
							.setVariable(((RateOfReturnArithmetic.ColoneFin) selected)
									.getVariable());
					((RateOfReturnArithmetic.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is ColoneStatsOneVar
				else if (selected instanceof ColoneStatsOneVar) {
					// ColoneStatsOneVar sources give their value through getVariable, just like
					// the finance columns.
					target.setVariable(((ColoneStatsOneVar) selected).getVariable());
					((ColoneStatsOneVar) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is MyTextView
				else if (selected instanceof MyTextView) {
					// Text sources are read as their displayed characters; the StringBuilder only
					// turns the CharSequence into a String.
					final MyTextView selected2 = (MyTextView) selected;
					CharSequence text = selected2.getText();
					StringBuilder builder1 = new StringBuilder(text.length());
					builder1.append(text);
					String text1 = builder1.toString();
					// Everything after the first '=' is kept, so a calculator line such as
					// 'x=12.5' yields '12.5'. With two signs, as in 'a=b=3', 'b=3' remains and
					// fails the numeric check.
					if (text1.contains("=")) {
						text1 = text1.substring(text1.indexOf("=") + 1,
								text1.length());
					}
					// isNumeric runs before the real parse, so unparsable text leads to a toast
					// instead of a NumberFormatException escaping from accept.
					if (isNumeric(text1)) {
						target.setVariable(Double.parseDouble(text1));
						((MyTextView) selected)
								.setBackgroundColor(savedColor);
					} else {
						((MyTextView) selected)
								.setBackgroundColor(savedColor);
						// The same reset runs again at the end of the method. Either way, the next
						// call starts a new selection instead of retrying the failed source.
						busy = false;
						Toast.makeText(this, "The value in is not a number!",
								Toast.LENGTH_SHORT).show();

					}
				}
				// selected is MyEditText
				else if (selected instanceof MyEditText) {
					// Edit-field sources go through the same '=' trimming and numeric check as
					// MyTextView sources, reading whatever the user has typed so far.
					final MyEditText selected2 = (MyEditText) selected;
					CharSequence text = selected2.getText();
					StringBuilder builder1 = new StringBuilder(text.length());
					builder1.append(text);
					String text1 = builder1.toString();
					if (text1.contains("=")) {
						text1 = text1.substring(text1.indexOf("=") + 1,
								text1.length());
					}
					// Example: a field holding ' 7 ' passes because parseDouble trims whitespace,
					// and the target receives 7.0. A field holding 'x=' is trimmed to '', fails
					// the check and shows the toast.
					if (isNumeric(text1)) {
						target.setVariable(Double.parseDouble(text1));
						((MyEditText) selected)
								.setBackgroundColor(savedColor);
					} else {
						((MyEditText) selected)
								.setBackgroundColor(savedColor);
						// The failed source gets its light gray back before the toast, so no gray
						// marker is left on screen.
						busy = false;
						Toast.makeText(this, "The value in is not a number!",
								Toast.LENGTH_SHORT).show();

					}
				}
			}

			// TARGET is InvestmentFinaleValueEvery2WeeksPayments
			else if (s instanceof InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) {
				// Target from the every-two-weeks investment formula. Each source type below feeds
				// it through this class's own setVariable, with the same color restore as for a
				// ColoneFin target.
				InvestmentFinaleValueEvery2WeeksPayments.ColoneFin target = (InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) s;
				// selected is ColoneFin
				if (selected instanceof ColoneFin) {
					target.setVariable(((ColoneFin) selected).getVariable());
					((ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueEvery2WeeksPayments
				else if (selected instanceof InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) {
					// A source of the target's own class copies between two columns of that
					// formula. It copies onto itself when the same column is tapped twice.
					target.setVariable(((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) selected).valueText
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueMonthlyPayments
				else if (selected instanceof InvestmentFinaleValueMonthlyPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueMonthlyPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueMonthlyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueTwiceAMonthPayments
				else if (selected instanceof InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueWeeklyPayments
				else if (selected instanceof InvestmentFinaleValueWeeklyPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueWeeklyPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueWeeklyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageEvery2WeeksPayments
				else if (selected instanceof LoanmortgageEvery2WeeksPayments.ColoneFin) {
					target.setVariable(((LoanmortgageEvery2WeeksPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageEvery2WeeksPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageMonthlyPayments
				else if (selected instanceof LoanmortgageMonthlyPayments.ColoneFin) {
					target.setVariable(((LoanmortgageMonthlyPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageMonthlyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageTwiceAMonthPayments
				else if (selected instanceof LoanmortgageTwiceAMonthPayments.ColoneFin) {
					target.setVariable(((LoanmortgageTwiceAMonthPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageTwiceAMonthPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageWeeklyPayments
				else if (selected instanceof LoanmortgageWeeklyPayments.ColoneFin) {
					target.setVariable(((LoanmortgageWeeklyPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageWeeklyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is RateOfReturnArithmetic
				else if (selected instanceof RateOfReturnArithmetic.ColoneFin) {
					target.setVariable(((RateOfReturnArithmetic.ColoneFin) selected)
							.getVariable());
					((RateOfReturnArithmetic.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is ColoneStatsOneVar
				else if (selected instanceof ColoneStatsOneVar) {
					target.setVariable(((ColoneStatsOneVar) selected).getVariable());
					((ColoneStatsOneVar) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is MyTextView
				else if (selected instanceof MyTextView) {
					// Same text-source handling as for a ColoneFin target, with the only
					// difference being the target's class.
					final MyTextView selected2 = (MyTextView) selected;
					CharSequence text = selected2.getText();
					StringBuilder builder1 = new StringBuilder(text.length());
					builder1.append(text);
					String text1 = builder1.toString();
					if (text1.contains("=")) {
						text1 = text1.substring(text1.indexOf("=") + 1,
								text1.length());
					}
					// Example: source text '=250' becomes '250' after the trim, and the target is
					// set to 250.0. An empty field fails isNumeric, and only the toast appears.
					if (isNumeric(text1)) {
						target.setVariable(Double.parseDouble(text1));
						((MyTextView)selected).setBackgroundColor(savedColor);
					} else {
						((MyTextView)selected).setBackgroundColor(savedColor);
						// Clears the pending selection on a bad value, so the next tap chooses a
						// new source.
						busy = false;
						Toast.makeText(this, "The value in is not a number!",
								Toast.LENGTH_SHORT).show();

					}
				}
				// selected is MyEditText
				else if (selected instanceof MyEditText) {
					// Edit-field source for this target; the typed text is read at the moment of
					// the second tap.
					final MyEditText selected2 = (MyEditText) selected;
					CharSequence text = selected2.getText();
					StringBuilder builder1 = new StringBuilder(text.length());
					builder1.append(text);
					String text1 = builder1.toString();
					if (text1.contains("=")) {
						text1 = text1.substring(text1.indexOf("=") + 1,
								text1.length());
					}
					// A number typed with a leading plus sign, such as '+3', parses and is copied
					// as 3.0.
					if (isNumeric(text1)) {
						target.setVariable(Double.parseDouble(text1));
						((MyEditText)selected).setBackgroundColor(savedColor);
					} else {
						((MyEditText)selected).setBackgroundColor(savedColor);
						busy = false;
						Toast.makeText(this, "The value in is not a number!",
								Toast.LENGTH_SHORT).show();

					}
				}

			}
			// TARGET is InvestmentFinaleValueMonthlyPayments
			else if (s instanceof InvestmentFinaleValueMonthlyPayments.ColoneFin) {
				// Target from the monthly investment formula. Its source branches match the ones
				// above one for one; only the target cast differs.
				InvestmentFinaleValueMonthlyPayments.ColoneFin target = (InvestmentFinaleValueMonthlyPayments.ColoneFin) s;
				// selected is ColoneFin
				if (selected instanceof ColoneFin) {
					target.setVariable(((ColoneFin) selected).getVariable());
					((ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueEvery2WeeksPayments
				else if (selected instanceof InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) {
					// The every-two-weeks source is restored through valueText, as in every branch
					// that handles that source.
					target.setVariable(((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) selected).valueText
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueMonthlyPayments
				else if (selected instanceof InvestmentFinaleValueMonthlyPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueMonthlyPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueMonthlyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueTwiceAMonthPayments
				else if (selected instanceof InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueWeeklyPayments
				else if (selected instanceof InvestmentFinaleValueWeeklyPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueWeeklyPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueWeeklyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageEvery2WeeksPayments
				else if (selected instanceof LoanmortgageEvery2WeeksPayments.ColoneFin) {
					target.setVariable(((LoanmortgageEvery2WeeksPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageEvery2WeeksPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageMonthlyPayments
				else if (selected instanceof LoanmortgageMonthlyPayments.ColoneFin) {
					target.setVariable(((LoanmortgageMonthlyPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageMonthlyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageTwiceAMonthPayments
				else if (selected instanceof LoanmortgageTwiceAMonthPayments.ColoneFin) {
					target.setVariable(((LoanmortgageTwiceAMonthPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageTwiceAMonthPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageWeeklyPayments
				else if (selected instanceof LoanmortgageWeeklyPayments.ColoneFin) {
					target.setVariable(((LoanmortgageWeeklyPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageWeeklyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is RateOfReturnArithmetic
				else if (selected instanceof RateOfReturnArithmetic.ColoneFin) {
					target.setVariable(((RateOfReturnArithmetic.ColoneFin) selected)
							.getVariable());
					((RateOfReturnArithmetic.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is ColoneStatsOneVar
				else if (selected instanceof ColoneStatsOneVar) {
					target.setVariable(((ColoneStatsOneVar) selected).getVariable());
					((ColoneStatsOneVar) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is MyTextView
				else if (selected instanceof MyTextView) {
					// MyTextView source delivered to a monthly investment column.
					final MyTextView selected2 = (MyTextView) selected;
					CharSequence text = selected2.getText();
					StringBuilder builder1 = new StringBuilder(text.length());
					builder1.append(text);
					String text1 = builder1.toString();
					if (text1.contains("=")) {
						text1 = text1.substring(text1.indexOf("=") + 1,
								text1.length());
					}
					// Example: 'r=0.05' is trimmed to '0.05', and the target column receives 0.05.
					if (isNumeric(text1)) {
						target.setVariable(Double.parseDouble(text1));
						((MyTextView)selected).setBackgroundColor(savedColor);
					} else {
						((MyTextView)selected).setBackgroundColor(savedColor);
						busy = false;
						Toast.makeText(this, "The value in is not a number!",
								Toast.LENGTH_SHORT).show();

					}
				}
				// selected is MyEditText
				else if (selected instanceof MyEditText) {
					// MyEditText source delivered to a monthly investment column, with the same
					// trim and check.
					final MyEditText selected2 = (MyEditText) selected;
					CharSequence text = selected2.getText();
					StringBuilder builder1 = new StringBuilder(text.length());
					builder1.append(text);
					String text1 = builder1.toString();
					if (text1.contains("=")) {
						text1 = text1.substring(text1.indexOf("=") + 1,
								text1.length());
					}
					// Text in exponent form such as '2.5e3' passes, and the column receives
					// 2500.0.
					if (isNumeric(text1)) {
						target.setVariable(Double.parseDouble(text1));
						((MyEditText)selected).setBackgroundColor(savedColor);
					} else {
						((MyEditText)selected).setBackgroundColor(savedColor);
						busy = false;
						Toast.makeText(this, "The value in is not a number!",
								Toast.LENGTH_SHORT).show();

					}
				}

			}
			// TARGET is InvestmentFinaleValueTwiceAMonth
			else if (s instanceof InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) {
				// Target from the twice-a-month investment formula. Source handling is the same as
				// for the other column targets.
				InvestmentFinaleValueTwiceAMonthPayments.ColoneFin target = (InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) s;
				// selected is ColoneFin
				if (selected instanceof ColoneFin) {
					target.setVariable(((ColoneFin) selected).getVariable());
					((ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueEvery2WeeksPayments
				else if (selected instanceof InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) selected).valueText
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueMonthlyPayments
				else if (selected instanceof InvestmentFinaleValueMonthlyPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueMonthlyPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueMonthlyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueTwiceAMonthPayments
				else if (selected instanceof InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) {
					// Copying within the twice-a-month formula itself, from one of its columns to
					// another.
					target.setVariable(((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueWeeklyPayments
				else if (selected instanceof InvestmentFinaleValueWeeklyPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueWeeklyPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueWeeklyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageEvery2WeeksPayments
				else if (selected instanceof LoanmortgageEvery2WeeksPayments.ColoneFin) {
					target.setVariable(((LoanmortgageEvery2WeeksPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageEvery2WeeksPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageMonthlyPayments
				else if (selected instanceof LoanmortgageMonthlyPayments.ColoneFin) {
					target.setVariable(((LoanmortgageMonthlyPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageMonthlyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageTwiceAMonthPayments
				else if (selected instanceof LoanmortgageTwiceAMonthPayments.ColoneFin) {
					target.setVariable(((LoanmortgageTwiceAMonthPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageTwiceAMonthPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageWeeklyPayments
				else if (selected instanceof LoanmortgageWeeklyPayments.ColoneFin) {
					target.setVariable(((LoanmortgageWeeklyPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageWeeklyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is RateOfReturnArithmetic
				else if (selected instanceof RateOfReturnArithmetic.ColoneFin) {
					target.setVariable(((RateOfReturnArithmetic.ColoneFin) selected)
							.getVariable());
					((RateOfReturnArithmetic.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is ColoneStatsOneVar
				else if (selected instanceof ColoneStatsOneVar) {
					target.setVariable(((ColoneStatsOneVar) selected).getVariable());
					((ColoneStatsOneVar) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is MyTextView
				else if (selected instanceof MyTextView) {
					// MyTextView source for a twice-a-month investment column.
					final MyTextView selected2 = (MyTextView) selected;
					CharSequence text = selected2.getText();
					StringBuilder builder1 = new StringBuilder(text.length());
					builder1.append(text);
					String text1 = builder1.toString();
					if (text1.contains("=")) {
						text1 = text1.substring(text1.indexOf("=") + 1,
								text1.length());
					}
					// A value text of 'Infinity' passes isNumeric, so the column receives an
					// infinite double.
					if (isNumeric(text1)) {
						target.setVariable(Double.parseDouble(text1));
						((MyTextView)selected).setBackgroundColor(savedColor);
					} else {
						((MyTextView)selected).setBackgroundColor(savedColor);
						busy = false;
						Toast.makeText(this, "The value in is not a number!",
								Toast.LENGTH_SHORT).show();

					}
				}
				// selected is MyEditText
				else if (selected instanceof MyEditText) {
					// MyEditText source for a twice-a-month investment column.
					final MyEditText selected2 = (MyEditText) selected;
					CharSequence text = selected2.getText();
					StringBuilder builder1 = new StringBuilder(text.length());
					builder1.append(text);
					String text1 = builder1.toString();
					if (text1.contains("=")) {
						text1 = text1.substring(text1.indexOf("=") + 1,
								text1.length());
					}
					if (isNumeric(text1)) {
						target.setVariable(Double.parseDouble(text1));
						((MyEditText)selected).setBackgroundColor(savedColor);
					} else {
						((MyEditText)selected).setBackgroundColor(savedColor);
						busy = false;
						Toast.makeText(this, "The value in is not a number!",
								Toast.LENGTH_SHORT).show();

					}
				}

			}
			// TARGET is InvestmentFinaleValueWeekly
			else if (s instanceof InvestmentFinaleValueWeeklyPayments.ColoneFin) {
				// Target from the weekly investment formula. The source branches below follow the
				// same order as for the other targets.
				InvestmentFinaleValueWeeklyPayments.ColoneFin target = (InvestmentFinaleValueWeeklyPayments.ColoneFin) s;
				// selected is ColoneFin
				if (selected instanceof ColoneFin) {
					target.setVariable(((ColoneFin) selected).getVariable());
					((ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueEvery2WeeksPayments
				else if (selected instanceof InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) selected).valueText
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueMonthlyPayments
				else if (selected instanceof InvestmentFinaleValueMonthlyPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueMonthlyPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueMonthlyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueTwiceAMonthPayments
				else if (selected instanceof InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueWeeklyPayments
				else if (selected instanceof InvestmentFinaleValueWeeklyPayments.ColoneFin) {
					// Same-class copy inside the weekly investment formula.
					target.setVariable(((InvestmentFinaleValueWeeklyPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueWeeklyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageEvery2WeeksPayments
				else if (selected instanceof LoanmortgageEvery2WeeksPayments.ColoneFin) {
					target.setVariable(((LoanmortgageEvery2WeeksPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageEvery2WeeksPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageMonthlyPayments
				else if (selected instanceof LoanmortgageMonthlyPayments.ColoneFin) {
					target.setVariable(((LoanmortgageMonthlyPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageMonthlyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageTwiceAMonthPayments
				else if (selected instanceof LoanmortgageTwiceAMonthPayments.ColoneFin) {
					target.setVariable(((LoanmortgageTwiceAMonthPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageTwiceAMonthPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageWeeklyPayments
				else if (selected instanceof LoanmortgageWeeklyPayments.ColoneFin) {
					target.setVariable(((LoanmortgageWeeklyPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageWeeklyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is RateOfReturnArithmetic
				else if (selected instanceof RateOfReturnArithmetic.ColoneFin) {
					target.setVariable(((RateOfReturnArithmetic.ColoneFin) selected)
							.getVariable());
					((RateOfReturnArithmetic.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is ColoneStatsOneVar
				else if (selected instanceof ColoneStatsOneVar) {
					target.setVariable(((ColoneStatsOneVar) selected).getVariable());
					((ColoneStatsOneVar) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is MyTextView
				else if (selected instanceof MyTextView) {
					// MyTextView source for a weekly investment column.
					final MyTextView selected2 = (MyTextView) selected;
					CharSequence text = selected2.getText();
					StringBuilder builder1 = new StringBuilder(text.length());
					builder1.append(text);
					String text1 = builder1.toString();
					if (text1.contains("=")) {
						text1 = text1.substring(text1.indexOf("=") + 1,
								text1.length());
					}
					// Example: '1,000' contains a comma, fails isNumeric, and the toast is shown
					// with the source's color restored.
					if (isNumeric(text1)) {
						target.setVariable(Double.parseDouble(text1));
						((MyTextView)selected).setBackgroundColor(savedColor);
					} else {
						((MyTextView)selected).setBackgroundColor(savedColor);
						busy = false;
						Toast.makeText(this, "The value in is not a number!",
								Toast.LENGTH_SHORT).show();

					}
				}
				// selected is MyEditText
				else if (selected instanceof MyEditText) {
					// MyEditText source for a weekly investment column.
					final MyEditText selected2 = (MyEditText) selected;
					CharSequence text = selected2.getText();
					StringBuilder builder1 = new StringBuilder(text.length());
					builder1.append(text);
					String text1 = builder1.toString();
					if (text1.contains("=")) {
						text1 = text1.substring(text1.indexOf("=") + 1,
								text1.length());
					}
					if (isNumeric(text1)) {
						target.setVariable(Double.parseDouble(text1));
						((MyEditText)selected).setBackgroundColor(savedColor);
					} else {
						((MyEditText)selected).setBackgroundColor(savedColor);
						busy = false;
						Toast.makeText(this, "The value in is not a number!",
								Toast.LENGTH_SHORT).show();

					}
				}

			}
			// TARGET is LoanmortgageEvery2Weeks
			else if (s instanceof LoanmortgageEvery2WeeksPayments.ColoneFin) {
				// Target from the every-two-weeks loan formula. A second branch below tests the
				// same source class, and only the first of the two can ever run.
				LoanmortgageEvery2WeeksPayments.ColoneFin target = (LoanmortgageEvery2WeeksPayments.ColoneFin) s;
				// selected is ColoneFin
				if (selected instanceof ColoneFin) {
					target.setVariable(((ColoneFin) selected).getVariable());
					((ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueEvery2WeeksPayments
				else if (selected instanceof InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) selected).valueText
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueMonthlyPayments
				else if (selected instanceof InvestmentFinaleValueMonthlyPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueMonthlyPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueMonthlyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueTwiceAMonthPayments
				else if (selected instanceof InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueWeeklyPayments
				else if (selected instanceof InvestmentFinaleValueWeeklyPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueWeeklyPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueWeeklyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageEvery2WeeksPayments
				else if (selected instanceof LoanmortgageEvery2WeeksPayments.ColoneFin) {
					// Copy between columns of the every-two-weeks loan formula.
					target.setVariable(((LoanmortgageEvery2WeeksPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageEvery2WeeksPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageEvery2WeeksPayments
				else if (selected instanceof LoanmortgageEvery2WeeksPayments.ColoneFin) {
					target.setVariable(((LoanmortgageEvery2WeeksPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageEvery2WeeksPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageMonthlyPayments
				else if (selected instanceof LoanmortgageMonthlyPayments.ColoneFin) {
					target.setVariable(((LoanmortgageMonthlyPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageMonthlyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageTwiceAMonthPayments
				else if (selected instanceof LoanmortgageTwiceAMonthPayments.ColoneFin) {
					target.setVariable(((LoanmortgageTwiceAMonthPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageTwiceAMonthPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageWeeklyPayments
				else if (selected instanceof LoanmortgageWeeklyPayments.ColoneFin) {
					target.setVariable(((LoanmortgageWeeklyPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageWeeklyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is RateOfReturnArithmetic
				else if (selected instanceof RateOfReturnArithmetic.ColoneFin) {
					target.setVariable(((RateOfReturnArithmetic.ColoneFin) selected)
							.getVariable());
					((RateOfReturnArithmetic.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is ColoneStatsOneVar
				else if (selected instanceof ColoneStatsOneVar) {
					target.setVariable(((ColoneStatsOneVar) selected).getVariable());
					((ColoneStatsOneVar) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is MyTextView
				else if (selected instanceof MyTextView) {
					// MyTextView source for an every-two-weeks loan column.
					final MyTextView selected2 = (MyTextView) selected;
					CharSequence text = selected2.getText();
					StringBuilder builder1 = new StringBuilder(text.length());
					builder1.append(text);
					String text1 = builder1.toString();
					if (text1.contains("=")) {
						text1 = text1.substring(text1.indexOf("=") + 1,
								text1.length());
					}
					// Only the part after the first '=' is parsed; text before it, such as a
					// variable name, is dropped.
					if (isNumeric(text1)) {
						target.setVariable(Double.parseDouble(text1));
						((MyTextView)selected).setBackgroundColor(savedColor);
					} else {
						((MyTextView)selected).setBackgroundColor(savedColor);
						busy = false;
						Toast.makeText(this, "The value in is not a number!",
								Toast.LENGTH_SHORT).show();

					}
				}
				// selected is MyEditText
				else if (selected instanceof MyEditText) {
					final MyEditText selected2 = (MyEditText) selected;
					CharSequence text = selected2.getText();
					StringBuilder builder1 = new StringBuilder(text.length());
					builder1.append(text);
					String text1 = builder1.toString();
					if (text1.contains("=")) {
						text1 = text1.substring(text1.indexOf("=") + 1,
								text1.length());
					}
					// Example: ' 12 ' typed in the field passes the check and is copied as 12.0.
					if (isNumeric(text1)) {
						target.setVariable(Double.parseDouble(text1));
						((MyEditText)selected).setBackgroundColor(savedColor);
					} else {
						((MyEditText)selected).setBackgroundColor(savedColor);
						busy = false;
						Toast.makeText(this, "The value in is not a number!",
								Toast.LENGTH_SHORT).show();

					}
				}

			}
			// TARGET is LoanmortgageMonthlyPayments
			else if (s instanceof LoanmortgageMonthlyPayments.ColoneFin) {
				// Target from the monthly loan formula. It also has a repeated test for its own
				// class, and only the first match runs.
				LoanmortgageMonthlyPayments.ColoneFin target = (LoanmortgageMonthlyPayments.ColoneFin) s;
				// selected is ColoneFin
				if (selected instanceof ColoneFin) {
					target.setVariable(((ColoneFin) selected).getVariable());
					((ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueEvery2WeeksPayments
				else if (selected instanceof InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) selected).valueText
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueMonthlyPayments
				else if (selected instanceof InvestmentFinaleValueMonthlyPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueMonthlyPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueMonthlyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueTwiceAMonthPayments
				else if (selected instanceof InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueWeeklyPayments
				else if (selected instanceof InvestmentFinaleValueWeeklyPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueWeeklyPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueWeeklyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageEvery2WeeksPayments
				else if (selected instanceof LoanmortgageEvery2WeeksPayments.ColoneFin) {
					target.setVariable(((LoanmortgageEvery2WeeksPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageEvery2WeeksPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageMonthlyPayments
				else if (selected instanceof LoanmortgageMonthlyPayments.ColoneFin) {
					// Copy between columns of the monthly loan formula.
					target.setVariable(((LoanmortgageMonthlyPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageMonthlyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageMonthlyPayments
				else if (selected instanceof LoanmortgageMonthlyPayments.ColoneFin) {
					target.setVariable(((LoanmortgageMonthlyPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageMonthlyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageTwiceAMonthPayments
				else if (selected instanceof LoanmortgageTwiceAMonthPayments.ColoneFin) {
					target.setVariable(((LoanmortgageTwiceAMonthPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageTwiceAMonthPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageWeeklyPayments
				else if (selected instanceof LoanmortgageWeeklyPayments.ColoneFin) {
					target.setVariable(((LoanmortgageWeeklyPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageWeeklyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is RateOfReturnArithmetic
				else if (selected instanceof RateOfReturnArithmetic.ColoneFin) {
					target.setVariable(((RateOfReturnArithmetic.ColoneFin) selected)
							.getVariable());
					((RateOfReturnArithmetic.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is ColoneStatsOneVar
				else if (selected instanceof ColoneStatsOneVar) {
					target.setVariable(((ColoneStatsOneVar) selected).getVariable());
					((ColoneStatsOneVar) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is MyTextView
				else if (selected instanceof MyTextView) {
					// MyTextView source for a monthly loan column.
					final MyTextView selected2 = (MyTextView) selected;
					CharSequence text = selected2.getText();
					StringBuilder builder1 = new StringBuilder(text.length());
					builder1.append(text);
					String text1 = builder1.toString();
					if (text1.contains("=")) {
						text1 = text1.substring(text1.indexOf("=") + 1,
								text1.length());
					}
					// Example: 'P=150000' gives 150000.0 in the target column.
					if (isNumeric(text1)) {
						target.setVariable(Double.parseDouble(text1));
						((MyTextView)selected).setBackgroundColor(savedColor);
					} else {
						((MyTextView)selected).setBackgroundColor(savedColor);
						busy = false;
						Toast.makeText(this, "The value in is not a number!",
								Toast.LENGTH_SHORT).show();

					}
				}
				// selected is MyEditText
				else if (selected instanceof MyEditText) {
					final MyEditText selected2 = (MyEditText) selected;
					CharSequence text = selected2.getText();
					StringBuilder builder1 = new StringBuilder(text.length());
					builder1.append(text);
					String text1 = builder1.toString();
					if (text1.contains("=")) {
						text1 = text1.substring(text1.indexOf("=") + 1,
								text1.length());
					}
					// MyEditText source delivered to a monthly loan column.
					if (isNumeric(text1)) {
						target.setVariable(Double.parseDouble(text1));
						((MyEditText)selected).setBackgroundColor(savedColor);
					} else {
						((MyEditText)selected).setBackgroundColor(savedColor);
						busy = false;
						Toast.makeText(this, "The value in is not a number!",
								Toast.LENGTH_SHORT).show();

					}
				}

			}
			// TARGET is LoanmortgageTwiceAMonthPayments
			else if (s instanceof LoanmortgageTwiceAMonthPayments.ColoneFin) {
				// Target from the twice-a-month loan formula. Its own class is tested twice, so
				// the second test never matches.
				LoanmortgageTwiceAMonthPayments.ColoneFin target = (LoanmortgageTwiceAMonthPayments.ColoneFin) s;
				// selected is ColoneFin
				if (selected instanceof ColoneFin) {
					target.setVariable(((ColoneFin) selected).getVariable());
					((ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueEvery2WeeksPayments
				else if (selected instanceof InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) selected).valueText
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueMonthlyPayments
				else if (selected instanceof InvestmentFinaleValueMonthlyPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueMonthlyPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueMonthlyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueTwiceAMonthPayments
				else if (selected instanceof InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueWeeklyPayments
				else if (selected instanceof InvestmentFinaleValueWeeklyPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueWeeklyPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueWeeklyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageEvery2WeeksPayments
				else if (selected instanceof LoanmortgageEvery2WeeksPayments.ColoneFin) {
					target.setVariable(((LoanmortgageEvery2WeeksPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageEvery2WeeksPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageMonthlyPayments
				else if (selected instanceof LoanmortgageMonthlyPayments.ColoneFin) {
					target.setVariable(((LoanmortgageMonthlyPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageMonthlyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageTwiceAMonthPayments
				else if (selected instanceof LoanmortgageTwiceAMonthPayments.ColoneFin) {
					// Copy between columns of the twice-a-month loan formula.
					target.setVariable(((LoanmortgageTwiceAMonthPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageTwiceAMonthPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageTwiceAMonthPayments
				else if (selected instanceof LoanmortgageTwiceAMonthPayments.ColoneFin) {
					target.setVariable(((LoanmortgageTwiceAMonthPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageTwiceAMonthPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageWeeklyPayments
				else if (selected instanceof LoanmortgageWeeklyPayments.ColoneFin) {
					target.setVariable(((LoanmortgageWeeklyPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageWeeklyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is RateOfReturnArithmetic
				else if (selected instanceof RateOfReturnArithmetic.ColoneFin) {
					target.setVariable(((RateOfReturnArithmetic.ColoneFin) selected)
							.getVariable());
					((RateOfReturnArithmetic.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is ColoneStatsOneVar
				else if (selected instanceof ColoneStatsOneVar) {
					target.setVariable(((ColoneStatsOneVar) selected).getVariable());
					((ColoneStatsOneVar) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is MyTextView
				else if (selected instanceof MyTextView) {
					// MyTextView source for a twice-a-month loan column.
					final MyTextView selected2 = (MyTextView) selected;
					CharSequence text = selected2.getText();
					StringBuilder builder1 = new StringBuilder(text.length());
					builder1.append(text);
					String text1 = builder1.toString();
					if (text1.contains("=")) {
						text1 = text1.substring(text1.indexOf("=") + 1,
								text1.length());
					}
					// If the trimmed text parses, the value is copied and the source is set back
					// to light gray.
					if (isNumeric(text1)) {
						target.setVariable(Double.parseDouble(text1));
						((MyTextView)selected).setBackgroundColor(savedColor);
					} else {
						((MyTextView)selected).setBackgroundColor(savedColor);
						busy = false;
						Toast.makeText(this, "The value in is not a number!",
								Toast.LENGTH_SHORT).show();

					}
				}
				// selected is MyEditText
				else if (selected instanceof MyEditText) {
					final MyEditText selected2 = (MyEditText) selected;
					CharSequence text = selected2.getText();
					StringBuilder builder1 = new StringBuilder(text.length());
					builder1.append(text);
					String text1 = builder1.toString();
					if (text1.contains("=")) {
						text1 = text1.substring(text1.indexOf("=") + 1,
								text1.length());
					}
					// MyEditText source for a twice-a-month loan column, with the same trim and
					// check.
					if (isNumeric(text1)) {
						target.setVariable(Double.parseDouble(text1));
						((MyEditText)selected).setBackgroundColor(savedColor);
					} else {
						((MyEditText)selected).setBackgroundColor(savedColor);
						busy = false;
						Toast.makeText(this, "The value in is not a number!",
								Toast.LENGTH_SHORT).show();

					}
				}

			}
			// TARGET is LoanmortgageWeeklyPayments
			else if (s instanceof LoanmortgageWeeklyPayments.ColoneFin) {
				// Target from the weekly loan formula. The repeated test for its own class further
				// down never matches after the first one.
				LoanmortgageWeeklyPayments.ColoneFin target = (LoanmortgageWeeklyPayments.ColoneFin) s;
				// selected is ColoneFin
				if (selected instanceof ColoneFin) {
					target.setVariable(((ColoneFin) selected).getVariable());
					((ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueEvery2WeeksPayments
				else if (selected instanceof InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) selected).valueText
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueMonthlyPayments
				else if (selected instanceof InvestmentFinaleValueMonthlyPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueMonthlyPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueMonthlyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueTwiceAMonthPayments
				else if (selected instanceof InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueWeeklyPayments
				else if (selected instanceof InvestmentFinaleValueWeeklyPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueWeeklyPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueWeeklyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageEvery2WeeksPayments
				else if (selected instanceof LoanmortgageEvery2WeeksPayments.ColoneFin) {
					target.setVariable(((LoanmortgageEvery2WeeksPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageEvery2WeeksPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageMonthlyPayments
				else if (selected instanceof LoanmortgageMonthlyPayments.ColoneFin) {
					target.setVariable(((LoanmortgageMonthlyPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageMonthlyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageTwiceAMonthPayments
				else if (selected instanceof LoanmortgageTwiceAMonthPayments.ColoneFin) {
					target.setVariable(((LoanmortgageTwiceAMonthPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageTwiceAMonthPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageWeeklyPayments
				else if (selected instanceof LoanmortgageWeeklyPayments.ColoneFin) {
					// Copy between columns of the weekly loan formula.
					target.setVariable(((LoanmortgageWeeklyPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageWeeklyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageWeeklyPayments
				else if (selected instanceof LoanmortgageWeeklyPayments.ColoneFin) {
					target.setVariable(((LoanmortgageWeeklyPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageWeeklyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is RateOfReturnArithmetic
				else if (selected instanceof RateOfReturnArithmetic.ColoneFin) {
					target.setVariable(((RateOfReturnArithmetic.ColoneFin) selected)
							.getVariable());
					((RateOfReturnArithmetic.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is ColoneStatsOneVar
				else if (selected instanceof ColoneStatsOneVar) {
					target.setVariable(((ColoneStatsOneVar) selected).getVariable());
					((ColoneStatsOneVar) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is MyTextView
				else if (selected instanceof MyTextView) {
					// MyTextView source for a weekly loan column.
					final MyTextView selected2 = (MyTextView) selected;
					CharSequence text = selected2.getText();
					StringBuilder builder1 = new StringBuilder(text.length());
					builder1.append(text);
					String text1 = builder1.toString();
					if (text1.contains("=")) {
						text1 = text1.substring(text1.indexOf("=") + 1,
								text1.length());
					}
					// Example: 'NaN' passes isNumeric, so the column is set to NaN instead of
					// triggering the toast.
					if (isNumeric(text1)) {
						target.setVariable(Double.parseDouble(text1));
						((MyTextView)selected).setBackgroundColor(savedColor);
					} else {
						((MyTextView)selected).setBackgroundColor(savedColor);
						busy = false;
						Toast.makeText(this, "The value in is not a number!",
								Toast.LENGTH_SHORT).show();

					}
				}
				// selected is MyEditText
				else if (selected instanceof MyEditText) {
					final MyEditText selected2 = (MyEditText) selected;
					CharSequence text = selected2.getText();
					StringBuilder builder1 = new StringBuilder(text.length());
					builder1.append(text);
					String text1 = builder1.toString();
					if (text1.contains("=")) {
						text1 = text1.substring(text1.indexOf("=") + 1,
								text1.length());
					}
					// MyEditText source for a weekly loan column.
					if (isNumeric(text1)) {
						target.setVariable(Double.parseDouble(text1));
						((MyEditText)selected).setBackgroundColor(savedColor);
					} else {
						((MyEditText)selected).setBackgroundColor(savedColor);
						busy = false;
						Toast.makeText(this, "The value in is not a number!",
								Toast.LENGTH_SHORT).show();

					}
				}

			}
			// TARGET is RateOfReturnArithmetic
			else if (s instanceof RateOfReturnArithmetic.ColoneFin) {
				// Target from the arithmetic rate-of-return formula. Its own class is tested twice
				// below, and the first test wins.
				RateOfReturnArithmetic.ColoneFin target = (RateOfReturnArithmetic.ColoneFin) s;
				// selected is ColoneFin
				if (selected instanceof ColoneFin) {
					target.setVariable(((ColoneFin) selected).getVariable());
					((ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueEvery2WeeksPayments
				else if (selected instanceof InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueEvery2WeeksPayments.ColoneFin) selected).valueText
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueMonthlyPayments
				else if (selected instanceof InvestmentFinaleValueMonthlyPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueMonthlyPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueMonthlyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueTwiceAMonthPayments
				else if (selected instanceof InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueTwiceAMonthPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is InvestmentFinaleValueWeeklyPayments
				else if (selected instanceof InvestmentFinaleValueWeeklyPayments.ColoneFin) {
					target.setVariable(((InvestmentFinaleValueWeeklyPayments.ColoneFin) selected)
							.getVariable());
					((InvestmentFinaleValueWeeklyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageEvery2WeeksPayments
				else if (selected instanceof LoanmortgageEvery2WeeksPayments.ColoneFin) {
					target.setVariable(((LoanmortgageEvery2WeeksPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageEvery2WeeksPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageMonthlyPayments
				else if (selected instanceof LoanmortgageMonthlyPayments.ColoneFin) {
					target.setVariable(((LoanmortgageMonthlyPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageMonthlyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageTwiceAMonthPayments
				else if (selected instanceof LoanmortgageTwiceAMonthPayments.ColoneFin) {
					target.setVariable(((LoanmortgageTwiceAMonthPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageTwiceAMonthPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is LoanmortgageWeeklyPayments
				else if (selected instanceof LoanmortgageWeeklyPayments.ColoneFin) {
					target.setVariable(((LoanmortgageWeeklyPayments.ColoneFin) selected)
							.getVariable());
					((LoanmortgageWeeklyPayments.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is RateOfReturnArithmetic
				else if (selected instanceof RateOfReturnArithmetic.ColoneFin) {
					// Copy between columns of the rate-of-return formula, or onto itself for a
					// repeated tap.
					target.setVariable(((RateOfReturnArithmetic.ColoneFin) selected)
							.getVariable());
					((RateOfReturnArithmetic.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is RateOfReturnArithmetic
				else if (selected instanceof RateOfReturnArithmetic.ColoneFin) {
					target.setVariable(((RateOfReturnArithmetic.ColoneFin) selected)
							.getVariable());
					((RateOfReturnArithmetic.ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is ColoneStatsOneVar
				else if (selected instanceof ColoneStatsOneVar) {
					// Statistics column copied into a rate-of-return column.
					target.setVariable(((ColoneStatsOneVar) selected).getVariable());
					((ColoneStatsOneVar) selected).valueView
							.setBackgroundColor(savedColor);
				}
				// selected is MyTextView
				else if (selected instanceof MyTextView) {
					// MyTextView source for a rate-of-return column.
					final MyTextView selected2 = (MyTextView) selected;
					CharSequence text = selected2.getText();
					StringBuilder builder1 = new StringBuilder(text.length());
					builder1.append(text);
					String text1 = builder1.toString();
					if (text1.contains("=")) {
						text1 = text1.substring(text1.indexOf("=") + 1,
								text1.length());
					}
					// Example: 'R=-0.02' gives -0.02 in the target column.
					if (isNumeric(text1)) {
						target.setVariable(Double.parseDouble(text1));
						((MyTextView)selected).setBackgroundColor(savedColor);
					} else {
						((MyTextView)selected).setBackgroundColor(savedColor);
						busy = false;
						Toast.makeText(this, "The value in is not a number!",
								Toast.LENGTH_SHORT).show();

					}
				}
				// selected is MyEditText
				else if (selected instanceof MyEditText) {
					final MyEditText selected2 = (MyEditText) selected;
					CharSequence text = selected2.getText();
					StringBuilder builder1 = new StringBuilder(text.length());
					builder1.append(text);
					String text1 = builder1.toString();
					if (text1.contains("=")) {
						text1 = text1.substring(text1.indexOf("=") + 1,
								text1.length());
					}
					// MyEditText source for a rate-of-return column.
					if (isNumeric(text1)) {
						target.setVariable(Double.parseDouble(text1));
						((MyEditText)selected).setBackgroundColor(savedColor);
					} else {
						((MyEditText)selected).setBackgroundColor(savedColor);
						busy = false;
						Toast.makeText(this, "The value in is not a number!",
								Toast.LENGTH_SHORT).show();

					}
				}

			}
			// TARGET is MyEditText
			else if (s instanceof MyEditText) {
				// A MyEditText target behaves differently from the formula targets. The value is
				// appended to the text already there instead of replacing it. Only ColoneFin,
				// MyTextView and MyEditText sources are accepted; a source of any other type
				// copies nothing and stays gray.
				MyEditText textview2 =  (MyEditText)s;
				// selected is ColoneFin
				if (selected instanceof ColoneFin) {
					
					// String concatenation turns the source's value into text and adds it after
					// the characters already in the field.
					textview2.append(""
							+ ((ColoneFin) selected).getVariable());
					
					// Moves the cursor to the end, so typing continues after the appended value.
					textview2.setSelection(textview2.getText().length());
					
					((ColoneFin) selected).valueView
							.setBackgroundColor(savedColor);
				}

				// selected is MyTextView
				else if (selected instanceof MyTextView) {
					// Text sources for an edit-field target are checked as a whole, without the
					// '=' trimming used for the column targets.
					final MyTextView selected2 = (MyTextView) selected;
					CharSequence text = selected2.getText();
					StringBuilder builder1 = new StringBuilder(text.length());
					builder1.append(text);
					String text1 = builder1.toString();
					// Because nothing is trimmed here, a text such as 'x=3' is rejected as not a
					// number, while '3' passes.
					if (isNumeric(text1)) {
						// The parsed double is appended in Java's double text form. So '5' arrives
						// as '5.0', and '12345678' arrives as '1.2345678E7'.
						textview2.append(""+Double.parseDouble(text1));
						textview2.setSelection(textview2.getText().length());
						
						((MyTextView) selected).setBackgroundColor(savedColor);
					} else {
						((MyTextView) selected).setBackgroundColor(savedColor);
						// No busy reset is made here; the reset after the type dispatch clears it.
						Toast.makeText(this, "The value is not a number!",
								Toast.LENGTH_SHORT).show();
					}
				} else if (selected instanceof MyEditText) {
					// selected is MyEditText
					final MyEditText selected2 = (MyEditText) selected;
					// Another edit field, or the same one tapped twice, can serve as the source.
					CharSequence text = selected2.getText();
					StringBuilder builder1 = new StringBuilder(text.length());
					builder1.append(text);
					String text1 = builder1.toString();
					if (isNumeric(text1)) {
						// Example: a field holding '4', tapped twice, appends the parsed value to
						// itself and ends up as '44.0'.
						textview2.append(""+Double.parseDouble(text1));
						textview2.setSelection(textview2.getText().length());
						
						((MyEditText) selected).setBackgroundColor(savedColor);
					} else {
						((MyEditText) selected).setBackgroundColor(savedColor);
						// The source's light gray is restored before the toast, as in the
						// MyTextView case.
						Toast.makeText(this, "The value is not a number!",
								Toast.LENGTH_SHORT).show();
					}

				}

			}

			// Runs at the end of every second-call path that completes, so the next call starts a
			// new selection. A target type with no branch, such as a MyTextView or a
			// ColoneStatsOneVar, reaches here without anything being copied and without the
			// source's background being restored.
			busy = false;
		}
	}

	/**
	 * Opens the list item whose title is s. In two-pane mode, a radio button picks the pane, and a
	 * new fragment replaces whatever that pane held. Otherwise, the title is handed to
	 * formulaDetailActivity.
	 */
	@Override
	public void onResult(String s) {
		if (detailMode == true) {
			// radiobutton1
			int fragmentID;
			// A checked radio0 sends the fragment to the first pane. Any other state, including
			// neither button checked, sends it to the second.
			if (((RadioButton) findViewById(R.id.radio0)).isChecked())
				fragmentID = R.id.formula_detail_container;

			else
				fragmentID = R.id.formula_detail_container2;
			// Titles are compared with equals, so case, spacing and trailing spaces must match the
			// list exactly. A title with no branch leaves both panes unchanged.
			if (s.equals("1 PAGE PROBABILITY AND STATISTICS DOC")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				// replace removes the fragment the pane held and adds the new one in its place.
				transaction.replace(fragmentID, new WebViewFragmentPROB());
				// Each pick builds a fresh fragment instance and commits its own transaction.
				transaction.commit();
			} else if (s.equals("1 PAGE FINANCE DOC")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID, new WebViewFragmentFIN());
				transaction.commit();
			} else if (s.equals("1 PAGE MATH DOC")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID, new WebViewFragmentMATH());
				transaction.commit();
			} else if (s.equals("MATHEMATICAL CONSTANTS")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID, new MathematicalConstants());
				transaction.commit();
			} else if (s.equals("SCIENTIFIC CALCULATOR")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID, new ScientificCalc());
				transaction.commit();
			} else if (s.equals("FUTURE VALUE WITH SIMPLE INTEREST (IN YEARS)")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID,
						new FutureValueWithSimpleInterestInYears());
				transaction.commit();
			} else if (s
					.equals("FUTURE VALUE WITH SIMPLE INTEREST (IN 6 MONTHS PERIODS)")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID,
						new FutureValueWithSimpleInterestIn6MonthsPeriods());
				transaction.commit();
			} else if (s
					.equals("FUTURE VALUE WITH SIMPLE INTEREST (IN MONTHS)")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID,
						new FutureValueWithSimpleInterestInMonths());
				transaction.commit();
			} else if (s
					.equals("FUTURE VALUE WITH SIMPLE INTEREST IN DAYS (BASE 360 DAYS OF A FINAN. YEAR) ")) {
				// This title and the 365-day one below end with a space. The list's entries must
				// carry the same trailing space for the match to succeed.
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction
						.replace(fragmentID,
								new FutureValueWithSimpleInterestInDaysBase360DaysOfAFinanYear());
				transaction.commit();
			} else if (s
					.equals("FUTURE VALUE WITH SIMPLE INTEREST IN DAYS (BASE 365 DAYS) ")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID,
						new FutureValueWithSimpleInterestInDaysBase365Days());
				transaction.commit();
			} else if (s.equals("FUTURE VALUE (COMPOUNDED ANNUALLY)")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID, new FutureValueCompoundedAnnually());
				transaction.commit();
			} else if (s
					.equals("PRESENT VALUE FOR A CERTAIN FUTURE AMOUNT (COMPOUNDED ANNUALLY)")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID,
						new PresentValueForACertainFutureAmountCompoundedAnnualy());
				transaction.commit();
			} else if (s.equals("FUTURE VALUE (COMPOUNDED MONTHLY)")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID, new FutureValueCompoundedMonthly());
				transaction.commit();
			} else if (s
					.equals("PRESENT VALUE FOR A CERTAIN FUTURE AMOUNT (COMPOUNDED MONTHLY)")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID,
						new PresentValueForACertainFutureAmountCompoundedMonthly());
				transaction.commit();
			} else if (s.equals("FUTURE VALUE (COMPOUNDED WEEKLY)")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID, new FutureValueCompoundedWeekly());
				transaction.commit();
			} else if (s
					.equals("PRESENT VALUE FOR A CERTAIN FUTURE AMOUNT (COMPOUNDED WEEKLY)")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID,
						new PresentValueForACertainFutureAmountCompoundedWeekly());
				transaction.commit();
			} else if (s
					.equals("INVESTMENT FINAL VALUE (MONTHLY PAYMENTS)")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				// Each investment and loan title maps to the fragment class whose nested ColoneFin
				// is listed in accept, so their values can take part in copying.
				transaction.replace(fragmentID,
						new InvestmentFinaleValueMonthlyPayments());
				transaction.commit();
			} else if (s
					.equals("INVESTMENT FINAL VALUE (WEEKLY PAYMENTS)")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID,
						new InvestmentFinaleValueWeeklyPayments());
				transaction.commit();
			} else if (s
					.equals("INVESTMENT FINAL VALUE (EVERY 2 WEEKS PAYMENTS)")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID,
						new InvestmentFinaleValueEvery2WeeksPayments());
				transaction.commit();
			}else if (s
					.equals("INVESTMENT FINAL VALUE (TWICE A MONTH PAYMENTS)")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID,
						new InvestmentFinaleValueTwiceAMonthPayments());
				transaction.commit();
			} else if (s
					.equals("LOAN-MORTGAGE (MONTHLY PAYMENTS)")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID,
						new LoanmortgageMonthlyPayments());
				transaction.commit();
			} else if (s
					.equals("LOAN-MORTGAGE (TWICE A MONTH PAYMENTS)")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID,
						new LoanmortgageTwiceAMonthPayments());
				transaction.commit();
			} else if (s
					.equals("LOAN-MORTGAGE (EVERY 2 WEEKS PAYMENTS)")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID,
						new LoanmortgageEvery2WeeksPayments());
				transaction.commit();
			} else if (s
					.equals("LOAN-MORTGAGE (WEEKLY PAYMENTS)")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID,
						new LoanmortgageWeeklyPayments());
				transaction.commit();
			} else if (s
					.equals("FISHER EQUATION (REALIZED REAL INTEREST RATE)")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID,
						new FisherEquationRealisedRealInterestRate());
				// Fisher equation fragment. Its columns have no nested type tested in accept.
				transaction.commit();
			}
			else if (s
					.equals("RATE OF RETURN (ARITHMETIC)")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID,
						new RateOfReturnArithmetic());
				transaction.commit();
			}
			else if (s
					.equals("GRAPHING-CALCULATOR")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID,
						new GraphingMath2D());
				transaction.commit();
			}
			else if (s
					.equals("STATISTICS & GRAPHS-ONE VARIABLE")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID,
						new StatsOneVar());
				transaction.commit();
			}
			else if (s
					.equals("STATISTICS & GRAPHS-TWO VARIABLES")) {
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.replace(fragmentID,
						new StatsTwoVar());
				transaction.commit();
			}
		} else {
			// Single-pane path: the title string itself, not an index, is passed as the 'item_id'
			// extra.
			Intent detailIntent = new Intent(this, formulaDetailActivity.class);
			detailIntent.putExtra("item_id", s);

			// Starts a separate activity, so this activity pauses and later runs onResume again
			// when the user comes back.
			startActivity(detailIntent);
		}
	}

	/**
	 * Inflates the list layout and, when the detail container exists, wires the two-pane extras
	 * before creating the default column.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_formula_list);

		// The two-pane layout is recognised by the presence of formula_detail_container.
		// Everything in this block is looked up only when that container exists.
		if (findViewById(R.id.formula_detail_container) != null) {
			Button mem1Button = (Button) findViewById(R.id.button1);
			Button mem2Button = (Button) findViewById(R.id.button2);
			Button toClipboardButton = (Button) findViewById(R.id.button3);
			Button fromClipboardButton = (Button) findViewById(R.id.button4);
			// The memory and clipboard buttons each get a listener built around this activity.
			mem1Button.setOnClickListener(new Mem1ButtonListener(this));
			mem2Button.setOnClickListener(new Mem2ButtonListener(this));
			toClipboardButton
					.setOnClickListener(new ToClipboardButtonListener(this));
			fromClipboardButton
					.setOnClickListener(new FromClipboardButtonListener(this));
			// This is the only place detailMode is set. onResult reads it for every list pick.
			detailMode = true;
			// Two-pane mode locks the screen to landscape.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			((formulaListFragment) getSupportFragmentManager()
					.findFragmentById(R.id.formula_list)).setActivateOnItemClick(true);

			// Both panes are stored for later use. In the single-pane layout these fields remain
			// null.
			detailContainer = ((RelativeLayout) findViewById(R.id.formula_detail_container));
			detailContainer2 = ((RelativeLayout) findViewById(R.id.formula_detail_container2));
			// The divider between the panes gets a touch listener built around this activity. In
			// single-pane mode, divider stays null.
			divider = findViewById(R.id.divider);
			divider.setOnTouchListener(new SplitResizeTouchListener(this));
		}

		// Runs in both layouts, after the optional two-pane setup.
		defaultColone = new ColoneFin(this);
		defaultColone.setColoneBackgroundColor(Color.BLUE);

	}

	
	/**
	 * Set in onCreate only when the two-pane layout is present.
	 */
	View divider;
	float touchX;
	float touchY;

	/**
	 * Inflates the menu and gives the share provider an intent built from the clipboard text at
	 * this moment.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.mylist, menu);
		// The share provider is fetched from the sharelink item and then fetched again below into
		// the same field.
		MenuItem item = menu.findItem(R.id.sharelink);
		shareProvider = (ShareActionProvider) item.getActionProvider();

		// Fetch reference to the share action provider
		shareProvider = (ShareActionProvider) menu.findItem(R.id.sharelink)
				.getActionProvider();

		// Set the share intent of share action provider
		shareProvider.setShareIntent(createShareIntent());
		// The target-selected listener is built around this activity.
		shareProvider.setOnShareTargetSelectedListener(new ListShareTargetListener(
				this));

		// Returning true makes the menu show.
		return true;
	}

	/**
	 * Releases the ad view, when one is set, before the superclass tears the activity down.
	 */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Returns true for every item, handled or not, so no item selection reaches the superclass
		// handler.
		switch (item.getItemId()) {

		case R.id.rate:
			// show() returns the dialog, and its message TextView is then found by the platform
			// id. The lookup is done after show because the dialog's views are created then.
			TextView msg2 = (TextView) new AlertDialog.Builder(this)
			.setIcon(android.R.drawable.ic_dialog_info)
			.setMessage(
					Html.fromHtml("<b> Please take a few seconds to rate: "
							+ "<a href=\"https://play.google.com/store/apps/details?id=com.lm28.interactivefinanceformulasad\">"
							+ " Finance Formulas</a></b>")).show()
							.findViewById(android.R.id.message);
			// LinkMovementMethod makes the HTML anchor in the message respond to taps.
			msg2.setMovementMethod(LinkMovementMethod.getInstance());
			break;
			

		case R.id.action_help:
			// Help dialog with a title and message only; it has no buttons.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Help");
			builder.setMessage(" For tablets you can copy values in the same formula or from a "
					+ "formula to another by touch, the first value will be colored gray until you "
					+ "touch its destination.\n"
					+ "You can also copy from a formula to memory (Mem 1 or Mem 2) and use them "
					+ "like the formula to formula copy.\n"
					+ "The >CLP button allows you to copy to clipboard formula values and text results "
					+ "like eigenvalues and statistics, on the other side CLP> button will let you copy a value (must be a number)"
					+ " to your formula.\n"
					+ "N.B. In the beginning, you need to touch the scientific calculator expression two "
					+ "times in order to copy or paste a value.\n");

			// create() builds the dialog from the builder, and show() displays it at once.
			builder.create().show();
			break;

		case R.id.action_settings:
			// Credits dialog, built the same way as the help dialog.
			AlertDialog.Builder builder5 = new AlertDialog.Builder(this);
			builder5.setTitle("Credits");
			builder5.setMessage("Thank you for choosing Interactive Finance Formulas.\n"
					+ "Note that all the units are in International System of Units (SI) to avoid human errors (conversion formulas are provided).\n"
					+ "Some math functions uses the following libraries (see websites for copyrights):\n"
					+ "Jama, http://math.nist.gov/javanumerics/jama/ \n"
					+ "And Graphbuilder, https://01.org/graphbuilder/ \n"
					+ "The rest is \u00A9 SAMPLE STUDIO: App website http://www.samplestudio.example\n"
					+ "\n"
					+ "THIS SOFTWARE IS PROVIDED \"AS IS\" WITHOUT ANY WARRANTY OF ANY KIND.\n"
					+ "IF YOU FIND A BUG PLEASE REPORT IT SO I CAN FIX THAT FOR THE NEXT UPDATE.\n");
			builder5.create().show();

			break;

		}

		// The same true is returned after any case, including an id with no case.
		return true;
	}



	/**
	 * Pauses the ad, when one is set, before the activity itself pauses.
	 */
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	/**
	 * Resumes the ad after the activity resumes, then builds the 'What's new?' dialog.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
		// The dialog is built on every resume, including returns from formulaDetailActivity, and
		// shown unless the skip preference is set.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		LayoutInflater inflater = LayoutInflater.from(this);
		// A fresh copy of the checkbox layout is inflated on each resume, so skipCheckBox always
		// refers to the checkbox of the latest dialog.
		View checkboxLayout = inflater.inflate(R.layout.checkbox, null);
		skipCheckBox = (CheckBox) checkboxLayout.findViewById(R.id.skip);

		// The dialog message comes from HTML text, while the store address goes separately into
		// the layout's own message view.
		SpannableString message = new SpannableString(
				Html.fromHtml("Fixed some minors bugs and added easy to search one page formulas. Go PRO, no ads and much more formulas:"));
		SpannableString s = new SpannableString(
				"https://play.google.com/store/apps/details?id=com.lm28.interactivefinanceformulas");
		TextView messageTextview = (TextView) checkboxLayout
				.findViewById(R.id.message);
		messageTextview.setText(s);
		// Linkify.ALL turns the address in that view into a tappable link.
		Linkify.addLinks(messageTextview, Linkify.ALL);
		builder.setView(checkboxLayout);
		builder.setTitle("What's new?");
		// Both setMessage and setView are used, so the dialog shows the HTML message and the
		// inflated layout together.
		builder.setMessage(message);
		// The Ok and Cancel listeners are built around this activity, which also holds
		// skipCheckBox.
		builder.setPositiveButton("Ok", new SkipMessageDialogListener(this));
		builder.setNegativeButton("Cancel", new SkipMessageDialogCancelListener(
				this));

		final boolean ischecked;
		// 'MyPrefsFile1' is opened in private mode. The dialog is suppressed only when
		// 'skipMessage' holds exactly the string 'checked'; a missing key reads as 'NOT checked'.
		SharedPreferences settings = getSharedPreferences("MyPrefsFile1",
				MODE_PRIVATE);

		if (settings.getString("skipMessage", "NOT checked").equals("checked"))
			ischecked = true;

		else
			ischecked = false;

		// The dialog appears only when the stored flag was not 'checked'.
		if (!ischecked)
			builder.show();

	}

	
}
