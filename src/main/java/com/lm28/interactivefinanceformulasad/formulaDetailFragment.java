package com.lm28.interactivefinanceformulasad;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lm28.interactivefinanceformulasad.formulas.FormulaItem;
import com.lm28.interactivefinanceformulasad.formulas.FormulaRegistry;

/**
 * A fragment representing a single Formula detail screen.
 * This fragment is either contained in a {@link formulaListActivity}
 * in two-pane mode or a {@link formulaDetailActivity}.
 */
public class formulaDetailFragment extends Fragment {
    /**
     * The fragment argument representing the item ID that this fragment
     * represents.
     */
    public static final String ARG_ITEM_ID = "item_id";
    /**
     * The content this fragment is presenting.
     */
    private FormulaItem item;
    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public formulaDetailFragment() {
    }
    /**
     * Requires arguments to have been set. getArguments() returns null otherwise. An id not
     * present in the registry leaves item null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
  
        if (getArguments().containsKey(ARG_ITEM_ID)) {
        	item = (FormulaItem) FormulaRegistry.itemsById.get(getArguments().getString(ARG_ITEM_ID));
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_formula_detail,container, false);
        // With no item the layout's own text is kept, so a missing or unknown id shows an empty
        // detail view rather than failing.
        if (item  != null) {
         ((TextView) rootView.findViewById(R.id.formula_detail)).setText(item.title);
        }
    
        return rootView;
    }
}
