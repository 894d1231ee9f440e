package com.lm28.interactivefinanceformulasad;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.lm28.interactivefinanceformulasad.formulas.FormulaItem;
import com.lm28.interactivefinanceformulasad.formulas.FormulaRegistry;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A list fragment representing a list of Formulas. This fragment
 * allows list items to be given an 'activated' state upon selection.
 * This helps indicate which item is currently being viewed in a
 * {@link formulaDetailFragment}.
 * <p>
 * Activities containing this fragment MUST implement the {@link com.lm28.interactivefinanceformulasad.StringCallback}
 * interface.
 */
public class formulaListFragment extends ListFragment {
    /**
     * Placeholder used while no activity is attached, so list clicks then go to it instead of a
     * detached activity.
     */
    private static StringCallback defaultCallbacks = new NoOpStringCallback();
    ListView listView;
    EditText searchBox;
    private FormulaListAdapter adapter = null;
    ArrayList items = new ArrayList<>();
    /**
     * These strings are what onResult passes on, and formulaDetailActivity matches them
     * exactly. Changing a title, trailing spaces included, means changing it there too. They are
     * sorted in place in onActivityCreated, so their order here does not matter.
     */
    String[] formulaTitles = {
            "1 PAGE MATH DOC",
            "1 PAGE FINANCE DOC",
            "1 PAGE PROBABILITY AND STATISTICS DOC",
            "MATHEMATICAL CONSTANTS",
            "SCIENTIFIC CALCULATOR",
            "FUTURE VALUE WITH SIMPLE INTEREST (IN YEARS)",
            "FUTURE VALUE WITH SIMPLE INTEREST (IN 6 MONTHS PERIODS)",
            "FUTURE VALUE WITH SIMPLE INTEREST (IN MONTHS)",
            "FUTURE VALUE WITH SIMPLE INTEREST IN DAYS (BASE 360 DAYS OF A FINAN. YEAR) ",
            "FUTURE VALUE WITH SIMPLE INTEREST IN DAYS (BASE 365 DAYS) ",
            "FUTURE VALUE (COMPOUNDED ANNUALLY)",
            "PRESENT VALUE FOR A CERTAIN FUTURE AMOUNT (COMPOUNDED ANNUALLY)",
            "FUTURE VALUE (COMPOUNDED MONTHLY)",
            "PRESENT VALUE FOR A CERTAIN FUTURE AMOUNT (COMPOUNDED MONTHLY)",
            "FUTURE VALUE (COMPOUNDED WEEKLY)",
            "PRESENT VALUE FOR A CERTAIN FUTURE AMOUNT (COMPOUNDED WEEKLY)",
            "INVESTMENT FINAL VALUE (MONTHLY PAYMENTS)",
            "INVESTMENT FINAL VALUE (WEEKLY PAYMENTS)",
            "INVESTMENT FINAL VALUE (EVERY 2 WEEKS PAYMENTS)",
            "INVESTMENT FINAL VALUE (TWICE A MONTH PAYMENTS)",
            "LOAN-MORTGAGE (MONTHLY PAYMENTS)",
            "LOAN-MORTGAGE (TWICE A MONTH PAYMENTS)",
            "LOAN-MORTGAGE (EVERY 2 WEEKS PAYMENTS)",
            "LOAN-MORTGAGE (WEEKLY PAYMENTS)",
            "FISHER EQUATION (REALIZED REAL INTEREST RATE)",
            "RATE OF RETURN (ARITHMETIC)",
            "GRAPHING-CALCULATOR",
            "STATISTICS & GRAPHS-ONE VARIABLE",
            "STATISTICS & GRAPHS-TWO VARIABLES",
    };
    /**
     * The serialization (saved instance state) Bundle key representing the
     * activated item position.
     */
    private static final String STATE_ACTIVATED_POSITION = "activated_position";
    /**
     * The fragment's current callback object, which is notified of list item
     * clicks.
     */
    private StringCallback callbacks = defaultCallbacks;
    /**
     * The current activated item position.
     */
    private int activatedPosition = ListView.INVALID_POSITION;
    /**
     * Marks the given position as activated, or clears the current one
     * when INVALID_POSITION is given.
     */
    private void activatePosition(int position) {
        // Reset the active state if necessary.
        if (position == ListView.INVALID_POSITION) {
            // Clearing unchecks the previously stored position, since the argument itself is
            // INVALID_POSITION.
            getListView().setItemChecked(this.activatedPosition, false);
        }
        else {
            getListView().setItemChecked(position, true);
        }
        this.activatedPosition = position;
    }
    /**
     * Turns on activate-on-click mode. When this mode is on, list items will be
     * given the 'activated' state when touched.
     */
    public void setActivateOnItemClick(boolean activateOnItemClick) {
        getListView().setChoiceMode(activateOnItemClick ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_NONE);
    }
    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public formulaListFragment() {
    }
    @Override
    public void onActivityCreated(android.os.Bundle savedInstanceState) {
           super.onActivityCreated(savedInstanceState);
          // Retaining the instance keeps this fragment, and its fields, across configuration
          // changes.
          this.setRetainInstance(true);
        setHasOptionsMenu(true);
        
        listView =new ListView(getActivity());
        listView = getListView();
       
       listView.setBackgroundColor(Color.BLACK);
        
         
            // Horizontal gradient, transparent to green to transparent, drawn one pixel high
            // between rows.
            GradientDrawable divider = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[] { Color.TRANSPARENT, Color.GREEN, Color.TRANSPARENT});
            listView.setDivider(divider);
            listView.setDividerHeight(1);
         // Without a detail container the activity is in single-pane mode and uses that layout's
         // search box; otherwise it uses the dual-pane one. The chosen layout must contain the
         // matching EditText, or searchBox is null and the next line throws.
         if (this.getActivity().findViewById(R.id.formula_detail_container) == null){
    searchBox =(EditText) this.getActivity().findViewById(R.id.editTextspane);
         } else {
       	searchBox =(EditText) this.getActivity().findViewById(R.id.editTextdpane); 
        }
        searchBox.addTextChangedListener(new SearchTextWatcher( this));
    
  // Sorting happens before registration, so registry ids follow alphabetical order.
  Arrays.sort(formulaTitles);
    adapter = new FormulaListAdapter(this,  formulaTitles);
          // The registry is cleared first so repeated calls do not append duplicates. Ids are
          // 1-based strings: the first sorted title gets "1", and with 29 titles the last gets
          // "29".
          FormulaRegistry.clearAll();
          for (int i=1; i<=formulaTitles.length; i++) {
          FormulaRegistry.register(new FormulaItem(""+i, formulaTitles[i-1]));
          }
          // Replaces the adapter set in onCreate, which was built before the registry was filled
          // here.
          setListAdapter(adapter);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Activities containing this fragment must implement its callbacks.
        if (!(activity instanceof StringCallback)) {
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }
        callbacks = (StringCallback) activity;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // At this point FormulaRegistry.items may still be empty; onActivityCreated fills it and
        // sets the real adapter.
        super.onCreate(savedInstanceState);
        // NOTE: if you change the list contents dynamically (e.g. loading
        // items from a database), define a CursorAdapter or otherwise use
        // notifyDataSetChanged() on your adapter to keep the ListView in sync.

        setListAdapter(new ArrayAdapter<FormulaItem>(getActivity(),  android.R.layout.simple_list_item_activated_1,
                android.R.id.text1, FormulaRegistry.items));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Reset the active callbacks interface to the dummy implementation.
        callbacks = defaultCallbacks;
    }
    @Override
    public void onListItemClick(ListView listView, View view, int position,  long id) {
        super.onListItemClick(listView, view, position, id);
        // Notify the active callbacks interface (the activity, if the fragment is attached to one) that an item has been selected.
        FormulaItem item = (FormulaItem)FormulaRegistry.items.get(position);
        callbacks.onResult(item.title);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved when no row is activated, so restore finds no key and leaves the
        // selection alone.
        if (activatedPosition != ListView.INVALID_POSITION) {
            // Serialize and persist the activated item position.
            outState.putInt(STATE_ACTIVATED_POSITION, activatedPosition);
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restore the previously serialized activated item position.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ACTIVATED_POSITION)) {
            activatePosition(savedInstanceState.getInt(STATE_ACTIVATED_POSITION));
        }
    }
}
