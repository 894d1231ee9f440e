package com.lm28.interactivefinanceformulasad;

import android.view.View;

import com.androidplot.xy.SimpleXYSeries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Handles every button on the StatsOneVar screen. It reads and writes the screen's fields
 * directly, keyed by view id.
 */
class StatsOneVarClickListener implements View.OnClickListener {

	final StatsOneVar screen;

	StatsOneVarClickListener(StatsOneVar screen){
		this.screen=screen;
	}
	

	@Override
	public void onClick(View v) {
		 
		switch (v.getId()) {  
		
		case R.id.toggleButton1:
			screen.resultText.setText("");
			screen.plot.setVisibility(View.INVISIBLE);
		// Choosing a series unchecks the other three toggles, so only one series is edited at a
		// time.
		if(screen.toggleA.isChecked()){
			//Deselect other series
			screen.resultText.setText("");
			screen.toggleB.setChecked(false);
			screen.toggleC.setChecked(false);
			screen.toggleM.setChecked(false);
			screen.firstSpinner.setEnabled(true);
			screen.secondSpinner.setEnabled(true);
			//Remove the series layouts
			screen.seriesLayout.removeAllViews();
			
			// Counts of 0, 1 or 2 are treated as no data. The spinners stay editable at position
			// 0, so new indices can be chosen.
			if(screen.countA==0||screen.countA==1||screen.countA==2){
				screen.firstSpinner.setEnabled(true);
				screen.secondSpinner.setEnabled(true);
				screen.firstSpinner.setSelection(0);
				screen.secondSpinner.setSelection(0);
				
		}else{
			screen.addSeriesViews("A");
			// +1 skips position 0, which is the reset position used for an empty series.
			screen.firstSpinner.setSelection(screen.tensIndexA+1);
			screen.secondSpinner.setSelection(screen.unitsIndexA+1);
			// The spinners are locked while a populated series is shown, so the indices it was
			// built from stay fixed.
			screen.firstSpinner.setEnabled(false);
			screen.secondSpinner.setEnabled(false);
		}
			}else{
			//Keep toggle selected
			screen.toggleA.setChecked(true);
				screen.plot.setVisibility(View.INVISIBLE);
			}
			break;
			
		case R.id.toggleButton2:
			screen.resultText.setText("");
			screen.plot.setVisibility(View.INVISIBLE);
		if(screen.toggleB.isChecked()){
			//Deselect other series
			screen.toggleA.setChecked(false);
			screen.toggleC.setChecked(false);
			screen.toggleM.setChecked(false);
			//Remove the series layouts
			screen.seriesLayout.removeAllViews();
			screen.firstSpinner.setEnabled(true);
			screen.secondSpinner.setEnabled(true);
			// Same rule as series A: counts below 3 leave the spinners at 0 and editable.
			if(screen.countB==0||screen.countB==1||screen.countB==2){
				screen.firstSpinner.setSelection(0);
				screen.secondSpinner.setSelection(0);
				screen.firstSpinner.setEnabled(true);
				screen.secondSpinner.setEnabled(true);
		}else{
			screen.addSeriesViews("B");
			// Same +1 restore of the spinner positions as series A.
			screen.firstSpinner.setSelection(screen.tensIndexB+1);
			screen.secondSpinner.setSelection(screen.unitsIndexB+1);
			screen.firstSpinner.setEnabled(false);
			screen.secondSpinner.setEnabled(false);
		}
		}else{
			//Keep toggle selected
			screen.toggleB.setChecked(true);
		}
			break;
			
		case R.id.toggleButton3:
			screen.resultText.setText("");
			screen.plot.setVisibility(View.INVISIBLE);
		if(screen.toggleC.isChecked()){
			//Deselect other series
			screen.toggleB.setChecked(false);
			screen.toggleA.setChecked(false);
			screen.toggleM.setChecked(false);
			screen.firstSpinner.setEnabled(true);
			screen.secondSpinner.setEnabled(true);
			//Remove the series layouts
			screen.seriesLayout.removeAllViews();
			
			// Same rule as series A: counts below 3 leave the spinners at 0 and editable.
			if(screen.countC==0||screen.countC==1||screen.countC==2){
				screen.firstSpinner.setSelection(0);
				screen.secondSpinner.setSelection(0);
				screen.firstSpinner.setEnabled(true);
				screen.secondSpinner.setEnabled(true);
		}else{
			screen.addSeriesViews("C");
			// Same +1 restore of the spinner positions as series A.
			screen.firstSpinner.setSelection(screen.tensIndexC+1);
			screen.secondSpinner.setSelection(screen.unitsIndexC+1);
			screen.firstSpinner.setEnabled(false);
			screen.secondSpinner.setEnabled(false);
			
		}
		}else{
			//Keep toggle selected
			screen.toggleC.setChecked(true);
		}
			break;
			
		case R.id.toggleButton4:
			screen.resultText.setText("");
			screen.plot.setVisibility(View.INVISIBLE);
			if(screen.toggleM.isChecked()){
				//Deselect other series
				screen.toggleC.setChecked(false);
				screen.toggleB.setChecked(false);
				screen.toggleA.setChecked(false);
				screen.firstSpinner.setEnabled(true);
				screen.secondSpinner.setEnabled(true);
				//Remove the series layouts
				screen.seriesLayout.removeAllViews();
				
				// Same rule as series A: counts below 3 leave the spinners at 0 and editable.
				if(screen.countM==0||screen.countM==1||screen.countM==2){
					screen.firstSpinner.setSelection(0);
					screen.secondSpinner.setSelection(0);
					screen.firstSpinner.setEnabled(true);
					screen.secondSpinner.setEnabled(true);
			}else{
				screen.addSeriesViews("M");
				// Same +1 restore of the spinner positions as series A.
				screen.firstSpinner.setSelection(screen.tensIndexM+1);
				screen.secondSpinner.setSelection(screen.unitsIndexM+1);
				screen.firstSpinner.setEnabled(false);
				screen.secondSpinner.setEnabled(false);
			}
			}else{
				//Keep toggle selected
				screen.toggleM.setChecked(true);
			}
			break;
		
		// Copies series M into series B, then falls through to redraw the plot. The copy runs only
		// when M holds 3 or more entries.
		case R.id.button9:
			if(!(screen.countM==0||screen.countM==1||screen.countM==2)){
				
				screen.toggleA.setChecked(false);
				screen.toggleB.setChecked(true);
				screen.toggleM.setChecked(false);
				screen.toggleC.setChecked(false);
				//Remove the series layouts
				screen.seriesLayout.removeAllViews();
				//Clear contents of this series
				screen.clearSeries("B");
				//Copy the indices and count of the source series
				
				screen.tensIndexB=screen.tensIndexM;
				screen.unitsIndexB=screen.unitsIndexM;
				
				// The count must be set before createSeries and before the copy loop. The loop
				// reads columnsM and writes columnsB up to this count, so both arrays must hold at
				// least countM entries.
				screen.countB=screen.countM;
				//Recreate this series and copy the source series contents into it
				screen.createSeries("B");
				
				// Copies value, frequency and checked state, so the copy gives the same statistics
				// as the source.
				for(int a=0;a<screen.countB;a++){
					screen.columnsB[a].setVariable(screen.columnsM[a].getVariable());
					screen.columnsB[a].setFreq(screen.columnsM[a].getFreq());
					screen.columnsB[a].includeToggle.setChecked((screen.columnsM[a].includeToggle.isChecked()));
				}
				screen.resultText.setText("");
				//Refresh views
				screen.addSeriesViews("B");
				screen.plot.setVisibility(View.INVISIBLE);

				}
			//Falls through to redraw the plot
			
		case R.id.button10:
			screen.plot.clear();
			screen.resultText.setText("");
			// rebuild the series from the current values before adding them
			screen.updatePlotSeries();
			if(screen.seriesA!=null){
				screen.plot.addSeries(screen.seriesA, screen.lineFormatter1);
			}
			if(screen.seriesB!=null){
				screen.plot.addSeries(screen.seriesB, screen.lineFormatter2);
			}
			if(screen.seriesC!=null){
				screen.plot.addSeries(screen.seriesC, screen.lineFormatter3);

			}
			if(screen.seriesM!=null){
				screen.plot.addSeries(screen.seriesM, screen.lineFormatter4);

			}
			screen.plot.setVisibility(View.VISIBLE);

			screen.plot.redraw();
			break;
			
		// Copies M into A, like button9, but with no fall-through, so the plot stays hidden until
		// it is redrawn.
		case R.id.button8:
			if(!(screen.countM==0||screen.countM==1||screen.countM==2)){
				
				screen.toggleA.setChecked(true);
				screen.toggleB.setChecked(false);
				screen.toggleM.setChecked(false);
				screen.toggleC.setChecked(false);
				//Remove the series layouts
				screen.seriesLayout.removeAllViews();
				//Clear contents of this series
				screen.clearSeries("A");
				//Copy the indices and count of the source series
				
				screen.tensIndexA=screen.tensIndexM;
				screen.unitsIndexA=screen.unitsIndexM;
				
				screen.countA=screen.countM;
				//Recreate this series and copy the source series contents into it
				screen.createSeries("A");
				
				for(int a=0;a<screen.countA;a++){
					screen.columnsA[a].setVariable(screen.columnsM[a].getVariable());
					screen.columnsA[a].setFreq(screen.columnsM[a].getFreq());
					screen.columnsA[a].includeToggle.setChecked((screen.columnsM[a].includeToggle.isChecked()));
				}
				screen.resultText.setText("");
				//Refresh views
				screen.addSeriesViews("A");
				screen.plot.setVisibility(View.INVISIBLE);

				}
			break;
			
		// Copies A into M and selects M. It runs only when A holds 3 or more entries.
		case R.id.button5:
			if(!(screen.countA==0||screen.countA==1||screen.countA==2)){
				
			//Deselect other toggles
			screen.toggleA.setChecked(false);
			screen.toggleB.setChecked(false);
			screen.toggleM.setChecked(true);
			screen.toggleC.setChecked(false);
			//Remove the series layouts
			screen.seriesLayout.removeAllViews();
			//Clear contents of this series
			screen.clearSeries("M");
			//Copy the indices and count of the source series
			
			screen.tensIndexM=screen.tensIndexA;
			screen.unitsIndexM=screen.unitsIndexA;
			
			screen.countM=screen.countA;
			//Recreate this series and copy the source series contents into it
			screen.createSeries("M");
			
			for(int a=0;a<screen.countM;a++){
				screen.columnsM[a].setVariable(screen.columnsA[a].getVariable());
				screen.columnsM[a].setFreq(screen.columnsA[a].getFreq());
				screen.columnsM[a].includeToggle.setChecked((screen.columnsA[a].includeToggle.isChecked()));
			}
			screen.resultText.setText("");
			//Refresh views
			screen.addSeriesViews("M");
			screen.plot.setVisibility(View.INVISIBLE);

		}break;
		// Copies B into M, in the same order as button5: clear, then copy indices and count, then
		// create, then fill.
		case R.id.button6:
			if(!(screen.countB==0||screen.countB==1||screen.countB==2)){
				
				//Deselect other series
				screen.toggleA.setChecked(false);
				screen.toggleB.setChecked(false);
				screen.toggleM.setChecked(true);
				screen.toggleC.setChecked(false);
				//Remove the series layouts
				screen.seriesLayout.removeAllViews();
				
				//Clear contents of this series
				screen.clearSeries("M");
				
				screen.tensIndexM=screen.tensIndexB;
				screen.unitsIndexM=screen.unitsIndexB;
				screen.countM=screen.countB;
					screen.createSeries("M");
					for(int a=0;a<screen.countM;a++){
						screen.columnsM[a].setVariable(screen.columnsB[a].getVariable());
						screen.columnsM[a].setFreq(screen.columnsB[a].getFreq());
						screen.columnsM[a].includeToggle.setChecked((screen.columnsB[a].includeToggle.isChecked()));
					}
					screen.resultText.setText("");
					screen.addSeriesViews("M");
					screen.plot.setVisibility(View.INVISIBLE);

			}break;
			// Clears only the first checked series, in the order A, B, C, M. The spinners are
			// reset to position 0 and re-enabled. Setting the series to null keeps the button10
			// redraw from drawing it again.
			case R.id.button4:
					
						if(screen.toggleA.isChecked() ){ 
							
							screen.seriesLayout.removeAllViews();
							screen.clearSeries("A");
							screen.resultText.setText("");
							screen.firstSpinner.setSelection(0);
							screen.secondSpinner.setSelection(0);

							screen.firstSpinner.setEnabled(true);
							screen.secondSpinner.setEnabled(true);
							screen.seriesA=null;
							screen.plot.clear();
							screen.plot.setVisibility(View.INVISIBLE);

						}else if(screen.toggleB.isChecked() ){
							
							screen.seriesLayout.removeAllViews();
							screen.clearSeries("B");
							screen.resultText.setText("");
							screen.firstSpinner.setSelection(0);
							screen.secondSpinner.setSelection(0);
							screen.firstSpinner.setEnabled(true);
							screen.secondSpinner.setEnabled(true);
							screen.seriesB=null;
							screen.plot.clear();
							screen.plot.setVisibility(View.INVISIBLE);
							
						}else if(screen.toggleC.isChecked() ){ 
							screen.seriesLayout.removeAllViews();
							screen.clearSeries("C");
							screen.resultText.setText("");
							screen.firstSpinner.setSelection(0);
							screen.secondSpinner.setSelection(0);
							screen.firstSpinner.setEnabled(true);
							screen.secondSpinner.setEnabled(true);
							screen.seriesC=null;
							screen.plot.clear();
							screen.plot.setVisibility(View.INVISIBLE);
						}
					
					else if(screen.toggleM.isChecked()){
							
							screen.seriesLayout.removeAllViews();
							screen.clearSeries("M");
							screen.resultText.setText("");
						screen.firstSpinner.setSelection(0);
						screen.secondSpinner.setSelection(0);
						screen.firstSpinner.setEnabled(true);
						screen.secondSpinner.setEnabled(true);
						screen.seriesM=null;
							screen.plot.clear();
							screen.plot.setVisibility(View.INVISIBLE);

						}
					

					break;
				
			// Copies C into M, in the same order as button5.
			case R.id.button7:
				if(!(screen.countC==0||screen.countC==1||screen.countC==2)){
				screen.toggleA.setChecked(false);
				screen.toggleB.setChecked(false);
				screen.toggleM.setChecked(true);
				screen.toggleC.setChecked(false);
				//Remove the series layouts
				screen.seriesLayout.removeAllViews();
				//Clear contents of this series
				screen.clearSeries("M");
				//Copy the indices and count of the source series
				
				screen.tensIndexM=screen.tensIndexC;
				screen.unitsIndexM=screen.unitsIndexC;
				
				screen.countM=screen.countC;
				//Recreate this series and copy the source series contents into it
				screen.createSeries("M");
				
				for(int a=0;a<screen.countM;a++){
					screen.columnsM[a].setVariable(screen.columnsC[a].getVariable());
					screen.columnsM[a].setFreq(screen.columnsC[a].getFreq());
					screen.columnsM[a].includeToggle.setChecked((screen.columnsC[a].includeToggle.isChecked()));
				}
				screen.resultText.setText("");
				//Refresh views
				screen.addSeriesViews("M");
				screen.plot.setVisibility(View.INVISIBLE);

			}break;
	// Computes statistics for the selected series only, using checked columns, and replaces its
	// plot series. Series with fewer than 3 entries are skipped entirely.
	case R.id.button1:

		if(screen.toggleA.isChecked()){

			if(!(screen.countA==0||screen.countA==1||screen.countA==2)){

				//Variables we need

				double dataSum=0;
				int freqSum1=0;
				double geoMean=1;
				double stdVariance=0;
				double freqSum2=0;
				List<Double> sortedList=new ArrayList<Double>();
				List<Double> data=new ArrayList<Double>();

				String freqTable=new String("\n(data,frequency):");
				Double minValue=null;
				Double maxValue=null;
				Double median=null;

				Double mode=null;

				//Add series data
				for(int a=0;a<screen.countA;a++){
					if(screen.columnsA[a].includeToggle.isChecked()){
						// data holds one entry per checked column, ignoring frequency. It feeds
						// the plot only. The frequency-weighted sums below feed the statistics.
						data.add(screen.columnsA[a].getVariable());
						freqSum1+=screen.columnsA[a].getFreq();
						// freqTable lists every checked (value,freq) pair in column order,
						// including pairs with freq 0.
						freqTable+=" ("+screen.columnsA[a].getVariable()
								+","+screen.columnsA[a].getFreq()+") ";
						dataSum+=screen.columnsA[a].getVariable()*screen.columnsA[a].getFreq();
						geoMean*=Math.pow(screen.columnsA[a].getVariable(), screen.columnsA[a].getFreq());
						freqSum2+=Math.pow(screen.columnsA[a].getVariable(),2)*screen.columnsA[a].getFreq();
					}
				}
				// A zero total frequency skips all statistics, so the divisions by freqSum1 below
				// never see zero. That happens when nothing is checked or every checked frequency
				// is 0. The result text then stays empty, but the plot is still rebuilt from data.
				if(freqSum1!=0){
					//For median and mode we first need to sort the variables
					if(freqSum1>=3){
						for(int a=0;a<screen.countA;a++){
							if(screen.columnsA[a].includeToggle.isChecked()){
								// Each checked value is repeated freq times, so sortedList.size()
								// equals freqSum1. The median and mode loops index sortedList by
								// freqSum1 and rely on that equality.
								for(int b=0;b<screen.columnsA[a].getFreq();b++){
									sortedList.add(screen.columnsA[a].getVariable());
								}
							}
						}
						Collections.sort(sortedList);
						// Integer halving picks the median slot. With freqSum1=5 the index is 2,
						// the middle of 0..4. With freqSum1=4 the index is 2, and the median is
						// the average of items 1 and 2: for [2,2,5,9] that is (2+5)/2=3.5.
						int index=freqSum1/2;
						if(freqSum1%2==1){
							median=sortedList.get(index);}
						else{
							median=(sortedList.get(index-1)+sortedList.get(index))/2;

						}
						//Mode
						int maxCount=0; //track greatest number of repeated variables
						int counter=0;//count frequency of repeated variables
						for(int a=0;a<freqSum1;a++){
							counter=0;
							for(int b=0;b<freqSum1;b++){
								if(a!=b){
									if(sortedList.get(b).doubleValue()==
											sortedList.get(a).doubleValue()){
										counter+=1;
									}

								}

							}
							if(counter>maxCount){
								//If greater frequency, this has mode candidate value
								maxCount=counter;
								mode=sortedList.get(a);
							}
						}
					}
					// Only checked columns with a positive frequency, the values of sortedList, can
					// set the max. freqSum1 is nonzero here, so unless a frequency is negative such
					// a column exists and the result is finite.
					double maxSoFar=Double.NEGATIVE_INFINITY;
					for(int a=0;a<screen.countA;a++){
						//compare all values to the max so far
						//and keep a greater one only if it is selected
						if(screen.columnsA[a].getVariable()>maxSoFar&&screen.columnsA[a].includeToggle.isChecked()&&screen.columnsA[a].getFreq()>0){
							maxSoFar=screen.columnsA[a].getVariable();
						}
					}
					maxValue=maxSoFar;
					// Same rule as the max: only checked columns with a positive frequency count.
					double minSoFar=Double.POSITIVE_INFINITY;
					for(int a=0;a<screen.countA;a++){
						//compare all values to the min so far
						//and keep a smaller one only if it is selected
						if(screen.columnsA[a].getVariable()<minSoFar&&screen.columnsA[a].includeToggle.isChecked()&&screen.columnsA[a].getFreq()>0){
							minSoFar=screen.columnsA[a].getVariable();
						}
					}
					minValue=minSoFar;
					double mean=dataSum/freqSum1;
					// The n-th root of the product of value^freq. For 2 and 8, each with freq 1:
					// 16^(1/2)=4. A zero value gives 0. A negative product with a fractional root
					// gives NaN. A large product can overflow to infinity.
					geoMean=Math.pow(geoMean, 1/(double)freqSum1);
					// Population variance is (n*sum(x^2*f) - (sum(x*f))^2)/n^2. For values 2 and
					// 4, each with freq 1: n=2, sum=6, sumSq=20, so (40-36)/4=1 and
					// stdDeviation=1.
					stdVariance=(freqSum1*freqSum2-dataSum*dataSum)/
							((double)freqSum1*freqSum1);//default stdVariance
					double stdDeviation=Math.sqrt(stdVariance);
					// Sample variance uses the same numerator over (n-1)*n. For the example above
					// that is 4/2=2. When freqSum1 is 1 the denominator is zero.
					double sampleStdVariance=(freqSum1*freqSum2-dataSum*dataSum)/
							((freqSum1-1.0)*freqSum1);//sample stdVariance
					double sampleStdDeviation=Math.sqrt(sampleStdVariance);
					//Set the text to reflect the obtained values
					screen.resultText.setText("Number of data="+freqSum1+
							"     Mean="+mean+"     Min. value="+minValue+
							"     Max. value="+maxValue+
							"     Range="+Math.abs(maxValue-minValue)+
							"     Mode="+mode+
							"     Median="+median+
							"     Geometric mean="+geoMean+
							"     stdVariance="+stdVariance+
							"     stdDeviation="+stdDeviation+
							"     Coefficient of variation="+(stdDeviation/mean)*100+"%"+
							"     sampleStdVariance="+sampleStdVariance+
							"     sampleStdDeviation="+sampleStdDeviation+freqTable);
				}

				//Plot series
				screen.seriesA = new SimpleXYSeries(data, 
						SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "A");
				screen.plot.removeSeries(screen.seriesA);
				screen.plot.clear();
				screen.plot.addSeries(screen.seriesA, screen.lineFormatter1);
				screen.plot.setVisibility(View.VISIBLE);
				screen.plot.redraw();
			}

		}else if(screen.toggleB.isChecked()){
			// Same computation as series A, applied to series B.
			if(!(screen.countB==0||screen.countB==1||screen.countB==2)){

				//Variables we need
				double dataSum=0;
				int freqSum1=0;
				double geoMean=1;
				double stdVariance=0;
				double freqSum2=0;
				List<Double> sortedList=new ArrayList<Double>();
				List<Double> data=new ArrayList<Double>();
				String freqTable=new String("\n(data,frequency):");
				Double minValue=null;
				Double maxValue=null;
				Double median=null;
				Double mode=null;

				//Add series data
				for(int a=0;a<screen.countB;a++){
					if(screen.columnsB[a].includeToggle.isChecked()){
						data.add(screen.columnsB[a].getVariable());
						freqSum1+=screen.columnsB[a].getFreq();
						freqTable+=" ("+screen.columnsB[a].getVariable()
								+","+screen.columnsB[a].getFreq()+") ";
						dataSum+=screen.columnsB[a].getVariable()*screen.columnsB[a].getFreq();
						geoMean*=Math.pow(screen.columnsB[a].getVariable(), screen.columnsB[a].getFreq());
						freqSum2+=Math.pow(screen.columnsB[a].getVariable(),2)*screen.columnsB[a].getFreq();
					}
				}
				if(freqSum1!=0){
					//For median and mode we first need to sort the variables
					if(freqSum1>=3){
						for(int a=0;a<screen.countB;a++){
							if(screen.columnsB[a].includeToggle.isChecked()){
								for(int b=0;b<screen.columnsB[a].getFreq();b++){
									sortedList.add(screen.columnsB[a].getVariable());
								}
							}
						}
						Collections.sort(sortedList);
						// Same median index rule as series A.
						int index=freqSum1/2;
						if(freqSum1%2==1){
							median=sortedList.get(index);}
						else{
							median=(sortedList.get(index-1)+sortedList.get(index))/2;

						}
						//Mode
						int maxCount=0; //track greatest number of repeated variables
						int counter=0;//count frequency of repeated variables
						for(int a=0;a<freqSum1;a++){
							counter=0;
							for(int b=0;b<freqSum1;b++){
								if(a!=b){
									if(sortedList.get(b).doubleValue()==
											sortedList.get(a).doubleValue()){
										counter+=1;
									}

								}

							}
							if(counter>maxCount){
								//If greater frequency, this has mode candidate value
								maxCount=counter;
								mode=sortedList.get(a);
							}
						}
					}
					double maxSoFar=Double.NEGATIVE_INFINITY;
					for(int a=0;a<screen.countB;a++){
						//compare all values to the max so far
						//and keep a greater one only if it is selected
						if(screen.columnsB[a].getVariable()>maxSoFar&&screen.columnsB[a].includeToggle.isChecked()&&screen.columnsB[a].getFreq()>0){
							maxSoFar=screen.columnsB[a].getVariable();
						}
					}
					maxValue=maxSoFar;
					double minSoFar=Double.POSITIVE_INFINITY;
					for(int a=0;a<screen.countB;a++){
						//compare all values to the min so far
						//and keep a smaller one only if it is selected
						if(screen.columnsB[a].getVariable()<minSoFar&&screen.columnsB[a].includeToggle.isChecked()&&screen.columnsB[a].getFreq()>0){
							minSoFar=screen.columnsB[a].getVariable();
						}
					}
					minValue=minSoFar;
					// The division is guarded by the nonzero check on freqSum1 above.
					double mean=dataSum/freqSum1;
					geoMean=Math.pow(geoMean, 1/(double)freqSum1);
					stdVariance=(freqSum1*freqSum2-dataSum*dataSum)/
							((double)freqSum1*freqSum1);//default stdVariance
					double stdDeviation=Math.sqrt(stdVariance);
					double sampleStdVariance=(freqSum1*freqSum2-dataSum*dataSum)/
							((freqSum1-1.0)*freqSum1);//sample stdVariance
					double sampleStdDeviation=Math.sqrt(sampleStdVariance);
					//Set the text to reflect the obtained values
					screen.resultText.setText("Number of data="+freqSum1+
							"     Mean="+mean+"     Min. value="+minValue+
							"     Max. value="+maxValue+
							"     Range="+Math.abs(maxValue-minValue)+
							"     Mode="+mode+
							"     Median="+median+
							"     Geometric mean="+geoMean+
							"     stdVariance="+stdVariance+
							"     stdDeviation="+stdDeviation+
							"     Coefficient of variation="+(stdDeviation/mean)*100+"%"+
					
							"     sampleStdVariance="+sampleStdVariance+
							"     sampleStdDeviation="+sampleStdDeviation+freqTable);
				}

				//Plot series
				screen.seriesB = new SimpleXYSeries(data, 
						SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "B");
				screen.plot.removeSeries(screen.seriesB);
				screen.plot.clear();
				screen.plot.addSeries(screen.seriesB, screen.lineFormatter2);
				screen.plot.setVisibility(View.VISIBLE);
				screen.plot.redraw();
			}
		}
		else if(screen.toggleC.isChecked()){
			// Same computation as series A, applied to series C.
			if(!(screen.countC==0||screen.countC==1||screen.countC==2)){
				
				//Variables we need
				
				double dataSum=0;
				int freqSum1=0;
				double geoMean=1;
				double stdVariance=0;
				double freqSum2=0;
				List<Double> sortedList=new ArrayList<Double>();
				List<Double> data=new ArrayList<Double>();
				String freqTable=new String("\n(data,frequency):");
				Double minValue=null;
				Double maxValue=null;
				Double median=null;
				Double mode=null;

				//Add series data
				for(int a=0;a<screen.countC;a++){
					if(screen.columnsC[a].includeToggle.isChecked()){
						data.add(screen.columnsC[a].getVariable());
						freqSum1+=screen.columnsC[a].getFreq();
						freqTable+=" ("+screen.columnsC[a].getVariable()
								+","+screen.columnsC[a].getFreq()+") ";
						dataSum+=screen.columnsC[a].getVariable()*screen.columnsC[a].getFreq();
						geoMean*=Math.pow(screen.columnsC[a].getVariable(), screen.columnsC[a].getFreq());
						freqSum2+=Math.pow(screen.columnsC[a].getVariable(),2)*screen.columnsC[a].getFreq();
					}}
				if(freqSum1!=0){
					//For median and mode we first need to sort the variables
					if(freqSum1>=3){
						for(int a=0;a<screen.countC;a++){
							if(screen.columnsC[a].includeToggle.isChecked()){
								for(int b=0;b<screen.columnsC[a].getFreq();b++){
									sortedList.add(screen.columnsC[a].getVariable());
								}
							}
						}
						Collections.sort(sortedList);
						// Same median index rule as series A.
						int index=freqSum1/2;
						if(freqSum1%2==1){
							median=sortedList.get(index);}
						else{
							median=(sortedList.get(index-1)+sortedList.get(index))/2;

						}
						//Mode
						int maxCount=0; //track greatest number of repeated variables
						int counter=0;//count frequency of repeated variables
						for(int a=0;a<freqSum1;a++){
							counter=0;
							for(int b=0;b<freqSum1;b++){
								if(a!=b){
									if(sortedList.get(b).doubleValue()==
											sortedList.get(a).doubleValue()){
										counter+=1;
									}

								}

							}
							if(counter>maxCount){
								//If greater frequency, this has mode candidate value
								maxCount=counter;
								mode=sortedList.get(a);
							}
						}
					}
					double maxSoFar=Double.NEGATIVE_INFINITY;
					for(int a=0;a<screen.countC;a++){
						//compare all values to the max so far
						//and keep a greater one only if it is selected
						if(screen.columnsC[a].getVariable()>maxSoFar&&screen.columnsC[a].includeToggle.isChecked()&&screen.columnsC[a].getFreq()>0){
							maxSoFar=screen.columnsC[a].getVariable();
						}
					}
					maxValue=maxSoFar;
					double minSoFar=Double.POSITIVE_INFINITY;
					for(int a=0;a<screen.countC;a++){
						//compare all values to the min so far
						//and keep a smaller one only if it is selected
						if(screen.columnsC[a].getVariable()<minSoFar&&screen.columnsC[a].includeToggle.isChecked()&&screen.columnsC[a].getFreq()>0){
							minSoFar=screen.columnsC[a].getVariable();
						}
					}
					minValue=minSoFar;
					// The division is guarded by the nonzero check on freqSum1 above.
					double mean=dataSum/freqSum1;
					geoMean=Math.pow(geoMean, 1/(double)freqSum1);
					stdVariance=(freqSum1*freqSum2-dataSum*dataSum)/
							((double)freqSum1*freqSum1);//default stdVariance
					double stdDeviation=Math.sqrt(stdVariance);
					double sampleStdVariance=(freqSum1*freqSum2-dataSum*dataSum)/
							((freqSum1-1.0)*freqSum1);//sample stdVariance
					double sampleStdDeviation=Math.sqrt(sampleStdVariance);
					//Set the text to reflect the obtained values
					screen.resultText.setText("Number of data="+freqSum1+
							"     Mean="+mean+"     Min. value="+minValue+
							"     Max. value="+maxValue+
							"     Range="+Math.abs(maxValue-minValue)+
							"     Mode="+mode+
							"     Median="+median+
							"     Geometric mean="+geoMean+
							"     stdVariance="+stdVariance+
							"     stdDeviation="+stdDeviation+
							"     Coefficient of variation="+(stdDeviation/mean)*100+"%"+
							"     sampleStdVariance="+sampleStdVariance+
							"     sampleStdDeviation="+sampleStdDeviation+freqTable);
					
				}

				//Plot series
				screen.seriesC = new SimpleXYSeries(data, 
						SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "C");
				screen.plot.removeSeries(screen.seriesC);
				screen.plot.clear();
				screen.plot.addSeries(screen.seriesC, screen.lineFormatter3);
				screen.plot.setVisibility(View.VISIBLE);
				screen.plot.redraw();
			}

		}
		else if(screen.toggleM.isChecked()){
			// Same computation as series A, applied to series M.
			if(!(screen.countM==0||screen.countM==1||screen.countM==2)){
				
				//Variables we need
				
				double dataSum=0;
				int freqSum1=0;
				double geoMean=1;
				double stdVariance=0;
				double freqSum2=0;
				List<Double> sortedList=new ArrayList<Double>();
				List<Double> data=new ArrayList<Double>();
				String freqTable=new String("\n(data,frequency):");
				Double minValue=null;
				Double maxValue=null;
				Double median=null;
				Double mode=null;

				//Add series data
				for(int a=0;a<screen.countM;a++){
					if(screen.columnsM[a].includeToggle.isChecked()){
						data.add(screen.columnsM[a].getVariable());
						freqSum1+=screen.columnsM[a].getFreq();
						freqTable+=" ("+screen.columnsM[a].getVariable()
								+","+screen.columnsM[a].getFreq()+") ";
						dataSum+=screen.columnsM[a].getVariable()*screen.columnsM[a].getFreq();
						geoMean*=Math.pow(screen.columnsM[a].getVariable(), screen.columnsM[a].getFreq());
						freqSum2+=Math.pow(screen.columnsM[a].getVariable(),2)*screen.columnsM[a].getFreq();
					}
				}
				if(freqSum1!=0){
					//For median and mode we first need to sort the variables
					if(freqSum1>=3){
						for(int a=0;a<screen.countM;a++){
							if(screen.columnsM[a].includeToggle.isChecked()){
								for(int b=0;b<screen.columnsM[a].getFreq();b++){
									sortedList.add(screen.columnsM[a].getVariable());
								}
							}
						}
						Collections.sort(sortedList);
						// Same median index rule as series A.
						int index=freqSum1/2;
						if(freqSum1%2==1){
							median=sortedList.get(index);}
						else{
							median=(sortedList.get(index-1)+sortedList.get(index))/2;

						}
						//Mode
						int maxCount=0; //track greatest number of repeated variables
						int counter=0;//count frequency of repeated variables
						for(int a=0;a<freqSum1;a++){
							counter=0;
							for(int b=0;b<freqSum1;b++){
								if(a!=b){
									if(sortedList.get(b).doubleValue()==
											sortedList.get(a).doubleValue()){
										counter+=1;
									}

								}

							}
							if(counter>maxCount){
								//If greater frequency, this has mode candidate value
								maxCount=counter;
								mode=sortedList.get(a);
							}
						}
					}
					double maxSoFar=Double.NEGATIVE_INFINITY;
					for(int a=0;a<screen.countM;a++){
						//compare all values to the max so far
						//and keep a greater one only if it is selected
						if(screen.columnsM[a].getVariable()>maxSoFar&&screen.columnsM[a].includeToggle.isChecked()&&screen.columnsM[a].getFreq()>0){
							maxSoFar=screen.columnsM[a].getVariable();
						}
					}
					maxValue=maxSoFar;
					double minSoFar=Double.POSITIVE_INFINITY;
					for(int a=0;a<screen.countM;a++){
						//compare all values to the min so far
						//and keep a smaller one only if it is selected
						if(screen.columnsM[a].getVariable()<minSoFar&&screen.columnsM[a].includeToggle.isChecked()&&screen.columnsM[a].getFreq()>0){
							minSoFar=screen.columnsM[a].getVariable();
						}
					}
					minValue=minSoFar;
					// The division is guarded by the nonzero check on freqSum1 above.
					double mean=dataSum/freqSum1;
					geoMean=Math.pow(geoMean, 1/(double)freqSum1);
					stdVariance=(freqSum1*freqSum2-dataSum*dataSum)/
							((double)freqSum1*freqSum1);//default stdVariance
					double stdDeviation=Math.sqrt(stdVariance);
					double sampleStdVariance=(freqSum1*freqSum2-dataSum*dataSum)/
							((freqSum1-1.0)*freqSum1);//sample stdVariance
					double sampleStdDeviation=Math.sqrt(sampleStdVariance);
					//Set the text to reflect the obtained values
					screen.resultText.setText("Number of data="+freqSum1+
							"     Mean="+mean+"     Min. value="+minValue+
							"     Max. value="+maxValue+
							"     Range="+Math.abs(maxValue-minValue)+
							"     Mode="+mode+
							"     Median="+median+
							"     Geometric mean="+geoMean+
							"     stdVariance="+stdVariance+
							"     stdDeviation="+stdDeviation+
							"     Coefficient of variation="+(stdDeviation/mean)*100+"%"+
							"     sampleStdVariance="+sampleStdVariance+
							"     sampleStdDeviation="+sampleStdDeviation+freqTable);
					
				}

				//Plot series
				screen.seriesM = new SimpleXYSeries(data, 
						SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "M");
				screen.plot.removeSeries(screen.seriesM);
				screen.plot.clear();
				screen.plot.addSeries(screen.seriesM, screen.lineFormatter4);
				screen.plot.setVisibility(View.VISIBLE);
				screen.plot.redraw();
			}
	
		}
		break;

		default:
			break;
		}
	}
}
