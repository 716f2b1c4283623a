/*
 * Collects the first-innings details of a match: the match overs, the runs scored and a list of
 * interruptions. From these it computes the second side's revised target using a resource table
 * held in a local database. Interruptions are added or edited through InterruptionActivity,
 * started with request code 1111. onActivityResult stores each result in two families of maps
 * keyed by row index and builds or updates a row view; Calculate reads those maps to look up
 * resources before and after each interruption. onResume loads the table from an asset once, and a
 * shake offers to reset the whole screen.
 */
package com.ixsatra.android.duckworthlewis;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter2;

/**
 * Acts as its own shake callback, as the click listener for the match-overs and add-interruption
 * controls, and as the text watcher for the runs prompt.
 */
public class FirstInningsActivity extends Activity implements Shaker.Callback,OnClickListener,TextWatcher {
	private AlertDialog runsScoredAlertDialog;
	private AlertDialog alertDialog;
	private SharedPreferences prefs;
	protected EditText runsScoredEditText;
	private TextView runsScoredTextView;
	private TextView runsScoredValueTextView;
	private LinearLayout gotoInterruption;
	private LinearLayout selectTotalOversLayout;
	private WheelView wheelInDialog;
	private Button okBtnInSingleWheeler;
	private Dialog startOversDialog;
	private String runsScored;
	private LinearLayout targetScoreLayout;
	private TextView TargetScoreValue;
	private TextView Calculate ;
	private TextView matchoversTextView;
	/**
	 * Next key handed to a new interruption row. It also becomes the row's view ids and bounds
	 * getNextValue's upward search; refreshScreen sets it back to 0.
	 */
	int index=0;
	private Shaker shaker = null;
	private LinearLayout interruptionRows ;
	private String oversPlayed_overs;
	private String oversPlayed_balls;
	private String wicketsLost;
	private String overslost_overs;
	private String overslost_balls;
	private String activity_id;
	private Integer indexid;
	private TextView editedInterruptTextView;
	/**
	 * The "Al2" maps hold only the interruptions currently shown, keyed by row index. A deleted
	 * row's key is removed from them, so they drive the calculation, the previous/next lookups and
	 * the "any interruptions?" checks.
	 */
	HashMap<Integer,String> oversPlayed_oversAl2 = new HashMap<Integer,String>();
	HashMap<Integer,String> oversPlayed_ballsAl2 = new HashMap<Integer,String>();
	HashMap<Integer,String> wicketsLostAl2 = new HashMap<Integer,String>();
	HashMap<Integer,String> overslost_oversAl2 = new HashMap<Integer,String>();
	HashMap<Integer,String> overslost_ballsAl2 = new HashMap<Integer,String>();
	/**
	 * The "Al" maps get the same entries, but a deleted row is overwritten with "0" rather than
	 * removed, so keys 0 to index-1 stay present. The summing loops rely on this to call get(j)
	 * for every j below size without getting null.
	 */
	HashMap<Integer,String> oversPlayed_oversAl = new HashMap<Integer,String>();
	HashMap<Integer,String> oversPlayed_ballsAl = new HashMap<Integer,String>();
	HashMap<Integer,String> wicketsLostAl = new HashMap<Integer,String>();
	HashMap<Integer,String> overslost_oversAl = new HashMap<Integer,String>();
	HashMap<Integer,String> overslost_ballsAl = new HashMap<Integer,String>();
	MydatabaseDLtable mDb=new MydatabaseDLtable(this);
	protected String DataStartingovers;
	protected Cursor cdl;
	protected String oversPlayed_oversPresent;
	protected String oversPlayed_ballsPresent;
	protected String wicketsLostPresent;
	private String wicketslostInterruptText;
	/**
	 * Bounds from the neighbouring interruptions that are sent to InterruptionActivity. A row tap
	 * resets them and then overwrites them from the nearest live rows on either side.
	 */
	protected String oversPlayed_oversNxt="50";
	protected String oversPlayed_ballsNxt="0";
	protected String wicketsLostNxt="9";
	protected String oversPlayed_oversPre="0";
	protected String oversPlayed_ballsPre="-1";
	protected String wicketsLostPre="0";
	protected String overslost_oversPresent;
	protected String overslost_ballsPresent;
	private String lastIntrOvers;
	private String lastIntrBalls;
	private String lastIntrWickets;
	/**
	 * Totals over the "Al" maps, recomputed before each launch of InterruptionActivity; zeroed
	 * rows add nothing to them.
	 */
	protected int oversPlayed_overs_sum;
	protected int oversPlayed_balls_sum;
	protected int wicketsLost_sum;
	protected int overslost_overs_sum;
	protected int overslost_balls_sum;
	
	
	/**
	 * Reads the whole asset as text, splits it into lines and inserts each line's first ten
	 * comma-separated numbers as one row. It is called from the background thread in onResume,
	 * which passes in the preferences.
	 */
	private void loadDB(SharedPreferences prefs)
	{
		String[] lines = null ;
		 InputStream myInput;
	        try {
	                 // Open the D/L table asset as the input stream
	                 myInput =this.getAssets().open("dl_table.txt");

	                 // next() returns the text up to the first occurrence of the given delimiter,
	                 // or the whole stream if it has none; the line breaks are split on the
	                 // following line.
	                 String strContent = new Scanner(myInput).useDelimiter("/n").next();
	                 lines=strContent.split("\n");
	                 myInput.close();

	        } catch (IOException e1) {
	            e1.printStackTrace();
	            System.err.println("Error--->>" + e1.getMessage());
	           
	       }
		
         mDb.open();
         // The rows go in one transaction, so a load that stops part way stores none of them and
         // the next start loads the table again.
         mDb.beginTransaction();
		
		for(int l=0;l < lines.length ;l++)
	     {    
 
	        	// Each line needs at least ten fields that parse as numbers, or parseDouble and
	        	// the array indexing throw.
	        	String[] CsvLineArray=lines[l].split(",");
	         	Log.d("first value",""+Double.parseDouble(CsvLineArray[0]));
	         	mDb.insert(Double.parseDouble(CsvLineArray[0]),Double.parseDouble(CsvLineArray[1]),Double.parseDouble(CsvLineArray[2]),Double.parseDouble(CsvLineArray[3]),
	        			   Double.parseDouble(CsvLineArray[4]),Double.parseDouble(CsvLineArray[5]),Double.parseDouble(CsvLineArray[6]),Double.parseDouble(CsvLineArray[7]),Double.parseDouble(CsvLineArray[8]),Double.parseDouble(CsvLineArray[9]));
	        	 
	        	
		}
	    mDb.endTransaction();
	    // The flag is written once every row is stored.
	    prefs.edit().putBoolean("DBLoaded", true).commit();
	     
	    mDb.close();
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		// A fresh Shaker is made on every resume, paired with close() in onPause; this activity
		// receives its shakingStarted and shakingStopped calls.
		shaker= new Shaker(this,2.0d, 500,this);
		// Re-read on each resume because the overs text can change between visits.
		DataStartingovers = matchoversTextView.getText().toString().trim();
		prefs = getSharedPreferences("DLApp", MODE_PRIVATE);
		
		// The database count is checked as well. If the table already has rows, loadDB is skipped
		// and the flag is never written, so later resumes repeat this check.
		if(!prefs.getBoolean("DBLoaded", false))
		{			
			// Not cancellable, so the user waits until the table is ready before using the screen.
			final ProgressDialog spinner=ProgressDialog.show(this, "", "Setting up application...");
			spinner.setCancelable(false);
			
			// The count and the load run off the main thread; the spinner is dismissed when they
			// finish.
			new Thread(new Runnable(){
				public void run ()
				{
					mDb.open();
					cdl =mDb.selectAll();
					if(cdl.getCount()==0)
					{
						loadDB(prefs);
					}
					spinner.dismiss();
					cdl.close();
					mDb.close();
				}}).start();
						
		}
	}
	public void showtoast(String msg)
	{
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Handles results from InterruptionActivity. activity_id "2" marks an edit of the row whose
	 * key comes in "indexid"; any other value appends a new row at key index.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) 
	{
		super.onActivityResult(requestCode, resultCode, intent);
			
		if (requestCode == 1111 && resultCode == RESULT_OK) 
		{
			activity_id = intent.getStringExtra("activity_id");
			oversPlayed_overs =intent.getStringExtra("oversPlayed_overs");
			oversPlayed_balls =intent.getStringExtra("oversPlayed_balls");
			wicketsLost =intent.getStringExtra("wicketsLost");
			overslost_overs =intent.getStringExtra("overslost_overs");
			overslost_balls =intent.getStringExtra("overslost_balls");
			
			// Inflate your row "template" and fill out the fields.
	          LayoutInflater layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	          // A row view is inflated for every result, but only the append path adds it to the
	          // layout.
	          final View v1 =layoutInflater.inflate(R.layout.interruptionrow, null);
	          interruptionRows=(LinearLayout)findViewById(R.id.interruptionRows);
	          final ImageView minusButton=(ImageView)v1.findViewById(R.id.minusButton);
	          final TextView interrupttextView=(TextView)v1.findViewById(R.id.interruptionRowTextView);
	          final ImageView deleteButton=(ImageView)v1.findViewById(R.id.DeleteimageButton);
				if(activity_id.equals("2"))
				{
					indexid=Integer.parseInt(intent.getStringExtra("indexid"));
					
					// The edited values replace the row's entries in both map families under its
					// existing key, so the row keeps its place and its view id.
					oversPlayed_oversAl2.remove(indexid);
					oversPlayed_ballsAl2.remove(indexid);
					wicketsLostAl2.remove(indexid);
					overslost_oversAl2.remove(indexid);
					overslost_ballsAl2.remove(indexid);
					
					oversPlayed_oversAl.remove(indexid);
					oversPlayed_ballsAl.remove(indexid);
					wicketsLostAl.remove(indexid);
					overslost_oversAl.remove(indexid);
					overslost_ballsAl.remove(indexid);

					oversPlayed_oversAl2.put(indexid,oversPlayed_overs );
					oversPlayed_ballsAl2.put(indexid,oversPlayed_balls);
					 wicketsLostAl2.put(indexid,wicketsLost );
					 overslost_oversAl2.put(indexid,overslost_overs );
					 overslost_ballsAl2.put(indexid,overslost_balls);
					 
					 oversPlayed_oversAl.put(indexid,oversPlayed_overs );
					oversPlayed_ballsAl.put(indexid,oversPlayed_balls);
					 wicketsLostAl.put(indexid,wicketsLost );
					 overslost_oversAl.put(indexid,overslost_overs );
					 overslost_ballsAl.put(indexid,overslost_balls);
					
					// Only "1" gives the singular wording; any other count, including "0", gives
					// the plural.
					if (wicketsLost.equals("1"))
					
						wicketslostInterruptText=" wicket lost, ";
					
					else
						wicketslostInterruptText=" wickets lost, ";
					// editedInterruptTextView is the row text view that was last tapped, so this
					// updates the row that was edited.
					editedInterruptTextView.setText(""+oversPlayed_overs+"."+ oversPlayed_balls +" overs played, "+wicketsLost+wicketslostInterruptText+overslost_overs+"."+overslost_balls+" overs lost.");
					
					System.err.println(""+oversPlayed_overs+"."+ oversPlayed_balls +" overs played, "+wicketsLost+" wickets lost, "+overslost_overs+"."+overslost_balls+" overs lost.");
				
				}
				else
				{
					if (wicketsLost.equals("1"))
						
						wicketslostInterruptText=" wicket lost, ";
					
						else
							wicketslostInterruptText=" wickets lost, ";
				
					 // Row text reads like "12.3 overs played, 2 wickets lost, 5.0 overs lost."
					 interrupttextView.setText(""+oversPlayed_overs+"."+ oversPlayed_balls+" overs played, "+wicketsLost+wicketslostInterruptText+overslost_overs+"."+overslost_balls+" overs lost.");
					 
					 interruptionRows.addView(v1);
					 // The delete button and the text view both take the row index as their view
					 // id. The listeners read it back with getId() to find the map key.
					 deleteButton.setId(index);
					 interrupttextView.setId(index);
					 
					 oversPlayed_oversAl2.put(index,oversPlayed_overs );
					 oversPlayed_ballsAl2.put(index,oversPlayed_balls);
					 wicketsLostAl2.put(index,wicketsLost );
					 overslost_oversAl2.put(index,overslost_overs );
					 overslost_ballsAl2.put(index,overslost_balls);
					 
					 oversPlayed_oversAl.put(index,oversPlayed_overs );
					 oversPlayed_ballsAl.put(index,oversPlayed_balls);
					 wicketsLostAl.put(index,wicketsLost );
					 overslost_oversAl.put(index,overslost_overs );
					 overslost_ballsAl.put(index,overslost_balls);
					
					 // index only ever grows here, so keys of deleted rows are not reused until
					 // refreshScreen resets it.
					 index++;
					 
				}	
					 
					// Removes the row from the screen and from the "Al2" maps, but writes "0" into
					// the "Al" maps so their keys stay contiguous. The loops after that only print
					// the map values.
					deleteButton.setOnClickListener(new OnClickListener() 
					{
						public void onClick(View v) 
						{		
							
							interruptionRows.removeView(v1);
							oversPlayed_oversAl2.remove(deleteButton.getId());
							oversPlayed_ballsAl2.remove(deleteButton.getId());
							wicketsLostAl2.remove(deleteButton.getId());
							overslost_oversAl2.remove(deleteButton.getId());
							overslost_ballsAl2.remove(deleteButton.getId());
							System.out.println( "removed interruption index "+deleteButton.getId());
							
							oversPlayed_oversAl.put(deleteButton.getId(), "0");
							oversPlayed_ballsAl.put(deleteButton.getId(), "0");
							wicketsLostAl.put(deleteButton.getId(),"0" );
							overslost_oversAl.put(deleteButton.getId(),"0" );
							overslost_ballsAl.put(deleteButton.getId(), "0");
							
							int m;
							
							 for (m = 0; m <oversPlayed_oversAl.size(); m++) 
							 {
								 System.err.println("overs played : "+oversPlayed_oversAl.values().toArray()[m]);
							 }
							 System.out.println("*******************");
							 for (m = 0; m <oversPlayed_oversAl.size(); m++) 
							 {
								 System.err.println("balls played : "+oversPlayed_ballsAl.values().toArray()[m]);
							 }
							 System.out.println("*******************");
				
							 for (m = 0; m <oversPlayed_oversAl2.size(); m++) 
							 {
								 System.err.println("overs played 2 : "+oversPlayed_oversAl2.values().toArray()[m]);
							 }
							 System.out.println("*******************");
							 for (m = 0; m <oversPlayed_oversAl2.size(); m++) 
							 {
								 System.err.println("balls played  2: "+oversPlayed_ballsAl2.values().toArray()[m]);
							 }
							 System.out.println("---------------------");
						}
					});
					
					// Toggles the delete button between hidden and shown and swaps the minus icon
					// to match, so deleting takes two taps.
					minusButton.setOnClickListener(new OnClickListener() 
					{
						public void onClick(View v) 
						{
							if(deleteButton.getVisibility()==View.GONE)
							{
								deleteButton.setVisibility(View.VISIBLE);
								minusButton.setBackgroundResource(R.drawable.ready_to_delete_minus);
							}
							else
							{
								 
								deleteButton.setVisibility(View.GONE);
								minusButton.setBackgroundResource(R.drawable.minus);
							}
							
						}
					});
					
					
					
					
					// Tapping a row opens InterruptionActivity to edit it, passing the bounds from
					// the neighbouring live rows and the running totals.
					interrupttextView.setOnClickListener(new OnClickListener() 
					{
						public void onClick(View v) 
						{	
						
							// Default upper bound: total balls minus balls lost, split into overs
							// and balls, using the sums left from the previous recomputation. For
							// example, 50 overs with 8.2 lost gives 300 - 50 = 250 balls, so 41
							// overs and 4 balls.
							oversPlayed_oversNxt=""+((Integer.parseInt(DataStartingovers) * 6)-((overslost_overs_sum*6)+overslost_balls_sum))/6;
							oversPlayed_ballsNxt=""+((Integer.parseInt(DataStartingovers) * 6)-((overslost_overs_sum*6)+overslost_balls_sum))%6;
							wicketsLostNxt="9";
							
							// The lower bound is reset to zero before getPreviousValue may
							// overwrite it; with no earlier live row, zeros are sent.
							oversPlayed_oversPre="0";
							oversPlayed_ballsPre="0";
							wicketsLostPre="0";
							 
							 Intent i=new Intent(FirstInningsActivity.this,InterruptionActivity.class);
							 // Kept so onActivityResult can rewrite this row's text after the edit
							 // returns.
							 editedInterruptTextView=interrupttextView;
							 getPreviousValue(interrupttextView.getId()-1);
							 getNextValue(interrupttextView.getId()+1);
							 getPresentValue(interrupttextView.getId());
							 
						
							 // The highest key is the latest interruption added, and lastIntrOvers,
							 // lastIntrBalls and lastIntrWickets carry its overs, balls and wickets.
							 int maxKey=Collections.max(oversPlayed_oversAl2.keySet());
								lastIntrOvers =	oversPlayed_oversAl.get(maxKey);  // get the value of maximum key
								lastIntrBalls =	oversPlayed_ballsAl.get(Collections.max(oversPlayed_ballsAl2.keySet()));  // get the value of maximum key
								lastIntrWickets =	wicketsLostAl.get(maxKey);
								
								oversPlayed_overs_sum=0;
								oversPlayed_balls_sum=0;
								wicketsLost_sum=0;
								overslost_overs_sum=0;
								overslost_balls_sum=0;
								
								 // Sums the "Al" maps by key from 0 to size-1. This works because
								 // deleted rows remain there as "0".
								 int j;
								 for (j = 0; j <oversPlayed_ballsAl.size(); j++) 
								 {
									 oversPlayed_overs_sum +=Integer.parseInt( oversPlayed_oversAl.get(j));
									 oversPlayed_balls_sum +=Integer.parseInt( oversPlayed_ballsAl.get(j));
									 wicketsLost_sum +=Integer.parseInt( wicketsLostAl.get(j));
									 overslost_overs_sum +=Integer.parseInt( overslost_oversAl.get(j));
									 overslost_balls_sum +=Integer.parseInt( overslost_ballsAl.get(j));
								 }
								 
								 // Replaced by the "2" put further down, since a later putExtra
								 // with the same key overwrites this one.
								 i.putExtra("activity_id","0" );
								// The tapped row is live, so this branch is taken here; the else
								// branch sends zeros.
								if(oversPlayed_oversAl2.size()>0)
								{
									i.putExtra("oversPlayed_oversPresent",""+oversPlayed_oversPresent );
									 i.putExtra("oversPlayed_ballsPresent", ""+oversPlayed_ballsPresent);
									 i.putExtra("wicketsLostPresent",""+wicketsLostPresent );
									 i.putExtra("overslost_oversPresent",""+overslost_oversPresent );
									 i.putExtra("overslost_ballsPresent", ""+overslost_ballsPresent);
									 i.putExtra("oversPlayed_oversPre",""+oversPlayed_oversPre );
									 i.putExtra("oversPlayed_ballsPre", ""+oversPlayed_ballsPre);
									 i.putExtra("wicketsLostPre",""+wicketsLostPre );
									 i.putExtra("oversPlayed_oversNxt",""+oversPlayed_oversNxt );
									 i.putExtra("oversPlayed_ballsNxt", ""+oversPlayed_ballsNxt);
									 i.putExtra("wicketsLostNxt",""+wicketsLostNxt );
									 i.putExtra("oversPlayed_overs_lst_intr", ""+lastIntrOvers);
									 i.putExtra("oversPlayed_balls_lst_intr",""+lastIntrBalls );
									 i.putExtra("oversPlayed_overs_sum", ""+oversPlayed_overs_sum);
									 i.putExtra("oversPlayed_balls_sum",""+oversPlayed_balls_sum );
									 // Filled from the latest interruption's wickets, not from
									 // wicketsLost_sum.
									 i.putExtra("wicketsLost_sum", ""+lastIntrWickets);
									 i.putExtra("overslost_overs_sum",""+overslost_overs_sum );
									 i.putExtra("overslost_balls_sum", ""+overslost_balls_sum);
								}
								else
								{
									 i.putExtra("oversPlayed_oversPre","0" );
									 i.putExtra("oversPlayed_ballsPre", "0");
									 i.putExtra("wicketsLostPre","0" );
									 i.putExtra("oversPlayed_oversNxt","0" );
									 i.putExtra("oversPlayed_ballsNxt", "0");
									 i.putExtra("wicketsLostNxt","0" );
									 i.putExtra("oversPlayed_overs_lst_intr", "0");
									 i.putExtra("oversPlayed_balls_lst_intr","0" );
									 i.putExtra("oversPlayed_overs_sum", "0");
									 i.putExtra("oversPlayed_balls_sum","0" );
									 i.putExtra("wicketsLost_sum", "0");
									 i.putExtra("overslost_overs_sum","0" );
									 i.putExtra("overslost_balls_sum", "0");
								}
								
								 i.putExtra("indexid", ""+interrupttextView.getId());
								 i.putExtra("DataStartingovers", matchoversTextView	.getText().toString().trim());
								 i.putExtra("activity_id", "2");
								 
								 System.err.println(oversPlayed_oversPre+" oversPlayed_oversPre");
								 System.err.println(oversPlayed_ballsPre+" oversPlayed_ballsPre");
								 System.err.println(wicketsLostPre+" wicketsLostPre");
								 System.err.println(oversPlayed_oversNxt+" oversPlayed_oversNxt");
								 System.err.println(oversPlayed_ballsNxt+" oversPlayed_ballsNxt");
								 System.err.println(wicketsLostNxt+" wicketsLostNxt");
								 System.err.println(overslost_overs_sum+" overslost_overs_sum");
								 System.err.println(overslost_balls_sum+" overslost_balls_sum");
								 
								// Tells InterruptionActivity whether the edited row holds the
								// highest key.
								if(maxKey==interrupttextView.getId())
								 {
									 i.putExtra("whichInterrupt", "last");
								    }
								 else
									 i.putExtra("whichInterrupt", "notLast");
								 i.putExtra("secondInnUpdateid", "no");
								 // Uses the same request code as adding a row, so the result comes
								 // back through onActivityResult, where activity_id "2" selects
								 // the edit path.
								 FirstInningsActivity.this.startActivityForResult(i,1111);
						}

						// Reads the tapped row from the "Al2" maps; a key that is absent yields
						// nulls, which are sent as the text "null".
						private void getPresentValue(int indexValue) 
						{
							oversPlayed_oversPresent=oversPlayed_oversAl2.get(indexValue);
							oversPlayed_ballsPresent=oversPlayed_ballsAl2.get(indexValue);
							wicketsLostPresent=wicketsLostAl2.get(indexValue);
							overslost_oversPresent=overslost_oversAl2.get(indexValue);
							overslost_ballsPresent=overslost_ballsAl2.get(indexValue);
						}

						// Walks down from indexValue to 0 and takes the first live key. For the
						// first row indexValue is -1, so the loop does not run and the zero
						// defaults stay.
						private void getPreviousValue(int indexValue) {

							for(int k=indexValue;k>=0;k--)
							{
								 if(oversPlayed_oversAl2.containsKey(k))
								 {
									 
									 oversPlayed_oversPre=oversPlayed_oversAl2.get(k);
									 oversPlayed_ballsPre=oversPlayed_ballsAl2.get(k);
									 wicketsLostPre=wicketsLostAl2.get(k);
								      
								      break;
								      
								 }
							}
							
						}
						
						// Walks upward from indexValue; if no live key is found, the defaults
						// computed in onClick remain.
						private void getNextValue(int indexValue) {

							// Keys up to the last one given out are searched.
							for(int k=indexValue;k<index;k++)
							{
								 if(oversPlayed_oversAl2.containsKey(k))
								 {
									 oversPlayed_oversNxt=oversPlayed_oversAl2.get(k);
									 oversPlayed_ballsNxt=oversPlayed_ballsAl2.get(k);
									 wicketsLostNxt=wicketsLostAl2.get(k);
									 
									 break;
								 }
							}
							
						}
					});			
		}
	}	

	/**
	 * Wires up the views. The target stays hidden until Calculate succeeds, and the runs value
	 * stays invisible until one is entered.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_first_innings);
	
		Calculate=(TextView)findViewById(R.id.Calculate);
		
		selectTotalOversLayout=(LinearLayout)findViewById(R.id.matchOvers);	
		 targetScoreLayout=(LinearLayout) findViewById(R.id.TargetScoreLayout);
		
		runsScoredTextView=(TextView)findViewById(R.id.RunsScoredTextView);
		runsScoredValueTextView=(TextView)findViewById(R.id.RunsScoredValue);
		
		gotoInterruption=(LinearLayout)findViewById(R.id.gotoInterruption);
		matchoversTextView=(TextView)findViewById(R.id.matchoversTextView);
		TargetScoreValue=(TextView)findViewById(R.id.TargetScoreValue);
		
		
		targetScoreLayout.setVisibility(View.GONE);
		runsScoredValueTextView.setVisibility(View.INVISIBLE);
		        
		DataStartingovers = matchoversTextView	.getText().toString().trim();
		
		// The upper bound for the next interruption starts as the whole match.
		oversPlayed_oversNxt=DataStartingovers; 
		selectTotalOversLayout.setOnClickListener(this);
		
		
		runsScoredTextView.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View arg0) 
			{
				showRunsScoredDialog();
			}

			// Builds a number-only prompt prefilled with the current runs. OK copies the trimmed
			// text only when it is non-empty, so a blank entry keeps the previous value. The
			// activity's afterTextChanged hides the keyboard once three characters are typed.
			private void showRunsScoredDialog() 
			{
				 // get the runs prompt view
            	View promptsView = LayoutInflater.from(FirstInningsActivity.this).inflate(R.layout.prompt1, null);
 
            	// create alert dialog 
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
            			FirstInningsActivity.this);
 
            	// use the prompt view as the layout of the alertdialog builder 
            	alertDialogBuilder.setView(promptsView);
                runsScoredEditText=(EditText)promptsView.findViewById(R.id.DialogUserInput);
                runsScoredEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                runsScoredEditText.addTextChangedListener(FirstInningsActivity.this);
                runsScoredEditText.setText(""+runsScoredValueTextView.getText().toString());
               
                
                // set dialog message
                alertDialogBuilder
            		.setCancelable(true)
            		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            			public void onClick(DialogInterface dialog,int id) 
            		{
            				
	                    	runsScored=runsScoredEditText.getText().toString().trim();
	                    	if(runsScored.length()>0)
	                    	{
	                            runsScoredValueTextView.setVisibility(View.VISIBLE);
	                            
	                    		runsScoredValueTextView.setText(runsScored);
	                    	}
            		}
            		})
                .setNegativeButton("Cancel",new DialogInterface.OnClickListener() 
                {
                	public void onClick(DialogInterface dialog,int id) 
                	{
                		dialog.cancel();
                	}
                });
		
                // create alert dialog
                 runsScoredAlertDialog = alertDialogBuilder.create();
           
                 Window window = runsScoredAlertDialog.getWindow();
                 // Makes the keyboard appear as soon as the dialog opens.
                 window.setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                 // show it
                 runsScoredAlertDialog.show();
			}

		});

		
		gotoInterruption.setOnClickListener(this);
		 
		Calculate.setOnClickListener(new OnClickListener() 
		{
	        private String rp2_1stinningsString;
			private String rp1_1stinningsString;
			int Revised_target;
			private int RP_row_2;
			private double firstInningsRP;
			private double rp_2ndinnings;
			private double r;
			
			public void onClick(View v) 
			{
				// Blocks the calculation when the latest interruption came at or below 20 overs
				// (120 balls) and at least 30 overs (180 balls) have been lost. lastIntrOvers and
				// lastIntrBalls stay null until a row tap or the add-interruption button fills
				// them, and while they are null this check is skipped.
				if(lastIntrOvers!=null&&lastIntrBalls!=null&&((Integer.parseInt(lastIntrOvers)*6)+(Integer.parseInt(lastIntrBalls)))<=120&&(((overslost_overs_sum*6)+overslost_balls_sum)>=(180)))
				{
					showtoast("Minimum 20 overs need to played for D/L calculation");
				}
				else
				{
					String runs_scored_1st_innings=runsScoredValueTextView.getText().toString().trim();
					
				
				if(runs_scored_1st_innings.length()<1)
				{
					showtoast("Please enter runs scored");
				}
				else if(oversPlayed_oversAl2.size()<1)
				{
					showtoast("Please add interruptions");
				}
				else
				{
					targetScoreLayout.setVisibility(View.VISIBLE);
					TargetScoreValue.setVisibility(View.VISIBLE);
				mDb.open();

				// resources available to the first innings at its start
				int skippedRows=300-((Integer.parseInt(DataStartingovers)*6));

				 Cursor cursor0 =mDb.getresource1(skippedRows+1, "wicket0");
				 cursor0.moveToFirst();
				 startManagingCursor(cursor0);
				  firstInningsRP = Double.parseDouble(cursor0.getString(0));
				  cursor0.close();
				
				Cursor cursor1 =null,cursor2=null;
			    double rp1_1stinnings=0;
				
				// subtract the resources lost at each interruption
				for(int i=0;i< oversPlayed_oversAl2.size();i++ )
				{
					int k=(Integer.parseInt(DataStartingovers)*6);
					int l= (Integer.parseInt(oversPlayed_oversAl2.values().toArray()[i].toString())*6);
					// RP_row_1 is the row at the suspension: balls used are the overs played plus
					// overs lost at earlier interruptions, taken from values up to position i-1.
					// RP_row_2 adds this interruption's loss too. For example, 50 overs with a
					// first interruption at 20.0 and 10.0 lost gives RP_row_1 = 1+300-(300-120) =
					// 121 and RP_row_2 = 1+300-(300-180) = 181. The i-th values of the different
					// maps are paired by position in each map's iteration order.
					int RP_row_1=1+300-(k-((Integer.parseInt(oversPlayed_ballsAl2.values().toArray()[i].toString())+l+(getSumOfValuesInMapUpto(overslost_oversAl2,i-1)*6)+getSumOfValuesInMapUpto(overslost_ballsAl2,i-1))));
					int wicketsLost=Integer.parseInt(wicketsLostAl2.values().toArray()[i].toString());
					int RP_row_2=1+300-(k-((Integer.parseInt(oversPlayed_ballsAl2.values().toArray()[i].toString())+l+(getSumOfValuesInMapUpto(overslost_oversAl2,i)*6)+getSumOfValuesInMapUpto(overslost_ballsAl2,i))));
					
					// The column is picked by the wickets down at the interruption, so 3 wickets
					// reads "wicket3".
					String rpColoumnName="wicket"+wicketsLost;
					
					cursor1 =mDb.getresource1(RP_row_1, rpColoumnName);
					System.err.println("line no :"+RP_row_2);
					cursor2 =mDb.getresource1(RP_row_2, rpColoumnName);
					
					 cursor1.moveToFirst();
					 startManagingCursor(cursor1);
					 rp1_1stinningsString = cursor1.getString(0);	
					 
					 startManagingCursor(cursor2);
					 cursor2.moveToFirst();
					 rp2_1stinningsString = cursor2.getString(0);
					
					double rpAtSus=Double.parseDouble(rp1_1stinningsString);
					double rpAtRes=Double.parseDouble(rp2_1stinningsString);
					
					System.out.println("***********************************");
					System.out.println("***********************************");
					System.out.println("rpAtSus : "+rpAtSus);
					System.out.println("rpAtRes : "+rpAtRes);
					System.out.println("wicketsLost :"+wicketsLost);
					System.out.println("rp Lost:"+(rpAtSus-rpAtRes));
					// The resource lost at this interruption is the difference between the two
					// rows in the same wickets column. The losses are accumulated and subtracted
					// from the starting value after the loop.
					rp1_1stinnings +=(rpAtSus-rpAtRes);
					System.out.println("rp lost in loop: "+rp1_1stinnings);
					cursor1.close();
					cursor2.close();
				}
				
				rp1_1stinnings=firstInningsRP-rp1_1stinnings;
				System.out.println("rp 1 available: "+rp1_1stinnings);
				
				// resources available to the second innings after the overs lost
				RP_row_2=1+300-((Integer.parseInt(DataStartingovers)*6)-((getSumOfHashMap(overslost_oversAl)*6)+getSumOfHashMap(overslost_ballsAl)));
				System.out.println("Num of balls lost : "+RP_row_2);

				Cursor cursor =
			    			
			                    mDb.getresource1(RP_row_2, "wicket0");
			 			       
				 cursor.moveToFirst();
				 startManagingCursor(cursor);
					  
				 rp_2ndinnings=Double.parseDouble(cursor.getString(0)); 
				 cursor.close();
				 System.out.println("Initial rp for 2nd innings: "+rp_2ndinnings);
				 
				 SharedPreferences settings =getSharedPreferences("DLApp", Context.MODE_PRIVATE);
				 
				 // g50 is stored as a string preference and defaults to "245"; it is used only
				 // when the second innings has more resources.
				 int g50=Integer.parseInt(settings.getString("g50", "245"));
				 

				if(rp_2ndinnings<rp1_1stinnings)
				{
					// With fewer resources, runs are scaled by the ratio: 250 runs with 80 against
					// 100 gives floor(200)+1 = 201.
					Revised_target=(int) Math.floor(Integer.parseInt(runs_scored_1st_innings)*(rp_2ndinnings/rp1_1stinnings))+1;	
					
					
					Log.d("rp_2ndinnings",""+rp_2ndinnings);
					Log.d("rp1",""+rp1_1stinnings);
					Log.d("Revised_target",""+Revised_target);	
					
				}
				else if(rp_2ndinnings==rp1_1stinnings)
				{
					// Equal resources need one more than the runs scored.
					Revised_target=Integer.parseInt(runs_scored_1st_innings)+1;
				}
				else
				{
					r=	rp_2ndinnings-rp1_1stinnings;
					
						
						Log.d("Calculation is...","");
					
					Log.d("rp_2ndinnings",""+rp_2ndinnings);
					Log.d("rp1",""+rp1_1stinnings);
					Log.d("Revised_target",""+Revised_target);	
				
					// With more resources, g50 times the difference over 100 is added, truncated:
					// 250 runs, difference 10 and g50 245 give 250 + 24 + 1 = 275.
					Revised_target=Integer.parseInt(runs_scored_1st_innings)+ (int)(g50*r/100)+1;
				
				}
				mDb.close();
				
				TargetScoreValue.setText("" + Revised_target);
				DataStartingovers = matchoversTextView.getText().toString().trim();
								
				double lostsum1=0.00;
				double lostsum2=0.00;
				
				for (int m=0;m<overslost_oversAl2.size();m++)
				{
					lostsum1+=Integer.parseInt(overslost_oversAl2.values().toArray()[m].toString());
				}
				
				for (int m=0;m<overslost_ballsAl2.size();m++)
				{
					lostsum2+=Integer.parseInt(overslost_ballsAl2.values().toArray()[m].toString());
				}
				
				// Overs left as a decimal number of overs, not overs.balls: 50 overs with 10.3
				// lost gives (300 - 63)/6 = 39.5.
				double	oversLeft=(((Double.parseDouble(DataStartingovers)*6.00)-((lostsum1*6.00)+(lostsum2)))/6.00);
				
				// The results are written as strings into the intent of the activity hosting this
				// one, so getParent() must return that host here.
				FirstInningsActivity.this.getParent().getIntent().putExtra("overs", oversLeft+"");
				FirstInningsActivity.this.getParent().getIntent().putExtra("RunsScored", runsScored);
				FirstInningsActivity.this.getParent().getIntent().putExtra("resource_per_1stinn", rp1_1stinnings+"");			
				// Works out to the total lost balls as a double, so 10.3 lost gives 63.0.
				double added_rows=(((lostsum1*6.00)+(lostsum2))/6.00)*6.00;
								
				FirstInningsActivity.this.getParent().getIntent().putExtra("added_rows_for_intr", added_rows+"");
				
				}
			}
			}
		});
		
		targetScoreLayout.setOnClickListener(new OnClickListener() 
		{
			
			public void onClick(View v) 
			{
			}
		});
	}
	
	

	/**
	 * Adds every value parsed as an integer, in the map's iteration order. An empty map gives 0,
	 * and a non-numeric value throws.
	 */
	protected int getSumOfHashMap(Map<Integer, String> overslost) {

		int i,sum=0;
		for (i = 0; i <overslost.size(); i++) 
		{
			sum +=Integer.parseInt( overslost.values().toArray()[i].toString());
		}
		return sum;
	}
	
	
	/**
	 * j counts positions in the map's iteration order, not keys. A j of -1 returns 0, and a j at
	 * or past the size throws when indexing the array.
	 */
	private int getSumOfValuesInMapUpto(Map<Integer,String> overslost,int j) 
	{
		// this method will give sum of values in hashmap including j-th index
		
		int i,sum=0;
		for (i = 0; i <=j; i++) 
		{
			sum +=Integer.parseInt( overslost.values().toArray()[i].toString());
		}
		return sum;
	}



	public void shakingStarted() {
		
	}

	/**
	 * Offers a reset only when no reset dialog is on screen, and only if there is something to
	 * reset: a live interruption, runs text of two or more characters, or match overs other than
	 * 50.
	 */
	public void shakingStopped() 
	{
		
		if(alertDialog==null)
		{
			
			 if (
			     		oversPlayed_oversAl2.size()>0||
		     			runsScoredValueTextView.getText().toString().trim().length()>1||
		     			!(matchoversTextView.getText().toString().trim().equals("50"))
			    )
				 {		
					displayShakerAlertDialog();
				}
		}
		else if(!alertDialog.isShowing())
		{
		    if (
		     		oversPlayed_oversAl2.size()>0||
		     			runsScoredValueTextView.getText().toString().trim().length()>1||
		     			!(matchoversTextView.getText().toString().trim().equals("50"))
		    		)
		    {	
				displayShakerAlertDialog();
			}
		}
	}
	
	/**
	 * The button roles are swapped relative to their labels: the positive "No" just cancels, and
	 * the negative "Yes" resets the screen.
	 */
	private void displayShakerAlertDialog() 
	{
		
		// create alert dialog 
    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
		
    			FirstInningsActivity.this);
 
    	// set dialog message
            alertDialogBuilder
            .setMessage("Do you want to reset values ?")
            
    		
    		.setTitle("Confirm")
    		.setCancelable(true)
    		.setPositiveButton("No", new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog,int id) 
    		{
    				dialog.cancel();
    		}
    		})
        .setNegativeButton("Yes",new DialogInterface.OnClickListener() 
        {
        	public void onClick(DialogInterface dialog,int id) 
        	{
        		refreshScreen();
        	}
        });
		
        // create alert dialog
       alertDialog = alertDialogBuilder.create();
        
        // show it
        alertDialog.show();
	}
	

	
	/**
	 * Dismisses any open prompt or overs dialog, clears the target, runs and row index, and marks
	 * the host intent's extras with "shaked". Rows and maps are cleared only when the "Al" maps
	 * are non-empty. That holds once any row has been added since the last reset, because those
	 * maps never shrink otherwise.
	 */
	protected void refreshScreen() 
	{
		
		if(runsScoredAlertDialog!=null&&runsScoredAlertDialog.isShowing())
		{
			runsScoredAlertDialog.dismiss();		
		}
		if(startOversDialog!=null&&startOversDialog.isShowing())
		{
	startOversDialog.dismiss();
		}
		
		
        targetScoreLayout.setVisibility(View.GONE);
        TargetScoreValue.setText("");
        runsScoredValueTextView.setText("");
        index=0;
        this.oversPlayed_overs="0" ;
		 this.oversPlayed_balls="0" ;
		 this.wicketsLost="0" ;
		 this.overslost_overs="0";
		 this.overslost_balls="0" ;
		 FirstInningsActivity.this.getParent().getIntent().putExtra("overs", "shaked");
			FirstInningsActivity.this.getParent().getIntent().putExtra("RunsScored", "shaked");
			FirstInningsActivity.this.getParent().getIntent().putExtra("resource_per_1stinn", "shaked");
		 
		if(oversPlayed_oversAl.size()>0)
		   {
			interruptionRows.removeAllViews();
			
			overslost_oversAl.clear();
			overslost_ballsAl.clear();
			
			oversPlayed_oversAl.clear();
			oversPlayed_ballsAl.clear();
			wicketsLostAl.clear();
			
			overslost_oversAl2.clear();
			overslost_ballsAl2.clear();
			oversPlayed_oversAl2.clear();
			oversPlayed_ballsAl2.clear();
			wicketsLostAl2.clear();
		   }
		
		matchoversTextView.setText("50");
	}

	/**
	 * Stops the Shaker created in onResume; a new one is made on the next resume.
	 */
	public void onPause() {

		super.onPause();
		shaker.close();
	}

	@Override
	public void onClick(View v) {
		
	switch (v.getId()) 
	{
	
		case R.id.matchOvers:
			
			// The lost-overs maps are empty exactly when no live interruption exists, so match
			// overs can change only before any interruption is recorded.
			if(overslost_oversAl2.size()==0 && overslost_ballsAl2.size()==0)
			{// create a Dialog component
				startOversDialog = new Dialog(this);
	       
				 //set layout for displaying single wheeler
				 startOversDialog.setContentView(R.layout.single_wheeler_layout);
	        
				 wheelInDialog=(WheelView)startOversDialog.findViewById(R.id.wheelInDialog);
	        
				 wheelInDialog.setViewAdapter(new NumericWheelAdapter2(FirstInningsActivity.this, 5, 50));
	        
				 wheelInDialog.addScrollingListener(scrollListener);
				 wheelInDialog.addClickingListener(wheelClickedListener);
	       
				 okBtnInSingleWheeler=(Button)startOversDialog.findViewById(R.id.okBtnInSingleWheeler);// initialize ok button
	       
				 int curNum=Integer.parseInt(matchoversTextView.getText().toString().trim());
	      	   
				 // The wheel item and overs are related as overs = 50 - item, so 50 overs sits at
				 // item 0 and 20 overs at item 30.
				 wheelInDialog.setCurrentItem(50-curNum); 
	       	   	   
	       	okBtnInSingleWheeler.setOnClickListener(new OnClickListener() 
	       	{
	       public void onClick(View v) 
	       {
	    	   // OK applies the wheel's choice; the scroll and click listeners already apply it
	    	   // while the wheel moves.
	    	   matchoversTextView.setText(""+(50-wheelInDialog.getCurrentItem()));
	    	   DataStartingovers=matchoversTextView.getText().toString().trim();
		       startOversDialog.cancel();
	       }
		});
	    	   
	       startOversDialog.setTitle("      Match Overs      ");
	       startOversDialog.show();
			}
			else
			{
				showtoast("Please delete interrupts to change number of overs");
			}


	            	 
			break;
		case R.id.gotoInterruption:
			 // Cleared so the checks below see only values from this recomputation; they stay null
			 // when no interruption exists.
			 lastIntrOvers =	null;
			 lastIntrBalls =	null;
			 lastIntrWickets =	null;
			Intent i=new Intent(this,InterruptionActivity.class);
			i.putExtra("DataStartingovers", matchoversTextView
					.getText().toString().trim());
			
			 oversPlayed_overs_sum=0;
			 oversPlayed_balls_sum=0;
			 wicketsLost_sum=0;
			 overslost_overs_sum=0;
			 overslost_balls_sum=0;
			
			 int j;
			 for (j = 0; j <oversPlayed_ballsAl.size(); j++) 
			 {
				 oversPlayed_overs_sum +=Integer.parseInt( oversPlayed_oversAl.get(j));
				 oversPlayed_balls_sum +=Integer.parseInt( oversPlayed_ballsAl.get(j));
				 wicketsLost_sum +=Integer.parseInt( wicketsLostAl.get(j));
				 overslost_overs_sum +=Integer.parseInt( overslost_oversAl.get(j));
				 overslost_balls_sum +=Integer.parseInt( overslost_ballsAl.get(j));
			 }
			 
			 if(oversPlayed_oversAl2.size()>0)
			 {
				 
				 int maxKey=Collections.max(oversPlayed_oversAl2.keySet());
					lastIntrOvers =	oversPlayed_oversAl.get(maxKey);  // get the value of maximum key
					lastIntrBalls =	oversPlayed_ballsAl.get(Collections.max(oversPlayed_ballsAl2.keySet()));  // get the value of maximum key
					lastIntrWickets =	wicketsLostAl.get(maxKey);
						
					 i.putExtra("oversPlayed_overs_lst_intr", ""+lastIntrOvers);
					 i.putExtra("oversPlayed_balls_lst_intr",""+lastIntrBalls );
					 i.putExtra("oversPlayed_overs_sum", ""+oversPlayed_overs_sum);
					 i.putExtra("oversPlayed_balls_sum",""+oversPlayed_balls_sum );
					 i.putExtra("wicketsLost_sum", ""+lastIntrWickets);
					 i.putExtra("overslost_overs_sum",""+overslost_overs_sum );
					 i.putExtra("overslost_balls_sum", ""+overslost_balls_sum);

			 }
			 else
			 {
				 i.putExtra("oversPlayed_overs_lst_intr", "0");
				 i.putExtra("oversPlayed_balls_lst_intr","0" );
				 i.putExtra("oversPlayed_overs_sum", "0");
				 i.putExtra("oversPlayed_balls_sum","0" );
				 i.putExtra("wicketsLost_sum", "0");
				 i.putExtra("overslost_overs_sum","0" );
				 i.putExtra("overslost_balls_sum", "0");
			 }
			
			 i.putExtra("activity_id", "0");
			 
			 i.putExtra("secondInnUpdateid", "no");
			 
			 // "Overs Completed" is shown when the latest interruption's balls plus all lost balls
			 // reach the match total. For example, 50 overs with the latest at 40.0 (240) and 10.0
			 // lost (60) reaches 300.
			 if(lastIntrOvers!=null&&lastIntrBalls!=null&&(((Integer.parseInt(lastIntrOvers)*6)+(Integer.parseInt(lastIntrBalls))+(overslost_overs_sum*6)+overslost_balls_sum)>=(Integer.parseInt(DataStartingovers)*6)))
			 {
				 showtoast("Overs Completed");
			 }
			 else if(Integer.parseInt(DataStartingovers)>20&&lastIntrOvers!=null&&lastIntrBalls!=null&&(((Integer.parseInt(lastIntrOvers)*6)+(Integer.parseInt(lastIntrBalls))<=(120))&&((overslost_overs_sum*6)+overslost_balls_sum)>=(180)))
			 			{
				 				// For matches over 20 overs: blocked when the latest interruption
				 				// is at or below 20 overs and at least 30 overs are lost.
				 				showtoast("Minimum 20 overs need to played for D/L calculation");
			 			}
			 else if(Integer.parseInt(DataStartingovers)<=20&&lastIntrOvers!=null&&lastIntrBalls!=null&&(((Integer.parseInt(lastIntrOvers)*6)+(Integer.parseInt(lastIntrBalls))<=(30))&&((overslost_overs_sum*6)+overslost_balls_sum)>=(90)))
			 {
				 // For matches of 20 overs or fewer: blocked when the latest interruption is at or
				 // below 5 overs and at least 15 overs are lost.
				 showtoast("Minimum 5 overs need to played for D/L calculation");
			 }
			 
			 else if(Integer.parseInt(DataStartingovers)<=5)
			 {
				 // A match of 5 overs or fewer is always blocked, even with no interruptions.
				 showtoast("Minimum 5 overs need to played for D/L calculation");
			 }
			 
			 else if(Integer.parseInt(DataStartingovers)<=20&&lastIntrOvers!=null&&lastIntrBalls!=null&&(((Integer.parseInt(lastIntrOvers)*6)+(Integer.parseInt(lastIntrBalls))<=(30))&&((overslost_overs_sum*6)+overslost_balls_sum)>=((Integer.parseInt(DataStartingovers)-5)*6)))
			 {
				 // Also blocked when lost balls reach the match minus 5 overs, for example a
				 // 12-over match with 7.0 lost (42 balls) and the latest interruption at or below
				 // 5 overs.
				 showtoast("Minimum 5 overs need to played for D/L calculation");
			 }
			 else
			 { startActivityForResult(i, 1111);}
			break;
		default:
		break;
	}
	
	
	}
	
	/**
	 * Hides the keyboard once the trimmed input reaches three characters. The watcher is
	 * registered only on the runs field.
	 */
	public void afterTextChanged(Editable userInput) {
	
		String userInputText=userInput.toString().trim();
		int textInputLength=userInputText.length();
		
		if(textInputLength>=3)
		{
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if(runsScoredEditText!=null)
			{imm.hideSoftInputFromWindow(runsScoredEditText.getWindowToken(), 0);}
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) 
	{}

	public void onTextChanged(CharSequence s, int start, int before, int count) 
	{}
	
	// Scrolling listener
	  OnWheelScrollListener scrollListener = new OnWheelScrollListener() 
	 {
      public void onScrollingStarted(WheelView wheel) 
      {
      }
      
      public void onScrollingFinished(WheelView wheel) 
      {
    	    
    	    // Keeps the overs text and DataStartingovers in step with the wheel after each scroll,
    	    // using the same 50 - item mapping.
    	    matchoversTextView.setText(""+(50-wheelInDialog.getCurrentItem()));
    	 	DataStartingovers=matchoversTextView.getText().toString().trim();
      }
  };
  
  
  // Wheel clicked listener
  OnWheelClickedListener wheelClickedListener =new OnWheelClickedListener() 
  {
      public void onItemClicked(WheelView wheel, int itemIndex) 
      {
    	    // A tapped item becomes the current one and is applied at once.
    	    wheelInDialog.setCurrentItem(itemIndex);
    	    matchoversTextView.setText(""+(50-wheelInDialog.getCurrentItem()));
    	    DataStartingovers=matchoversTextView.getText().toString().trim();
      }
  };
  
  
  // Cursors are only handed to the activity to manage on very old platform versions
  @Override
  public void startManagingCursor(Cursor cursor) {  
    // Any other cursor is left to the caller, so the close() after each read is what releases it.
    if(Build.VERSION.SDK_INT < 3){
        super.startManagingCursor(cursor);  
    }  
  }
}
