/*
 * Lets the user solve FV = PV × (1 + n × r / 365) for whichever one of four quantities is left
 * blank, with n counted in days and r an annual percentage. onCreate builds the four ColoneFin
 * columns once and gives each value view a fixed id. onCreateView lays out the title, the equation
 * row with operator labels between the columns, the Reset and Solve buttons, a legend and an ad,
 * then finds the value views by those ids to attach one click listener per field. solve reads the
 * four values, requires exactly one empty field and writes the computed value into it. The columns
 * outlive each view, so onDestroyView detaches them and empties colones before the next
 * onCreateView refills it.
 */
package com.lm28.interactivefinanceformulasad;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.LinkedList;

public class FutureValueWithSimpleInterestInDaysBase365Days extends Fragment{

    
 /**
  * minLayoutWidth is the minimum width of the title, hint, button and content layouts;
  * minLayoutHeight is used only as the content layout's minimum height.
  */
 int minLayoutWidth = 400;
 int minLayoutHeight = 800;
 
  private LinearLayout.LayoutParams layoutParams;
  private int marginTop = 0;
  private int marginLeft = 0;
  /**
   * Raw list of the four columns in the order FV, PV, n, r. onCreateView fills it and
   * onDestroyView empties it, so it holds entries only while a view exists.
   */
  private LinkedList colones = new LinkedList();
  ScrollView scrollView;
  TextView resultView;
  
    /**
     * The four columns are created once in onCreate and reused by every view this fragment builds;
     * their value views carry the ids 11, 111, 1111 and 11111.
     */
    ColoneFin fvColone;
  private OperationPhy equalsOperator;
  ColoneFin pvColone;
  private OperationPhy growthOperator;
  ColoneFin nColone;
  private OperationPhy multiplyOperator;
  ColoneFin rColone;
  private OperationPhy divideOperator;
  private LinearLayout contentLayout;
  
  //advertisment
private AdView adView;
  
  private FragmentActivity fragmentActivity;
  /**
   * Host activity cast to ValueConsumer in onAttach; package-private, so other classes in the
   * package can reach it through the fragment.
   */
  ValueConsumer listener ;

  
  /**
   * Looks the four value views up by the ids set in onCreate, so v must already contain the
   * columns; a missing id yields null and setOnClickListener then throws NullPointerException.
   * Each field listener is handed this fragment, and v is finally set to fill its parent's width
   * and wrap its height.
   */
  void attachClickListeners(ViewGroup v){
         TextView fv=(TextView)v.findViewById(11);
         TextView pv=(TextView)v.findViewById(111);
         TextView n=(TextView)v.findViewById(1111);
               TextView r=(TextView)v.findViewById(11111);
    
      
             fv.setOnClickListener(new SimpleInterest365DaysFirstFieldListener(this));
             pv.setOnClickListener(new SimpleInterest365DaysSecondFieldListener(this));
             n.setOnClickListener(new SimpleInterest365DaysThirdFieldListener(this));
             r.setOnClickListener(new SimpleInterest365DaysFourthFieldListener(this));
             
         
             v.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        }
       
    

  @Override
  public void onAttach(Activity activity) {
    
      super.onAttach(activity);
    
      try{
         // The cast goes through getActivity() rather than the activity argument; a host that is
         // not a ValueConsumer fails attachment with a new ClassCastException naming that
         // activity.
         listener = ((ValueConsumer) (this.getActivity()));
      }
      catch(ClassCastException e){
          throw new ClassCastException(activity.toString() + " must implement onButtonPressed");
    
      }
  }
    
  @Override
  public void onCreate(Bundle savedInstanceState) {
    
      super.onCreate(savedInstanceState);
      
      
      // Columns are built here rather than in onCreateView, so the same column objects, and the
      // value views inside them, are reused whenever the view is rebuilt.
      fvColone = new ColoneFin(getActivity());
      // These ids are what attachClickListeners searches for; they must stay distinct from any
      // other id in the view tree or findViewById may return the wrong view.
      fvColone.valueView.setId(11);
      
      pvColone = new ColoneFin(getActivity());
      pvColone.valueView.setId(111);
      
      nColone= new ColoneFin(getActivity());
      nColone.valueView.setId(1111);
      
      rColone= new ColoneFin(getActivity());
      rColone.valueView.setId(11111);
      
      
      
  }
  
  /**
   * Counts the entries at indexes 0 to 3 of colones whose value text is non-empty and returns true
   * only when exactly three are filled. colones holds entries only between onCreateView and
   * onDestroyView, so a call with no view throws IndexOutOfBoundsException. Text made only of
   * spaces still counts as filled.
   */
  public boolean isExactlyOneEmpty(){
      int counter=0;
      
      for(int i=0;i<4;i++){
        if(((ColoneFin)(colones.get(i))).valueView.getText().toString().length()!=0){
           counter++;    
        }
         
      }
      return counter==3;
  }
  
  
  /**
   * All four values are read before the emptiness check, including the blank one; when the check
   * fails a toast is shown and no column changes.
   */
  public void solve(){
      double FV=fvColone.getVariable();
      double PV=pvColone.getVariable();
      double n=nColone.getVariable();
      double r=rColone.getVariable();
      
      // The four text checks below test the same text as isExactlyOneEmpty, so only the branch for
      // the blank field is expected to run.
      if(isExactlyOneEmpty()){
          
      if(fvColone.valueView.getText().toString().length()==0){
         // Each branch keeps r strictly between 0 and 1000; 36500 is 365 days times 100, turning
         // the percentage into a fraction. Example: PV 1000, n 73, r 5 gives 73 × 5 / 36500 =
         // 0.01, so FV = 1000 × 1.01 = 1010.
         if(PV>0 && r>0 && r<1000 && n>=1){
             double result=PV*(1+(n*r)/36500);
             fvColone.setVariable(result);   
         }
         else{
           showInvalidInput();  
         }
      }
      if(pvColone.valueView.getText().toString().length()==0){
         // Inverse of the FV formula: FV 1010, r 5, n 73 gives 1010 / (1 + 365 / 36500) = 1010 /
         // 1.01 = 1000.
         if(FV>0 && r>0 && r<1000 && n>= 1){
            double result = FV/(1+(r*n/36500));
            pvColone.setVariable(result);   
         }
         else{
           showInvalidInput();  
         }
      }
      if(nColone.valueView.getText().toString().length()==0){
         // FV must exceed PV so the day count comes out positive. Example: FV 1010, PV 1000, r 5
         // gives (1.01 − 1) × 36500 / 5 = 73 days; the result need not be a whole number.
         if(PV>0 && FV>PV && r>0 && r<1000){
             double result= (FV/PV-1)*36500/r;
             nColone.setVariable(result);  
         }
         else{
           showInvalidInput();  
         }
      }
      if(rColone.valueView.getText().toString().length()==0){
         // Same rearrangement divided by n instead of r: (1010 / 1000 − 1) × 36500 / 73 = 5
         // percent. FV > PV keeps the rate positive.
         if(PV>0 && FV>PV && n>=1){
            double result=(FV/PV-1)*36500/n;
            rColone.setVariable(result);  
         }
         else{
           showInvalidInput();  
         }
      }
          
      }
      else Toast.makeText(getActivity(),"Please leave one empty variable!",Toast.LENGTH_SHORT).show();
  }
  public void resetColones(){
      fvColone.clearVariable();
      pvColone.clearVariable();
      nColone.clearVariable();
      rColone.clearVariable();
      
     
  }
  
  /**
   * Shared by all four solve branches whenever a bound on PV, FV, n or r fails; the blank field is
   * then left as it was.
   */
  public void showInvalidInput(){
      Toast.makeText(getActivity(),"Please check the variables!",Toast.LENGTH_SHORT).show(); 
  }
    
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
  {
         
      
      // A fresh view tree is built on every call; only the four columns carry over from onCreate.
      scrollView=new ScrollView(getActivity());
      fragmentActivity=super.getActivity();
      // Forces landscape each time the view is created, so the wide equation row has room.
      getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
   
      layoutParams.setMargins(marginLeft, marginTop, 0, 0);
      TextView explainTitle=new TextView(getActivity());
      explainTitle.setGravity(Gravity.CENTER_HORIZONTAL);
      TextView explainHint= new TextView(getActivity());
      explainHint.setText("Touch the variables to change their values(scroll for small screens).");
      explainHint.setTextSize((float)15);
      explainTitle.setTextSize((float)20);
      explainTitle.setText("FUTURE VALUE WITH SIMPLE INTEREST IN DAYS (BASE 365 DAYS) ");
      explainTitle.setClickable(false);
      LinearLayout explainTitleLayout =  new LinearLayout(getActivity());
      explainTitleLayout.setOrientation(LinearLayout.HORIZONTAL);
      explainTitleLayout.setMinimumWidth(minLayoutWidth);
      explainTitleLayout.setGravity(Gravity.CENTER_HORIZONTAL);
      explainTitleLayout.addView(explainTitle);
      LinearLayout explainHintLayout= new LinearLayout(getActivity());
      explainHintLayout.setMinimumWidth(minLayoutWidth);
      explainHintLayout.setGravity(Gravity.CENTER_HORIZONTAL);
      explainHintLayout.addView(explainHint);
      
      
    //calculation buttons
      Button reset =new Button(getActivity());
      Button calculate= new Button(getActivity());
      
      reset.setText("Reset");
      calculate.setText("Solve");
      
      LinearLayout buttonsLayout=new LinearLayout(getActivity());
      buttonsLayout.setMinimumWidth(minLayoutWidth);
      buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);
      buttonsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
      buttonsLayout.addView(reset);
      buttonsLayout.addView(calculate);
      
      
      
      LinearLayout textContainer= new LinearLayout(getActivity());
      HorizontalScrollView  textScrollContainer= new HorizontalScrollView(getActivity());
      
      textScrollContainer.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
      textScrollContainer.addView(textContainer);
      
      textContainer.setGravity(Gravity.CENTER_HORIZONTAL);
      resultView = new TextView(getActivity());
      resultView.setBackgroundColor(Color.rgb(255, 210, 179));
      // Fixed at 1200 pixels wide; the HorizontalScrollView around it lets narrower screens scroll
      // to the rest of the legend.
      resultView.setMinimumWidth(1200);
      resultView.setMaxWidth(1200);
      textContainer.addView(resultView);
      
      
      reset.setOnClickListener(new SimpleInterest365DaysClearListener(this));
      calculate.setOnClickListener(new SimpleInterest365DaysComputeListener(this));
      
      contentLayout = new LinearLayout(getActivity());
      contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
      contentLayout.setBackgroundColor(Color.rgb(200, 200, 200));
      contentLayout.setOrientation(LinearLayout.VERTICAL);
      contentLayout.setMinimumWidth(minLayoutWidth);
      contentLayout.setMinimumHeight(minLayoutHeight);
      
      
      
      
      
//equation linear layout
      HorizontalScrollView equationView=new HorizontalScrollView(getActivity());
      // The equation row scrolls sideways so the five labels and four columns stay on one line on
      // narrow screens.
      equationView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
      
      LinearLayout equation= new LinearLayout(getActivity());
      
      equationView.addView(equation);
      equation.setGravity(Gravity.CENTER_HORIZONTAL);
      
      
      //1
      
      colones.add(fvColone);
      // Each onCreateView adds exactly four columns to colones, the count isExactlyOneEmpty reads
      // by index.
      fvColone.setName("FV");
      fvColone.setUnite("currency");
      equation.addView(fvColone);
      
      fvColone.setColoneBackgroundColor(Color.rgb(100, 125, 250));
      
      //equals
      
      
      equalsOperator=new OperationPhy(getActivity());
      // Operator labels only display the formula FV = PV *(1+ n * r /365); solve never reads them.
      equalsOperator.setName("=");
      equation.addView(equalsOperator);
      
      //2
      
      
      
      colones.add(pvColone);
      pvColone.setName("PV");
      pvColone.setUnite("currency");
      equation.addView(pvColone);
      pvColone.setColoneBackgroundColor(Color.rgb(255,255,151));
      
      //* 
      
      growthOperator=new OperationPhy(getActivity());
      growthOperator.setName("*(1+");
      equation.addView(growthOperator);
      
      //3
      
      
      colones.add(nColone);
      nColone.setName("n");
      nColone.setUnite("days");
      equation.addView(nColone);
      nColone.setColoneBackgroundColor(Color.rgb(144, 238, 144));
      
      
      //*
      
      multiplyOperator=new OperationPhy(getActivity());
      multiplyOperator.setName("*");
      equation.addView(multiplyOperator);
      
      //4
      
      
      colones.add(rColone);
      rColone.setName("r");
      rColone.setUnite("%");
      equation.addView(rColone);
      rColone.setColoneBackgroundColor(Color.rgb(100, 125, 250));
      
      //divided
      
      divideOperator= new OperationPhy(getActivity());
      divideOperator.setName("/365)");
      equation.addView(divideOperator);
      
      resultView.setTextSize((float)18);
      resultView.setText("FV:Future value  PV:Present value  n:Number of days  r:Nominal annual interest rate");
      
      
      
     
      
      contentLayout.addView(explainTitleLayout);
      contentLayout.addView(explainHintLayout);
      contentLayout.addView(equationView);
      contentLayout.addView(buttonsLayout);
      contentLayout.addView(textScrollContainer);
      
//advertisment testing
      LayoutInflater inflater2 = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // Inflating with a null root builds the ad layout without a parent; it is then appended as
      // the last row below the legend.
      LinearLayout l = (LinearLayout)inflater2.inflate(R.layout.admob_layout, null);
      contentLayout.addView(l);
      
    // Look up the AdView as a resource and load a request.
    this.adView = (AdView)l.findViewById(R.id.adView);
    // The request marks the emulator and one named device as test devices; admob_layout must
    // contain R.id.adView or loadAd throws NullPointerException.
    AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .addTestDevice("TEST_DEVICE_ID")
        .build();
    this.adView.loadAd(adRequest);
//advertisment testing      
      
      
      scrollView.addView(contentLayout);
      
      // Runs only after contentLayout is inside scrollView, because the id lookup searches
      // scrollView's descendants.
      attachClickListeners(scrollView);
      
    
      return scrollView;
    }
  
  @Override
  public void onDestroyView() {
      // The columns built in onCreate outlive this view: they leave its rows here, and
      // onCreateView adds them to colones again.
      for (Object column : colones)
          ((ViewGroup) ((View) column).getParent()).removeView((View) column);
      // Emptying the list means the next onCreateView leaves it with four entries again, matching
      // the indexes 0 to 3 that isExactlyOneEmpty reads.
      colones.clear();
      super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    // Destroy the AdView.
    if (this.adView != null) {
      // adView is assigned only in onCreateView, so it stays null if no view was ever created;
      // this check and those in onPause and onResume guard that case.
      this.adView.destroy();
    }
    super.onDestroy();
  }
  
  @Override
  public void onPause() {
    if (this.adView != null) {
      this.adView.pause();
    }
    super.onPause();
  }
  
  @Override
  public void onResume() {
    // The ad resumes after super.onResume, mirroring onPause, which pauses it before
    // super.onPause.
    super.onResume();
    if (this.adView != null) {
      this.adView.resume();
    }
  }
  
  
    
}
