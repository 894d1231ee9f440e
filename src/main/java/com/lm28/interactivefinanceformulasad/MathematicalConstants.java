/*
 * Shows a scrollable table of mathematical constants in landscape. Each constant gets a ColoneFin
 * cell in a horizontally scrolling row, a legend below explains each symbol, and an ad banner sits
 * at the bottom. onCreate builds the 39 cells once and gives each cell's valueView a numeric id.
 * onCreateView names, colours and fills the cells, stacks every section under one ScrollView, then
 * setClickListeners finds each valueView by that same id and attaches a listener holding this
 * fragment, so the ids in both methods must stay in step. The cells outlive each view:
 * onDestroyView detaches them and empties cells before the next onCreateView adds them again,
 * while the AdView follows the fragment's pause, resume and destroy callbacks.
 */
package com.lm28.interactivefinanceformulasad;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.LinkedList;

/**
 * Runs on the support-library Fragment, so getActivity() returns a FragmentActivity, and it
 * requires a host activity that implements ValueConsumer (checked in onAttach).
 */
public class MathematicalConstants extends Fragment {

    /**
     * Vertical grey column that holds every section of the screen. It is the only child of
     * scrollView because a ScrollView accepts just one direct child, so the title, hint, cell row,
     * spacer, legend and ad layout are all stacked here instead.
     */
    private LinearLayout          constantsContainer;
    /**
     * Raw list of the cells currently placed in the row. onCreateView adds each cell here at the
     * same moment it adds it to the row, and onDestroyView walks this list to detach them and then
     * clears it. So while a view exists the list and the row hold the same 39 cells, and
     * afterwards the list holds none.
     */
    private LinkedList            cells            = new LinkedList();

    /**
     * Null until onCreateView finds it in the inflated ad layout; onPause, onResume and onDestroy
     * test for null so they do nothing if no view was ever built.
     */
    private AdView adView;
    /**
     * Both margins stay 0 and are read only when layoutParams is built, so those params carry no
     * offset.
     */
    private int                   topMargin        = 0;
    private int                   leftMargin       = 0;
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Legend text shown under the cells; a new one is built on every onCreateView, fixed at 1200
     * pixels wide inside its own horizontal scroller.
     */
    TextView                      descriptionView;

    /**
     * Each cell field below is created once in onCreate and reused across view re-creations. Its
     * valueView id is what setClickListeners looks up, so a cell's id must match in both methods.
     */
    ColoneFin piCell;
    ColoneFin eCell;
    ColoneFin alladiGrinsteadCell;
    ColoneFin alphaCell;
    ColoneFin brunTwinPrimesCell;
    ColoneFin brunQuadrupletsCell;
    ColoneFin bernsteinCell;
    ColoneFin backhouseCell;
    ColoneFin twinprimeCell;
    ColoneFin cahenCell;
    ColoneFin mrbCell;
    ColoneFin feigenbaumCell;
    ColoneFin erdosBorweinCell;
    ColoneFin fransenRobinsonCell;
    ColoneFin eulerMascheroniCell;
    ColoneFin khinchinCell;
    ColoneFin catalanCell;
    ColoneFin landauRamanujanCell;
    ColoneFin sierpinskiCell;
    ColoneFin viswanathCell;
    ColoneFin lengyelCell;
    ColoneFin conwayCell;
    ColoneFin golombCell;
    ColoneFin gkwCell;
    ColoneFin laplaceCell;
    ColoneFin levyCell;
    ColoneFin lSICell;
    ColoneFin meisselMertensCell;
    ColoneFin ramanujanSoldnerCell;
    ColoneFin nivenCell;
    ColoneFin omegaCell;
    ColoneFin universalParabolicCell;
    ColoneFin goldenRatioCell;
    ColoneFin porterCell;
    ColoneFin reciproqueFibonacciCell;
    ColoneFin plasticNumberCell;
    ColoneFin hafnerSarnaksCell;
    ColoneFin millCell;
    ColoneFin aperyCell;

    /**
     * Pixel minimums for the title, hint and spacer rows and for constantsContainer; the 800-pixel
     * height keeps the grey column at least that tall even when its content is shorter.
     */
    int minWidth = 400;
    int minHeight = 800;

    /**
     * Host activity cast in onAttach; it is set once attachment succeeds.
     */
    ValueConsumer listener;

    /**
     * Root view returned by onCreateView; a new one is built on every call.
     */
    ScrollView scrollView;
    private FragmentActivity activity;

    /**
     * Looks up each valueView by the id onCreate gave it and attaches a separate listener, each
     * built with this fragment. findViewById only searches viewGroup and its descendants, so this
     * must run after the cells are in the tree. An id with no matching view yields null, and the
     * setOnClickListener call that follows then throws NullPointerException. The largest id,
     * 1111111111, is still below Integer.MAX_VALUE (2147483647); one more digit would no longer
     * compile as an int literal.
     */
    void setClickListeners(ViewGroup viewGroup) {
        TextView button = (TextView)viewGroup.findViewById(1111);
        button.setOnClickListener(new MathConstantsPiClick(this));
        button = (TextView)viewGroup.findViewById(11111);
        button.setOnClickListener(new ConstantKeyJListener(this));
        button = (TextView)viewGroup.findViewById(111111);
        button.setOnClickListener(new ConstantKeykListener(this));
        button = (TextView)viewGroup.findViewById(1111111);
        button.setOnClickListener(new ConstantKeylListener(this));
        button = (TextView)viewGroup.findViewById(11111111);
        button.setOnClickListener(new ConstantKeymListener(this));
        button = (TextView)viewGroup.findViewById(111111111);
        button.setOnClickListener(new ConstantKeynListener(this));
        button = (TextView)viewGroup.findViewById(1111111111);
        button.setOnClickListener(new ConstantKeyoListener(this));
        // Ids must be distinct across the whole tree. findViewById returns the first match, so
        // with a repeated id the first cell would have its listener replaced and the other cell
        // would get none.
        button = (TextView)viewGroup.findViewById(22);
        button.setOnClickListener(new ConstantKeyPCapListener(this));
        button = (TextView)viewGroup.findViewById(222);
        button.setOnClickListener(new ConstantKeyQCapListener(this));
        button = (TextView)viewGroup.findViewById(2222);
        button.setOnClickListener(new MathConstantsCahenClick(this));
        button = (TextView)viewGroup.findViewById(22222);
        button.setOnClickListener(new MathConstantsMrbClick(this));
        button = (TextView)viewGroup.findViewById(222222);
        button.setOnClickListener(new ConstantKeyTListener(this));
        button = (TextView)viewGroup.findViewById(2222222);
        button.setOnClickListener(new ConstantKeyUListener(this));
        button = (TextView)viewGroup.findViewById(22222222);
        button.setOnClickListener(new ConstantKeyVListener(this));
        button = (TextView)viewGroup.findViewById(222222222);
        button.setOnClickListener(new ConstantKeyWListener(this));
        button = (TextView)viewGroup.findViewById(33);
        button.setOnClickListener(new ConstantKeyXListener(this));
        button = (TextView)viewGroup.findViewById(333);
        button.setOnClickListener(new ConstantKeyYListener(this));
        button = (TextView)viewGroup.findViewById(3333);
        button.setOnClickListener(new ConstantKeyZListener(this));
        button = (TextView)viewGroup.findViewById(33333);
        button.setOnClickListener(new ConstantKeyAListener(this));
        button = (TextView)viewGroup.findViewById(333333);
        button.setOnClickListener(new ConstantKeyBListener(this));
        button = (TextView)viewGroup.findViewById(3333333);
        button.setOnClickListener(new ConstantKeyCListener(this));
        button = (TextView)viewGroup.findViewById(33333333);
        button.setOnClickListener(new ConstantKeyDListener(this));
        button = (TextView)viewGroup.findViewById(333333333);
        button.setOnClickListener(new ConstantKeyEListener(this));
        button = (TextView)viewGroup.findViewById(44);
        button.setOnClickListener(new ConstantKeyFListener(this));
        button = (TextView)viewGroup.findViewById(444);
        button.setOnClickListener(new ConstantKeyGListener(this));
        button = (TextView)viewGroup.findViewById(4444);
        button.setOnClickListener(new ConstantKeyHListener(this));
        button = (TextView)viewGroup.findViewById(44444);
        button.setOnClickListener(new ConstantKeyIListener(this));
        button = (TextView)viewGroup.findViewById(444444);
        button.setOnClickListener(new ConstantKeyJCapListener(this));
        button = (TextView)viewGroup.findViewById(4444444);
        button.setOnClickListener(new ConstantKeyKCapListener(this));
        button = (TextView)viewGroup.findViewById(44444444);
        button.setOnClickListener(new ConstantKeyLListener(this));
        button = (TextView)viewGroup.findViewById(444444444);
        button.setOnClickListener(new ConstantKeyMListener(this));
        // 77 is the one id outside the repeated-digit runs. It belongs to universalParabolicCell,
        // which sits between the 44… and 55… runs both here and in the row.
        button = (TextView)viewGroup.findViewById(77);
        button.setOnClickListener(new ConstantKeyNListener(this));
        button = (TextView)viewGroup.findViewById(55);
        button.setOnClickListener(new ConstantKeyOListener(this));
        button = (TextView)viewGroup.findViewById(555);
        button.setOnClickListener(new ConstantKeyPListener(this));
        button = (TextView)viewGroup.findViewById(5555);
        button.setOnClickListener(new ConstantKeyQListener(this));
        button = (TextView)viewGroup.findViewById(555555);
        button.setOnClickListener(new ConstantKeyRListener(this));
        button = (TextView)viewGroup.findViewById(5555555);
        button.setOnClickListener(new ConstantKeySListener(this));
        button = (TextView)viewGroup.findViewById(55555555);
        button.setOnClickListener(new ConstantKeyTCapListener(this));
        button = (TextView)viewGroup.findViewById(555555555);
        button.setOnClickListener(new ConstantKeyUCapListener(this));
        // Gives the root params that fill the parent's width and wrap the height of its content,
        // replacing any params it had before.
        viewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) );
    }

    /**
     * A host that does not implement ValueConsumer fails here with a ClassCastException whose
     * message starts with the activity's toString(). The cast goes through getActivity(), which
     * returns the same host passed in once super.onAttach has run.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (ValueConsumer)getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onButtonPressed");
        }
    }



    /**
     * Builds the cells once per fragment instance, not once per view, so they and their ids
     * survive onDestroyView/onCreateView cycles. getActivity() is non-null here because onAttach
     * has already run. Only the ids are set now; names, units, colours and values are applied in
     * each onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        piCell = new ColoneFin(getActivity());
        // This id is the key setClickListeners uses with findViewById; changing it here without
        // changing it there leaves the lookup returning null.
        piCell.valueView.setId(1111);
        eCell = new ColoneFin(getActivity());
        eCell.valueView.setId(11111);
        alladiGrinsteadCell = new ColoneFin(getActivity());
        alladiGrinsteadCell.valueView.setId(111111);
        alphaCell = new ColoneFin(getActivity());
        alphaCell.valueView.setId(1111111);
        brunTwinPrimesCell = new ColoneFin(getActivity());
        brunTwinPrimesCell.valueView.setId(11111111);
        brunQuadrupletsCell = new ColoneFin(getActivity());
        brunQuadrupletsCell.valueView.setId(111111111);
        bernsteinCell = new ColoneFin(getActivity());
        bernsteinCell.valueView.setId(1111111111);
        backhouseCell = new ColoneFin(getActivity());
        backhouseCell.valueView.setId(22);
        twinprimeCell = new ColoneFin(getActivity());
        twinprimeCell.valueView.setId(222);
        cahenCell = new ColoneFin(getActivity());
        cahenCell.valueView.setId(2222);
        mrbCell = new ColoneFin(getActivity());
        mrbCell.valueView.setId(22222);
        feigenbaumCell = new ColoneFin(getActivity());
        feigenbaumCell.valueView.setId(222222);
        erdosBorweinCell = new ColoneFin(getActivity());
        erdosBorweinCell.valueView.setId(2222222);
        fransenRobinsonCell = new ColoneFin(getActivity());
        fransenRobinsonCell.valueView.setId(22222222);
        eulerMascheroniCell = new ColoneFin(getActivity());
        eulerMascheroniCell.valueView.setId(222222222);
        khinchinCell = new ColoneFin(getActivity());
        khinchinCell.valueView.setId(33);
        catalanCell = new ColoneFin(getActivity());
        catalanCell.valueView.setId(333);
        landauRamanujanCell = new ColoneFin(getActivity());
        landauRamanujanCell.valueView.setId(3333);
        sierpinskiCell = new ColoneFin(getActivity());
        sierpinskiCell.valueView.setId(33333);
        viswanathCell = new ColoneFin(getActivity());
        viswanathCell.valueView.setId(333333);
        lengyelCell = new ColoneFin(getActivity());
        lengyelCell.valueView.setId(3333333);
        conwayCell = new ColoneFin(getActivity());
        conwayCell.valueView.setId(33333333);
        golombCell = new ColoneFin(getActivity());
        golombCell.valueView.setId(333333333);
        gkwCell = new ColoneFin(getActivity());
        gkwCell.valueView.setId(44);
        laplaceCell = new ColoneFin(getActivity());
        laplaceCell.valueView.setId(444);
        levyCell = new ColoneFin(getActivity());
        levyCell.valueView.setId(4444);
        lSICell = new ColoneFin(getActivity());
        lSICell.valueView.setId(44444);
        meisselMertensCell = new ColoneFin(getActivity());
        meisselMertensCell.valueView.setId(444444);
        ramanujanSoldnerCell = new ColoneFin(getActivity());
        ramanujanSoldnerCell.valueView.setId(4444444);
        nivenCell = new ColoneFin(getActivity());
        nivenCell.valueView.setId(44444444);
        omegaCell = new ColoneFin(getActivity());
        omegaCell.valueView.setId(444444444);
        universalParabolicCell = new ColoneFin(getActivity());
        universalParabolicCell.valueView.setId(77);
        goldenRatioCell = new ColoneFin(getActivity());
        goldenRatioCell.valueView.setId(55);
        porterCell = new ColoneFin(getActivity());
        porterCell.valueView.setId(555);
        reciproqueFibonacciCell = new ColoneFin(getActivity());
        reciproqueFibonacciCell.valueView.setId(5555);
        plasticNumberCell = new ColoneFin(getActivity());
        plasticNumberCell.valueView.setId(555555);
        hafnerSarnaksCell = new ColoneFin(getActivity());
        hafnerSarnaksCell.valueView.setId(5555555);
        millCell = new ColoneFin(getActivity());
        millCell.valueView.setId(55555555);
        aperyCell = new ColoneFin(getActivity());
        aperyCell.valueView.setId(555555555);
    }

    /**
     * Assembles the screen from top to bottom inside constantsContainer: title, touch hint, a
     * horizontally scrolling row of cells, an empty spacer row, a horizontally scrolling legend,
     * then the ad layout, all wrapped in a new ScrollView that is returned as this fragment's
     * view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Set up a ScrollView
        scrollView = new ScrollView(getActivity());
        activity = super.getActivity();
        // Asks the host activity to run in landscape each time this view is built.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(leftMargin, topMargin, 0, 0);
        // Initialize the TextViews

        TextView headerTitle = new TextView(getActivity());
        headerTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView headerDescription = new TextView(getActivity());
        headerDescription.setText("Touch the values to copy (scroll for small screens).");
        headerDescription.setTextSize(15);

        headerTitle.setTextSize(20);
        headerTitle.setText("MATHEMATICAL CONSTANTS");
        headerTitle.setClickable(false);

        // The title, hint and spacer rows each take the 400-pixel minimum width and centre their
        // content horizontally.
        LinearLayout layoutTitle = new LinearLayout(getActivity());
        layoutTitle.setOrientation(LinearLayout.HORIZONTAL);
        layoutTitle.setMinimumWidth(minWidth);
        layoutTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        layoutTitle.addView(headerTitle);


        LinearLayout layoutDescription = new LinearLayout(getActivity());
        layoutDescription.setMinimumWidth(minWidth);
        layoutDescription.setGravity(Gravity.CENTER_HORIZONTAL);
        layoutDescription.addView(headerDescription);


        // Holds no children; it is only placed between the cell row and the legend.
        LinearLayout spacerRow = new LinearLayout(getActivity());
        spacerRow.setMinimumWidth(minWidth);
        spacerRow.setOrientation(LinearLayout.HORIZONTAL);
        spacerRow.setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout layoutMainDescription = new LinearLayout(getActivity());

        // The legend gets its own horizontal scroller because descriptionView is fixed at 1200
        // pixels, which can be wider than the screen. A HorizontalScrollView accepts one child, so
        // the text is wrapped in layoutMainDescription first.
        HorizontalScrollView legendScrollView = new HorizontalScrollView(getActivity());
        legendScrollView.setLayoutParams(new ViewGroup.LayoutParams(
               ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        legendScrollView.addView(layoutMainDescription);

        layoutMainDescription.setGravity(Gravity.CENTER_HORIZONTAL);
        descriptionView = new TextView(getActivity());

        descriptionView.setBackgroundColor(Color.rgb(255, 210, 179));
        // Equal minimum and maximum pin the legend at exactly 1200 pixels wide; longer lines wrap
        // inside that width instead of widening the view.
        descriptionView.setMinimumWidth(1200);
        descriptionView.setMaxWidth(1200);


        layoutMainDescription.addView(descriptionView);


        // Grey vertical column for every section; it becomes the single child of scrollView near
        // the end of this method.
        constantsContainer = new LinearLayout(getActivity());
        constantsContainer.setGravity(Gravity.CENTER_HORIZONTAL);

        constantsContainer.setBackgroundColor(Color.rgb(200, 200, 200));
        constantsContainer.setOrientation(LinearLayout.VERTICAL);
        constantsContainer.setMinimumWidth(minWidth);
        constantsContainer.setMinimumHeight(minHeight);

        // The cells go into linearLayout, which is horizontal by LinearLayout's default
        // orientation, wrapped in this scroller so a row wider than the screen can be scrolled
        // sideways.
        HorizontalScrollView constantsScrollView = new HorizontalScrollView(getActivity());
        constantsScrollView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout linearLayout = new LinearLayout(getActivity());


        constantsScrollView.addView(linearLayout);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        // Each cell repeats the same steps: list it in cells, set its label, set its unit text,
        // add it to the row and colour it. Listing and adding together is what lets onDestroyView
        // find a parent for every listed cell. Backgrounds cycle in row order through green
        // (144,238,144), blue (100,125,250) and yellow (255,255,151): π green, e blue, AGConst
        // yellow, α green again, and so on to ζ, the 39th cell, which lands on yellow.
        cells.add(piCell);
        piCell.setName("π");
        piCell.setUnite("no/units");
        linearLayout.addView(piCell);
        piCell.setColoneBackgroundColor(Color.rgb(144, 238, 144));

        cells.add(eCell);
        eCell.setName("e");
        eCell.setUnite("no/units");
        linearLayout.addView(eCell);
        eCell.setColoneBackgroundColor(Color.rgb(100, 125, 250));

        cells.add(alladiGrinsteadCell);
        alladiGrinsteadCell.setName("AGConst");
        alladiGrinsteadCell.setUnite("no/units");
        linearLayout.addView(alladiGrinsteadCell);
        alladiGrinsteadCell.setColoneBackgroundColor(Color.rgb(255, 255, 151));

        cells.add(alphaCell);
        alphaCell.setName("α");
        alphaCell.setUnite("no/units");
        linearLayout.addView(alphaCell);
        alphaCell.setColoneBackgroundColor(Color.rgb(144, 238, 144));

        cells.add(brunTwinPrimesCell);
        // Labels with subscripts go through setName2 with a Spanned from Html.fromHtml, where
        // <sub><small> draws the trailing text lowered and smaller, such as B followed by a small
        // 2. Plain labels use setName with a String.
        brunTwinPrimesCell.setName2(Html.fromHtml("B<sub><small>2</small></sub>"));
        brunTwinPrimesCell.setUnite("no/units");
        linearLayout.addView(brunTwinPrimesCell);
        brunTwinPrimesCell.setColoneBackgroundColor(Color.rgb(100, 125, 250));

        cells.add(brunQuadrupletsCell);
        brunQuadrupletsCell.setName2(Html.fromHtml("B<sub><small>4</small></sub>"));
        brunQuadrupletsCell.setUnite("no/units");
        linearLayout.addView(brunQuadrupletsCell);
        brunQuadrupletsCell.setColoneBackgroundColor(Color.rgb(255, 255, 151));

        cells.add(bernsteinCell);
        bernsteinCell.setName("β");
        bernsteinCell.setUnite("no/units");
        linearLayout.addView(bernsteinCell);
        bernsteinCell.setColoneBackgroundColor(Color.rgb(144, 238, 144));

        cells.add(backhouseCell);
        backhouseCell.setName("BHConst");
        backhouseCell.setUnite("no/units");
        linearLayout.addView(backhouseCell);
        backhouseCell.setColoneBackgroundColor(Color.rgb(100, 125, 250));

        cells.add(twinprimeCell);
        twinprimeCell.setName2(Html.fromHtml("C<sub><small>2</small></sub>"));
        twinprimeCell.setUnite("no/units");
        linearLayout.addView(twinprimeCell);
        twinprimeCell.setColoneBackgroundColor(Color.rgb(255, 255, 151));

        cells.add(cahenCell);
        cahenCell.setName("CahConst");
        cahenCell.setUnite("no/units");
        linearLayout.addView(cahenCell);
        cahenCell.setColoneBackgroundColor(Color.rgb(144, 238, 144));

        cells.add(mrbCell);
        mrbCell.setName2(Html.fromHtml("C<sub><small>MRB</small></sub>"));
        mrbCell.setUnite("no/units");
        linearLayout.addView(mrbCell);
        mrbCell.setColoneBackgroundColor(Color.rgb(100, 125, 250));

        cells.add(feigenbaumCell);
        feigenbaumCell.setName("δ");
        feigenbaumCell.setUnite("no/units");
        linearLayout.addView(feigenbaumCell);
        feigenbaumCell.setColoneBackgroundColor(Color.rgb(255, 255, 151));

        cells.add(erdosBorweinCell);
        erdosBorweinCell.setName2(Html.fromHtml("E<sub><small>B</small></sub>"));
        erdosBorweinCell.setUnite("no/units");
        linearLayout.addView(erdosBorweinCell);
        erdosBorweinCell.setColoneBackgroundColor(Color.rgb(144, 238, 144));

        cells.add(fransenRobinsonCell);
        fransenRobinsonCell.setName("F");
        fransenRobinsonCell.setUnite("no/units");
        linearLayout.addView(fransenRobinsonCell);
        fransenRobinsonCell.setColoneBackgroundColor(Color.rgb(100, 125, 250));

        cells.add(eulerMascheroniCell);
        eulerMascheroniCell.setName("γ");
        eulerMascheroniCell.setUnite("no/units");
        linearLayout.addView(eulerMascheroniCell);
        eulerMascheroniCell.setColoneBackgroundColor(Color.rgb(255, 255, 151));

        cells.add(khinchinCell);
        khinchinCell.setName("K");
        khinchinCell.setUnite("no/units");
        linearLayout.addView(khinchinCell);
        khinchinCell.setColoneBackgroundColor(Color.rgb(144, 238, 144));

        cells.add(catalanCell);
        catalanCell.setName2(Html.fromHtml("K<sub><small>C</small></sub>"));
        catalanCell.setUnite("no/units");
        linearLayout.addView(catalanCell);
        catalanCell.setColoneBackgroundColor(Color.rgb(100, 125, 250));

        cells.add(landauRamanujanCell);
        landauRamanujanCell.setName2(Html.fromHtml("K<sub><small>L</small></sub>"));
        landauRamanujanCell.setUnite("no/units");
        linearLayout.addView(landauRamanujanCell);
        landauRamanujanCell.setColoneBackgroundColor(Color.rgb(255, 255, 151));

        cells.add(sierpinskiCell);
        sierpinskiCell.setName2(Html.fromHtml("K<sub><small>S</small></sub>"));
        sierpinskiCell.setUnite("no/units");
        linearLayout.addView(sierpinskiCell);
        sierpinskiCell.setColoneBackgroundColor(Color.rgb(144, 238, 144));

        cells.add(viswanathCell);
        viswanathCell.setName2(Html.fromHtml("K<sub><small>V</small></sub>"));
        viswanathCell.setUnite("no/units");
        linearLayout.addView(viswanathCell);
        viswanathCell.setColoneBackgroundColor(Color.rgb(100, 125, 250));

        cells.add(lengyelCell);
        // Λ carries no markup, so Html.fromHtml returns it as plain text in a Spanned.
        lengyelCell.setName2(Html.fromHtml("Λ"));
        lengyelCell.setUnite("no/units");
        linearLayout.addView(lengyelCell);
        lengyelCell.setColoneBackgroundColor(Color.rgb(255, 255, 151));

        cells.add(conwayCell);
        conwayCell.setName("λ");
        conwayCell.setUnite("no/units");
        linearLayout.addView(conwayCell);
        conwayCell.setColoneBackgroundColor(Color.rgb(144, 238, 144));

        cells.add(golombCell);
        golombCell.setName2(Html.fromHtml("λ<sub><small>G</small></sub>"));
        golombCell.setUnite("no/units");
        linearLayout.addView(golombCell);
        golombCell.setColoneBackgroundColor(Color.rgb(100, 125, 250));

        cells.add(gkwCell);
        gkwCell.setName2(Html.fromHtml("λ<sub><small>GKW</small></sub>"));
        gkwCell.setUnite("no/units");
        linearLayout.addView(gkwCell);
        gkwCell.setColoneBackgroundColor(Color.rgb(255, 255, 151));

        cells.add(laplaceCell);
        laplaceCell.setName("Laplace limit");
        laplaceCell.setUnite("no/units");
        linearLayout.addView(laplaceCell);
        laplaceCell.setColoneBackgroundColor(Color.rgb(144, 238, 144));

        cells.add(levyCell);
        levyCell.setName("LConst");
        levyCell.setUnite("no/units");
        linearLayout.addView(levyCell);
        levyCell.setColoneBackgroundColor(Color.rgb(100, 125, 250));

        cells.add(lSICell);
        lSICell.setName("LSIConst");
        lSICell.setUnite("no/units");
        linearLayout.addView(lSICell);
        lSICell.setColoneBackgroundColor(Color.rgb(255, 255, 151));

        cells.add(meisselMertensCell);
        meisselMertensCell.setName("M1");
        meisselMertensCell.setUnite("no/units");
        linearLayout.addView(meisselMertensCell);
        meisselMertensCell.setColoneBackgroundColor(Color.rgb(144, 238, 144));

        cells.add(ramanujanSoldnerCell);
        // &mu; is an HTML entity that Html.fromHtml turns into the μ character; &Omega;, &psi; and
        // &zeta; below work the same way.
        ramanujanSoldnerCell.setName2(Html.fromHtml("&mu;"));
        ramanujanSoldnerCell.setUnite("no/units");
        linearLayout.addView(ramanujanSoldnerCell);
        ramanujanSoldnerCell.setColoneBackgroundColor(Color.rgb(100, 125, 250));

        cells.add(nivenCell);
        nivenCell.setName("NivConst");
        nivenCell.setUnite("no/units");
        linearLayout.addView(nivenCell);
        nivenCell.setColoneBackgroundColor(Color.rgb(255, 255, 151));

        cells.add(omegaCell);
        omegaCell.setName2(Html.fromHtml("&Omega;"));
        omegaCell.setUnite("no/units");
        linearLayout.addView(omegaCell);
        omegaCell.setColoneBackgroundColor(Color.rgb(144, 238, 144));

        cells.add(universalParabolicCell);
        universalParabolicCell.setName2(Html.fromHtml("P<sub><small>2</small></sub>"));
        universalParabolicCell.setUnite("no/units");
        linearLayout.addView(universalParabolicCell);
        universalParabolicCell.setColoneBackgroundColor(Color.rgb(100, 125, 250));

        cells.add(goldenRatioCell);
        goldenRatioCell.setName("Φ");
        goldenRatioCell.setUnite("no/units");
        linearLayout.addView(goldenRatioCell);
        goldenRatioCell.setColoneBackgroundColor(Color.rgb(255, 255, 151));

        cells.add(porterCell);
        porterCell.setName("PorConst");
        porterCell.setUnite("no/units");
        linearLayout.addView(porterCell);
        porterCell.setColoneBackgroundColor(Color.rgb(144, 238, 144));

        cells.add(reciproqueFibonacciCell);
        // This cell receives both a plain name and an HTML label; every other cell gets only one
        // of the two.
        reciproqueFibonacciCell.setName("psi");
        reciproqueFibonacciCell.setName2(Html.fromHtml("&psi;"));
        reciproqueFibonacciCell.setUnite("no/units");
        linearLayout.addView(reciproqueFibonacciCell);
        reciproqueFibonacciCell.setColoneBackgroundColor(Color.rgb(100, 125, 250));

        cells.add(plasticNumberCell);
        plasticNumberCell.setName("ρ");
        plasticNumberCell.setUnite("no/units");
        linearLayout.addView(plasticNumberCell);
        plasticNumberCell.setColoneBackgroundColor(Color.rgb(255, 255, 151));

        cells.add(hafnerSarnaksCell);
        hafnerSarnaksCell.setName("σ");
        hafnerSarnaksCell.setUnite("no/units");
        linearLayout.addView(hafnerSarnaksCell);
        hafnerSarnaksCell.setColoneBackgroundColor(Color.rgb(144, 238, 144));

        cells.add(millCell);
        millCell.setName("θ");
        millCell.setUnite("no/units");
        linearLayout.addView(millCell);
        millCell.setColoneBackgroundColor(Color.rgb(100, 125, 250));

        cells.add(aperyCell);
        aperyCell.setName2(Html.fromHtml("&zeta;"));
        aperyCell.setUnite("no/units");
        linearLayout.addView(aperyCell);
        aperyCell.setColoneBackgroundColor(Color.rgb(255, 255, 151));

        // Set the constants values
        piCell.setConstant(true,Math.PI);
        // Every cell receives setConstant with true and a double. π above and e here come from
        // java.lang.Math at full double precision. The rest are decimal literals whose length runs
        // from six significant digits (0.187859) to seventeen (2.5029078750958926), so each stored
        // value is only as precise as its literal.
        eCell.setConstant(true,Math.E);
        alladiGrinsteadCell.setConstant(true,0.8093940205);
        alphaCell.setConstant(true,2.5029078750958926);
        brunTwinPrimesCell.setConstant(true,1.9021605823);
        brunQuadrupletsCell.setConstant(true,0.87058838);
        bernsteinCell.setConstant(true,0.2801694990238691);
        backhouseCell.setConstant(true,1.4560749485826896);
        twinprimeCell.setConstant(true,0.6601618158468696);
        cahenCell.setConstant(true,0.6434105463);
        mrbCell.setConstant(true,0.187859);
        feigenbaumCell.setConstant(true,4.66920160910299);
        erdosBorweinCell.setConstant(true,1.6066951524152917);
        fransenRobinsonCell.setConstant(true,2.8077702420285195);
        eulerMascheroniCell.setConstant(true,0.5772156649015329);
        khinchinCell.setConstant(true,2.6854520010653062);
        catalanCell.setConstant(true,0.915965594177219);
        landauRamanujanCell.setConstant(true,0.7642236535892206);
        sierpinskiCell.setConstant(true,2.5849817595792532);
        viswanathCell.setConstant(true,1.13198824);
        lengyelCell.setConstant(true,1.0986858055);
        conwayCell.setConstant(true,1.303577269);
        golombCell.setConstant(true,0.6243299885435508);
        gkwCell.setConstant(true,0.30366300289873266);
        laplaceCell.setConstant(true,0.6627434193491816);
        levyCell.setConstant(true,3.2758229187218113);
        lSICell.setConstant(true,1.5396007178);
        meisselMertensCell.setConstant(true,0.26149721284764277);
        ramanujanSoldnerCell.setConstant(true,1.451369234883381);
        nivenCell.setConstant(true,1.7052111401053678);
        omegaCell.setConstant(true,0.5671432904097838);
        universalParabolicCell.setConstant(true,2.295587149392638);
        goldenRatioCell.setConstant(true,1.618033988749895);
        porterCell.setConstant(true,1.4670780794);
        reciproqueFibonacciCell.setConstant(true,3.3598856662431777);
        plasticNumberCell.setConstant(true,1.324717957244746);
        hafnerSarnaksCell.setConstant(true,0.353236371854996);
        millCell.setConstant(true,1.3063778838630806);
        aperyCell.setConstant(true,1.2020569031595942);


        // setTextSize(float) takes scaled pixels (sp), as do the 15 and 20 used for the hint and
        // title.
        descriptionView.setTextSize(18);

        // The legend pairs each label with its full name, one entry per <br> line, using the same
        // subscript markup and entities as the cell labels. Two lines carry two entries each
        // because no <br> separates them: λ with the λ_G entry, and Φ with PorConst.
        descriptionView.setText(Html.fromHtml("&pi;: Pi  <br>"+
                "e: Euler's number  <br>"+
                "AGConst: Alladi–Grinstead constant  <br>"+
                "α: Feigenbaum constant(alpha) <br>"+
                " B<sub><small>2</small></sub>: Brun's constant for twin primes  <br>"+
                "B<sub><small>4</small></sub>: Brun's constant for prime quadruplets  <br>"+
                "β: Bernstein's constant  <br>"+
                "BHConst: Backhouse's constant  <br>"+
                "C<sub><small>2</small></sub>: Twin prime constant  <br>"+
                "CahConst: Cahen's constant  <br>"+
                "C<sub><small>MRB</small></sub>: MRB constant  <br>"+
                "δ: Feigenbaum constant  <br>"+
                "E<sub><small>B</small></sub>: Erdős–Borwein constant  <br>"+
                "F: Fransén–Robinson constant  <br>"+
                "γ: Euler–Mascheroni constant  <br>"+
                "K: Khinchin's constant  <br>"+
                "K<sub><small>C</small></sub>: Catalan's constant  <br>"+
                "K<sub><small>L</small></sub>: Landau–Ramanujan constant  <br>"+
                "K<sub><small>S</small></sub>: Sierpiński's constant  <br>"+
                "K<sub><small>V</small></sub>: Viswanath's constant  <br>"+
                "Λ: Lengyel's constant  <br>"+
                "λ: Conway's constant  λ<sub><small>G</small></sub>: Golomb–Dickman constant  <br>"+
                "λ<sub><small>GKW</small></sub>: Gauss–Kuzmin–Wirsing constant  <br>"+
                "LapLimit: Laplace limit  <br>"+
                "LConst: Lévy's constant  <br>"+
                "LSIConst: Lieb's square ice constant  <br>"+
                "M<sub><small>1</small></sub>: Meissel–Mertens constant  <br>"+
                "&mu;: Ramanujan–Soldner constant  <br>"+
                "NivConst: Niven's constant <br>"+
                "&Omega;: Omega constant  <br>"+
                "P<sub><small>2</small></sub>: Universal parabolic constant  <br>"+
                "Φ: Golden ratio  PorConst: Porter's constant  <br>"+
                "&psi;: Reciprocal Fibonacci constant  <br>"+
                "ρ: Plastic constant <br>"+
                "&sigma;: Hafner–Sarnak–McCurley constant  <br>"+
                "θ: Mills' constant  <br>"+
                "&zeta;: Apéry's constant"));

        // The order of these addView calls is the vertical order on screen: title, hint, cell row,
        // spacer, legend; the ad layout is appended after them.
        constantsContainer.addView(layoutTitle);
        constantsContainer.addView(layoutDescription);
        constantsContainer.addView(constantsScrollView);
        constantsContainer.addView(spacerRow);
        constantsContainer.addView(legendScrollView);

        // The ad layout is inflated with a null root, so the inflater does not attach it and does
        // not apply its root's XML layout parameters; addView then gives it default LinearLayout
        // params.
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout linearLayout2 = (LinearLayout)layoutInflaterAndroid.inflate(R.layout.admob_layout, null);
        linearLayout2.setGravity(Gravity.CENTER_HORIZONTAL);
        constantsContainer.addView(linearLayout2);
        // R.id.adView must exist inside the inflated layout, because loadAd is called on the
        // result directly below without a null check.
        adView = (AdView) linearLayout2.findViewById(R.id.adView);

        // Passed to addTestDevice below, alongside the emulator constant.
        String deviceId = "TEST_DEVICE_ID";

        // Create an AdRequest with the emulator and a test device
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Marks requests from the emulator and from the device named by deviceId as test requests.
        // The built AdRequest is used once, for the loadAd call below.
        adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        adRequestBuilder.addTestDevice(deviceId);
        AdRequest adRequest = adRequestBuilder.build();

        // Load an ad
        adView.loadAd(adRequest);

        scrollView.addView(constantsContainer);
        // constantsContainer has to be inside scrollView before this call, because every
        // findViewById in setClickListeners starts its search from scrollView.
        setClickListeners(scrollView);

        return scrollView;
    }

    @Override
    public void onDestroyView() {
        // The cells built in onCreate outlive this view: they leave its row here, and
        // onCreateView adds them to cells again.
        for (Object cell : cells)
            ((ViewGroup) ((View) cell).getParent()).removeView((View) cell);
        // Each element is cast because cells is a raw list. getParent is non-null for every listed
        // cell, since onCreateView adds a cell to the row as it lists it. Detaching matters
        // because addView throws IllegalStateException for a child that still has a parent.
        // Clearing afterwards keeps the next onCreateView from listing each cell twice.
        cells.clear();
        super.onDestroyView();
    }

    /**
     * Runs after onDestroyView, when adView still refers to the banner of the last view built, so
     * that banner is released here.
     */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the ad before the superclass pause, and onResume resumes it only after
     * super.onResume, so the two calls mirror each other around the fragment's resumed state.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
