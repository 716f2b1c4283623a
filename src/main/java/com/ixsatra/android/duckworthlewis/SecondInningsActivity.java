/*
 * Computes a revised second-innings target, or a table of par scores, from a first-innings score,
 * the match overs and a list of interruptions, reading resource percentages from a ball-by-wicket
 * table through MydatabaseDLtable. Interruptions are entered on InterruptionActivity under request
 * code 1111 and come back through onActivityResult, which adds or rewrites a row and stores its
 * values in two parallel families of maps keyed by row id. The Calculate button works on a
 * background thread: it sums the resource lost in each live interruption, subtracts that from the
 * starting resource, scales the first-innings score with the result and posts the target and any
 * win, loss or tie message back to the UI thread. When the last live interruption has no overs
 * lost, it also opens ParScoreListActivity with par scores per over and wicket count. A shake
 * while anything is entered offers to reset every field and map through refreshScreen.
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
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter2;

public class SecondInningsActivity extends Activity implements Shaker.Callback, TextWatcher  {
	
  
	private LinearLayout interruptionRows,firstInningsScoreLayout2ndinnings,currentScoreLayout,gotoInterruption
    ,oversAtStartLayout,Calculate;
	private String oversPlayed_overs, oversPlayed_balls,wicketsLost,overslost_overs,overslost_balls,activity_id;  
	private TextView currentscoreTextView;
	TextView secondInningsScoreValue;
    TextView matchoversTextView,currentScoreValueTextView;
    LinearLayout newTargetScoreLayout;
    TextView newTargetScoreValue,NewTargetTextView2ndinnings;
    
	/**
	 * Count of table rows skipped before a shorter innings starts. The wheel dialog sets it to (50
	 * - overs) * 6, so 20 overs gives 180. onResume can instead take it from the parent's intent.
	 */
	double added_rows_for_intr;
	/**
	 * Row id of the interruption being edited, as handed back in the "indexid" extra of an edit
	 * result.
	 */
	private int indexid;
	protected int wicketsLost_sum;
	private String wicketslostInterruptText;
	/**
	 * Match overs handed on by the parent activity, cut to a whole number in onResume, or "" after
	 * a reset.
	 */
	String startingovers2ndinn;
	private Shaker shaker = null;		
	private Dialog alertDialog;
	
	/**
	 * Next row id to give out. Each new interruption row takes it and it then grows by one. Ids
	 * are not reused until refreshScreen sets it back to 0.
	 */
	int index = 0;
	/**
	 * Live interruptions, keyed by row id. All five maps are put and removed together, so they
	 * always hold the same keys. A deleted row's key is removed, so these give the count, the last
	 * interruption through the largest key, and the loop in Calculate.
	 */
	HashMap<Integer, String> oversPlayed_oversAl2 = new HashMap<Integer, String>();
	HashMap<Integer, String> oversPlayed_ballsAl2 = new HashMap<Integer, String>();
	HashMap<Integer, String> wicketsLostAl2 = new HashMap<Integer, String>();
	HashMap<Integer, String> overslost_oversAl2 = new HashMap<Integer, String>();
	HashMap<Integer, String> overslost_ballsAl2 = new HashMap<Integer, String>();
	
	/**
	 * Every interruption id ever given out since the last reset, keyed 0 to index - 1. A deleted
	 * row keeps its key with "0" stored, so loops that run j from 0 to size - 1 find every key
	 * present and add nothing for deleted rows.
	 */
	HashMap<Integer, String> oversPlayed_oversAl = new HashMap<Integer, String>();
	HashMap<Integer, String> oversPlayed_ballsAl= new HashMap<Integer, String>();
	HashMap<Integer, String> wicketsLostAl = new HashMap<Integer, String>();
	HashMap<Integer, String> overslost_oversAl = new HashMap<Integer, String>();
	HashMap<Integer, String> overslost_ballsAl = new HashMap<Integer, String>();
	
	
	
	/**
	 * Opened and closed around each table read: the wheel dialog's OK, and each Calculate, which
	 * closes it from the worker thread.
	 */
	MydatabaseDLtable mDb = new MydatabaseDLtable(this);
	protected TextView editedInterruptTextView;
	protected AlertDialog currentscoreAlertDialog,firstinnScoreAlertDialog;
	protected EditText currentScoreEditText,firstInningsScoreEditText;
	
	
	//single wheeler
		protected Dialog d;
		protected WheelView wheelInDialog;
		protected Button okBtnInSingleWheeler;
		protected String DataStartingovers;
		
		/**
		 * Resource percentage of the first innings, kept as text. It is the divisor R1 in the
		 * target and par formulas and stays "100" unless the parent or the wheel dialog sets it.
		 */
		String resource_per_1stinn = "100";
		/**
		 * Starting resource of the second innings, read as text from the table during Calculate
		 * and read again by calculateParScores.
		 */
		protected String added_row = "100";
		
		
	/**
	 * Values of the nearest earlier live interruption, sent to the edit screen. refreshScreen
	 * restores these same three starting values.
	 */
	protected String oversPlayed_oversPre = "0";
	protected String oversPlayed_ballsPre = "-1";
	protected String wicketsLostPre= "0";
	
	/**
	 * Values of the nearest later live interruption, or the end-of-innings defaults set before a
	 * row is edited.
	 */
	protected String oversPlayed_oversNxt , oversPlayed_ballsNxt , wicketsLostNxt ;
	
	protected String oversPlayed_oversPresent , oversPlayed_ballsPresent, wicketsLostPresent,  overslost_oversPresent, overslost_ballsPresent;
	
	/**
	 * Balls that the skipped-row count leaves past a whole over, found in onResume. The 50-over
	 * Calculate adds it to the starting resource row.
	 */
	int balls_played_initially = 0;
	/**
	 * Totals over the all-ids maps, recomputed just before the interruption screen opens.
	 * Calculate and the row-click defaults read the values as they were last computed.
	 */
	protected int oversPlayed_overs_sum;
	protected int oversPlayed_balls_sum;
	protected int overslost_overs_sum;
	protected int overslost_balls_sum;
	/**
	 * Values of the last live interruption. They are null when no interruption exists, and the
	 * interruption button's checks rely on that.
	 */
	protected String lastIntrOvers,lastIntrBalls,lastIntrWickets;
	/**
	 * Overs and balls lost at the last live interruption. The interruption button resets them to
	 * the "100" marker before it reads them.
	 */
	protected String lastIntrOversLost, lastIntrBallsLost;
	
	/**
	 * Sets up the shake detector and takes any match settings the parent activity handed on. A
	 * resume with no handed-on overs keeps the overs now on screen.
	 */
	protected void onResume() {
		super.onResume();
		// Created on each resume and closed in onPause, so shakes are only watched while this
		// screen is in front.
		shaker = new Shaker(this, 2d, 500L, this);
		
		// Read from the screen first, so a resume without new extras keeps whatever the wheel last
		// set.
		DataStartingovers = matchoversTextView.getText().toString().trim();
		// The overs extra comes from the parent activity's intent, not this one's. The value
		// "shaked" skips the whole hand-on block.
		startingovers2ndinn = getParent().getIntent().getStringExtra("overs");
		if (startingovers2ndinn != null && !startingovers2ndinn.equals("shaked")) {
			// Parsed as a double and cut to an int, so "20.0" becomes "20", the form
			// Integer.parseInt calls elsewhere need.
			startingovers2ndinn = "" +(int) Double.parseDouble(startingovers2ndinn);
			if (startingovers2ndinn != null && startingovers2ndinn.length() >0) {
				matchoversTextView.setText(startingovers2ndinn);
				DataStartingovers = startingovers2ndinn;
			}
		
			
			String runs = getParent().getIntent().getStringExtra("RunsScored");
			if (runs != null && runs.length() > 0) {
				secondInningsScoreValue.setText(runs);
			}
			
			// Whenever the overs extra is present, this extra must be present and numeric too,
			// because it is parsed here without a check.
			added_rows_for_intr = Double.parseDouble(getParent().getIntent().getStringExtra("added_rows_for_intr"));
			// Leftover balls past a whole over. For example, 185 rows gives 185 % 6 = 5 and 6 - 5
			// = 1. A whole number of overs, such as 180, gives 6 - 0 = 6, which the next step
			// turns to 0.
			balls_played_initially = (int) (6 - (added_rows_for_intr%6));
			if (balls_played_initially == 6) {
				balls_played_initially = 0;
			}
			// Overwrites the first-innings resource even when the extra is absent, in which case
			// it becomes null.
			resource_per_1stinn =  getParent().getIntent().getStringExtra("resource_per_1stinn");
			// Each hand-on is taken once, so a later resume keeps what was changed here since.
			getParent().getIntent().removeExtra("overs");
		}	
	}
	/**
	 * Shows the toast on the UI thread, because the Calculate worker thread calls this too.
	 */
	public void showtoast(final String msg)
    {
           runOnUiThread(new Runnable() {
           @Override
           public void run()
           {
                  Toast.makeText(SecondInningsActivity.this, msg , Toast.LENGTH_LONG).show();
           }
   });
    }
	/**
	 * Handles the interruption screen's answer for both a new interruption and an edit. It tells
	 * them apart by the returned activity_id and updates the row text and both map families to
	 * match.
	 */
	@Override	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);	
	
	// 1111 is the request code used both by the add-interruption button and by a row click.
	if (requestCode == 1111) {	
	if(resultCode == Activity.RESULT_OK){	
	oversPlayed_overs=data.getStringExtra("oversPlayed_overs");
	oversPlayed_balls= data.getStringExtra("oversPlayed_balls");	
	wicketsLost= data.getStringExtra("wicketsLost");	
	overslost_overs= data.getStringExtra("overslost_overs");
	overslost_balls= data.getStringExtra("overslost_balls");
	// activity_id "2" marks an edit of the row given by "indexid". Any other value adds a new row.
	activity_id  = data.getStringExtra("activity_id");
	
	// A row view is inflated for every result, but only the new-interruption branch attaches it
	// and wires its buttons.
	final View v2 = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.interruptionrow, null);
	interruptionRows=(LinearLayout) findViewById(R.id.interruptionRows);
	final ImageView minusButton = (ImageView) v2.findViewById(R.id.minusButton);
	final TextView interrupttextView = (TextView) v2.findViewById(R.id.interruptionRowTextView);
	final ImageView deleteButton = (ImageView) v2.findViewById(R.id.DeleteimageButton);
	
	if(activity_id.equals("2")) {
		indexid = Integer.parseInt(data.getStringExtra("indexid"));
		
		// Replaces the row's values in both map families under its existing id, so no new id is
		// taken and the row keeps its place in the order.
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
		

		oversPlayed_oversAl2.put(indexid, oversPlayed_overs);
		oversPlayed_ballsAl2.put(indexid, oversPlayed_balls);
		wicketsLostAl2.put(indexid, wicketsLost);
		overslost_oversAl2.put(indexid, overslost_overs);
		overslost_ballsAl2.put(indexid, overslost_balls);

		oversPlayed_oversAl.put(indexid, oversPlayed_overs);
		oversPlayed_ballsAl.put(indexid, oversPlayed_balls);
		wicketsLostAl.put(indexid, wicketsLost);
		overslost_oversAl.put(indexid, overslost_overs);
		overslost_ballsAl.put(indexid, overslost_balls);
		
		
		// Only an exact "1" takes the singular wording. "0" and every other count use the plural.
		if(wicketsLost.equals("1")) {
			wicketslostInterruptText = " wicket lost, ";
		} else {
			wicketslostInterruptText = " wickets lost, ";
		}
		// editedInterruptTextView is the row text view captured when the row was clicked for
		// editing.
		// An edit result that arrives before any row click would find it null.
		editedInterruptTextView.setText(oversPlayed_overs + "." + oversPlayed_balls + " overs played, "  
				+ wicketsLost + wicketslostInterruptText
				+ overslost_overs + "." + overslost_balls + " overs lost.");	
		System.err.println(oversPlayed_overs + "." + oversPlayed_balls + " overs played, "  
				+ wicketsLost + " wickets lost, "
				+ overslost_overs + "." + overslost_balls + " overs lost.");

	} else {
		
		if(wicketsLost.equals("1")) {
			wicketslostInterruptText = " wicket lost, ";
		} else {
			wicketslostInterruptText = " wickets lost, ";
		}
		
		interrupttextView.setText(oversPlayed_overs + "." + oversPlayed_balls + " overs played, "  
				+ wicketsLost + wicketslostInterruptText
				+ overslost_overs + "." + overslost_balls + " overs lost.");	

		// Rows are appended, so they show in the order they were added, which matches ascending
		// ids.
		interruptionRows.addView(v2);
	
	
		// The id links the row's views to its map keys. The delete and edit listeners read it back
		// to find the entries.
		deleteButton.setId(index);
		interrupttextView.setId(index);
	
		// Stored in both families. The live maps lose the key on delete, while the all-ids maps
		// keep it.
		oversPlayed_oversAl2.put(index, oversPlayed_overs);
		oversPlayed_ballsAl2.put(index, oversPlayed_balls);
		wicketsLostAl2.put(index, wicketsLost);
		overslost_oversAl2.put(index, overslost_overs);
		overslost_ballsAl2.put(index, overslost_balls);

		oversPlayed_oversAl.put(index, oversPlayed_overs);
		oversPlayed_ballsAl.put(index, oversPlayed_balls);
		wicketsLostAl.put(index, wicketsLost);
		overslost_oversAl.put(index, overslost_overs);
		overslost_ballsAl.put(index, overslost_balls);
		// Advanced only after storing, so the next row gets a fresh key and getNextValue's upper
		// bound covers this row.
		index++;
		
		//Delete rows
		deleteButton.setOnClickListener(new OnClickListener() {	
        @Override
		public void onClick(View v) {
			// Deleting removes the view and the live entries, while the all-ids entries drop to
			// "0", as the comment below explains.
			interruptionRows.removeView(v2);
			
			oversPlayed_oversAl2.remove(deleteButton.getId());
			oversPlayed_ballsAl2.remove(deleteButton.getId());
			wicketsLostAl2.remove(deleteButton.getId());
			overslost_oversAl2.remove(deleteButton.getId());
			overslost_ballsAl2.remove(deleteButton.getId());
			
			System.out.println("removed interruption index " + deleteButton.getId());
			
			
        //changing values to 0 so that when total played overs are calculated 0 are added. This is done coz 
        //when removing interruption we dont want to remove index ids from any hashmap, as this will disturb
        //the sequence in which interruptions are added next
			oversPlayed_oversAl.put(deleteButton.getId(), "0");
			oversPlayed_ballsAl.put(deleteButton.getId(), "0");
			wicketsLostAl.put(deleteButton.getId(), "0");
			overslost_oversAl.put(deleteButton.getId(), "0");
			overslost_ballsAl.put(deleteButton.getId(), "0");
		}
		});
	
	
	
	//Ready to delete rows
		minusButton.setOnClickListener(new OnClickListener() {
			
		    @Override
			public void onClick(View v) {
				// Toggles between hidden and shown for the delete button and swaps the minus icon
				// to match. Deleting needs two taps: this toggle, then the delete button.
				if(deleteButton.getVisibility() == View.GONE) {
					deleteButton.setVisibility(View.VISIBLE);
					minusButton.setBackgroundResource(R.drawable.ready_to_delete_minus);
				} else {
					deleteButton.setVisibility(View.GONE);
					minusButton.setBackgroundResource(R.drawable.minus);
				}
			 }
		});
		
		// Opens the interruption screen to edit this row. Along with the row, it sends the nearest
		// earlier and later live interruptions and the running totals.
		interrupttextView.setOnClickListener(new OnClickListener() {
	

		  @Override
		public void onClick(View v) {
			  
					// Default next values: the balls left in the match after all lost balls, using
					// the lost totals as last computed. For example, 50 overs with 10.3 lost gives
					// 300 - 60 - 3 = 237, sent as 39 overs and 3 balls.
					oversPlayed_oversNxt = "" + (((Integer.parseInt(DataStartingovers) * 6) - (overslost_overs_sum * 6) - (overslost_balls_sum))/6);  
					oversPlayed_ballsNxt = "" + (((Integer.parseInt(DataStartingovers) * 6) - (overslost_overs_sum * 6) - (overslost_balls_sum))%6);  
				// Default wickets when no later interruption exists.
				wicketsLostNxt = "9";
				
				// Reset before the search, so a row with no earlier live interruption sends zeros.
				oversPlayed_oversPre = "0";
				oversPlayed_ballsPre= "0";
				wicketsLostPre = "0";
				//values of the last interruption
				int maxKey = Collections.max(oversPlayed_oversAl2.keySet());
				// The row being clicked is still live, so the live maps are not empty here. All
				// five share their keys, so the balls map's largest key is the same one.
				lastIntrOvers = oversPlayed_oversAl.get(maxKey);
				lastIntrBalls= oversPlayed_ballsAl.get(Collections.max(oversPlayed_ballsAl2.keySet()));
				lastIntrWickets= wicketsLostAl.get(maxKey);
				
				Intent i = new Intent(SecondInningsActivity.this, InterruptionActivity.class);
				// Kept so the edit result can rewrite this row's text.
				editedInterruptTextView = interrupttextView;

				// The previous and next searches fill the Pre and Nxt fields, then getPresentValue
				// takes this row's own values.
				getPreviousValue(interrupttextView.getId()-1);
				getNextValue(interrupttextView.getId()+1);
				getPresentValue(interrupttextView.getId());
				
				// Replaced by the "2" put below. A later put of the same key wins.
				i.putExtra("activity_id","1");
				
				// Totals are rebuilt here from the all-ids maps. Deleted rows add their stored
				// zeros.
				oversPlayed_overs_sum = 0; oversPlayed_balls_sum = 0;
				  wicketsLost_sum = 0; overslost_overs_sum = 0; overslost_balls_sum = 0;
				  
				// Every key from 0 to size - 1 exists in the all-ids maps, because they only ever
				// grow between resets, so each get returns a value.
				for(int j=0;j<oversPlayed_ballsAl.size();j++ ) {
					oversPlayed_overs_sum =  oversPlayed_overs_sum + (Integer.parseInt(oversPlayed_oversAl.get(j)));
					oversPlayed_balls_sum =  oversPlayed_balls_sum + Integer.parseInt(oversPlayed_ballsAl.get(j));
					wicketsLost_sum =  wicketsLost_sum + Integer.parseInt(wicketsLostAl.get(j));
					overslost_overs_sum =  overslost_overs_sum + Integer.parseInt(overslost_oversAl.get(j));
					overslost_balls_sum =  overslost_balls_sum + Integer.parseInt(overslost_ballsAl.get(j));
 				}
				
				if (oversPlayed_oversAl2.size() > 0) {
					
			   		i.putExtra("oversPlayed_oversPresent", oversPlayed_oversPresent + "");
					i.putExtra("oversPlayed_ballsPresent", oversPlayed_ballsPresent + "");
					i.putExtra("wicketsLostPresent", wicketsLostPresent + "");
					i.putExtra("overslost_oversPresent", overslost_oversPresent + "");
					i.putExtra("overslost_ballsPresent", overslost_ballsPresent + "");
					
					i.putExtra("oversPlayed_oversPre", oversPlayed_oversPre + "");
					i.putExtra("oversPlayed_ballsPre", oversPlayed_ballsPre + "");
					i.putExtra("wicketsLostPre", wicketsLostPre + "");
					
					i.putExtra("oversPlayed_oversNxt", oversPlayed_oversNxt + "");
					i.putExtra("oversPlayed_ballsNxt", oversPlayed_ballsNxt + "");
					i.putExtra("wicketsLostNxt", wicketsLostNxt + "");
					
					i.putExtra("oversPlayed_overs_lst_intr", lastIntrOvers + "");
					i.putExtra("oversPlayed_balls_lst_intr", lastIntrBalls + "");
					i.putExtra("oversPlayed_overs_sum", oversPlayed_overs_sum + "");
					i.putExtra("oversPlayed_balls_sum", oversPlayed_balls_sum + "");
					// The extra named wicketsLost_sum carries the last interruption's wickets, not
					// the summed count.
					i.putExtra("wicketsLost_sum", lastIntrWickets + "");
					i.putExtra("overslost_overs_sum", overslost_overs_sum+ "");
					i.putExtra("overslost_balls_sum",  overslost_balls_sum+ "");
				} else {
					i.putExtra("oversPlayed_oversPre", "0");
					i.putExtra("oversPlayed_ballsPre", "0");
					i.putExtra("wicketsLostPre", "0");
					
					i.putExtra("oversPlayed_oversNxt", "0");
					i.putExtra("oversPlayed_ballsNxt", "0");
					i.putExtra("wicketsLostNxt", "0");
					
					i.putExtra("oversPlayed_overs_lst_intr", "0");
					i.putExtra("oversPlayed_balls_lst_intr", "0");
					i.putExtra("oversPlayed_overs_sum", "0");
					i.putExtra("oversPlayed_balls_sum", "0");
					i.putExtra("wicketsLost_sum", "0");
					i.putExtra("overslost_overs_sum", "0");
					i.putExtra("overslost_balls_sum", "0");
				}
				// "whichInterrupt" is "last" only when this row holds the largest live id, so
				// edits to earlier rows are flagged "notLast".
				i.putExtra("indexid", interrupttextView.getId()+ "");
				i.putExtra("DataStartingovers",matchoversTextView.getText().toString().trim());
			    i.putExtra("activity_id" ,"2");
			    i.putExtra("secondInnUpdateid" ,"yes");
			    //tell the interruption screen whether this is the last interrupt
			    if (maxKey == interrupttextView.getId()) {
			    	i .putExtra("whichInterrupt","last");
			    }else {
			    	i .putExtra("whichInterrupt","notLast");
			    }
			    // The result comes back to onActivityResult with activity_id "2" and this indexid
			    // for an edit.
			    startActivityForResult(i, 1111);
		  
	}

	
// Copies the five live values stored under the given id. An id not in the live maps yields nulls.
private void getPresentValue(int presentInterruptIndex) {
	//get present overs, balls, wickets
	oversPlayed_oversPresent = oversPlayed_oversAl2.get(presentInterruptIndex);
	oversPlayed_ballsPresent = oversPlayed_ballsAl2.get(presentInterruptIndex);
	wicketsLostPresent = wicketsLostAl2.get(presentInterruptIndex);
	overslost_oversPresent = overslost_oversAl2.get(presentInterruptIndex);
	overslost_ballsPresent = overslost_ballsAl2.get(presentInterruptIndex);
	
}

// Walks down from the given id to the nearest live key and copies its values into the Pre fields.
// From id 0 the start is -1 and the loop does not run, so the zeros set before the call stay.
private void getPreviousValue(int prevIndex) {
	
	for(int i = prevIndex; i >= 0; i--) {
		if(oversPlayed_oversAl2.containsKey(i)) {
			
			//get previous overs, balls, wickets
			oversPlayed_oversPre = oversPlayed_oversAl2.get(i);  
			oversPlayed_ballsPre = oversPlayed_ballsAl2.get(i);
			wicketsLostPre = wicketsLostAl2.get(i);
			
			break;
		} 
	}	
}

// Searches the ids up to the last one given out.
private void getNextValue(int nxtIndex) {
	
	// Walks up from the given id and stops at the first live key. If none is found, the
	// end-of-innings defaults set before the call stay.
	for(int i = nxtIndex; i < index; i++) {
		if(oversPlayed_oversAl2.containsKey(i)) {
			
			//get next overs, balls, wickets
			oversPlayed_oversNxt = oversPlayed_oversAl2.get(i);  
			oversPlayed_ballsNxt = oversPlayed_ballsAl2.get(i);
			wicketsLostNxt = wicketsLostAl2.get(i);
			
			break;
		} 
	}	
}

		});
	}//new interruption
		}//result==Ok
	}//request == 1111
	}//onActivityResult
	
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	// Wires every control on the screen: the match-overs wheel, the two score prompts, the
	// add-interruption button with its checks, and Calculate.
	super.onCreate(savedInstanceState);
	
     	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.activity_second_innings);
	Calculate = (LinearLayout) findViewById(R.id.Calculate2ndinnings);
    NewTargetTextView2ndinnings= (TextView) findViewById(R.id.NewTargetTextView2ndinnings);
	firstInningsScoreLayout2ndinnings = (LinearLayout) findViewById(R.id.firstInningsScoreLayout2ndinnings); 
	secondInningsScoreValue =(TextView) findViewById(R.id.secondInningsScoreValue);
	oversAtStartLayout =(LinearLayout) findViewById(R.id.matchOvers2ndinnings); 
	currentScoreLayout = (LinearLayout)findViewById(R.id.CurrentscoreLayout2ndinnings);
	newTargetScoreLayout = (LinearLayout)findViewById(R.id.NewTargetLayout2ndinnings);
	
	currentscoreTextView = (TextView) findViewById(R.id.CurrentscoreLTextView2ndinnings);
	currentScoreValueTextView = (TextView) findViewById(R.id.CurrentscoreLValue2ndinnings);
	
	gotoInterruption = (LinearLayout)findViewById(R.id.gotoInterruption2ndinnings);
	matchoversTextView = (TextView) findViewById(R.id.matchoversTextView2ndinnings);
	newTargetScoreValue = (TextView) findViewById(R.id.NewTargetValue2ndinnings);
	// The new target stays hidden until the first Calculate.
	newTargetScoreLayout.setVisibility(View.GONE);
	// The current-score value stays invisible until a score is accepted in its prompt.
	currentScoreValueTextView.setVisibility(View.INVISIBLE);
	
	// The match overs can change only while no live interruption exists. Once every row is
	// deleted, the wheel opens again.
	oversAtStartLayout.setOnClickListener(new View.OnClickListener(){
		@Override
		public void onClick(View arg0) {
			if (overslost_oversAl2.size() == 0 && overslost_ballsAl2.size() == 0) {
			d= new Dialog(SecondInningsActivity.this); 
		    d.setContentView(R.layout.single_wheeler_layout);
		    
			wheelInDialog = (WheelView) d.findViewById(R.id.wheelInDialog); 
			// Offers 5 to 50 overs.
			wheelInDialog.setViewAdapter(new NumericWheelAdapter2 (SecondInningsActivity.this, 5,50));
			wheelInDialog.addScrollingListener(scrollListener);
			wheelInDialog.addClickingListener(wheelClickedListener);
			
			okBtnInSingleWheeler = (Button)d.findViewById(R.id.okBtnInSingleWheeler);
			
			// Setting Ovrers value according to List
			int curNum = Integer.parseInt(matchoversTextView.getText().toString().trim());
			// The wheel item for n overs is 50 - n. For example, 20 overs selects item 30, and the
			// OK handler maps item 30 back to 20.
			wheelInDialog.setCurrentItem(50-curNum);
			
			okBtnInSingleWheeler.setOnClickListener(new OnClickListener() {	

				@Override
				public void onClick(View v) {
					matchoversTextView.setText("" +(50-wheelInDialog.getCurrentItem()));
					DataStartingovers = matchoversTextView.getText().toString().trim();
					mDb.open();
					
					    // For a shorter match, the skipped rows and the first-innings resource
					    // follow from the overs. For 20 overs, 30 * 6 = 180 rows are skipped, and
					    // the resource comes from row 181 in the wicket0 column.
					    if(Integer.parseInt(DataStartingovers)<50) {
					    	resource_per_1stinn = "";
					    	added_rows_for_intr =(50-Integer.parseInt(DataStartingovers))*6;
					    	Cursor cdl = mDb.getresource1((50-Integer.parseInt(DataStartingovers))*6 + 1, "wicket0");
					    	cdl.moveToFirst();
							startManagingCursor(cdl);				
							resource_per_1stinn = cdl.getString(0);
							cdl.close();
					    }else { 
					    	// At 50 overs, a resource handed on by the parent is kept. Only an
					    	// empty value falls back to "100".
					    	if (resource_per_1stinn == null || resource_per_1stinn.length() <1) {
					    		resource_per_1stinn = String.valueOf(100);
					    	}
					    }
					    mDb.close();
					
							d.dismiss();
				}				
				});
			// Leaving the dialog keeps the overs the wheel shows, so their resource is worked out as
			// on OK.
			d.setOnCancelListener(new DialogInterface.OnCancelListener() {
				// Dismissing the dialog by back or an outside touch runs the same code as OK.
				public void onCancel(DialogInterface dialog) {
					okBtnInSingleWheeler.performClick();
				}
			});
			d.setTitle("      Match Overs      ");
			d.show();
			} else {
			showtoast("Please delete interrupts to change number of overs");
			}
		}
	});

	// Prompts for the current score and accepts it only when a first-innings score exists and the
	// value does not exceed the larger of that score and any shown target.
	currentscoreTextView.setOnClickListener(new View.OnClickListener(){

        @Override
        public void onClick(View arg0) {
               LayoutInflater li = LayoutInflater.from(SecondInningsActivity.this);
			View promptsView = li.inflate(R.layout.prompt1, null);
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SecondInningsActivity.this);
			alertDialogBuilder.setView(promptsView);
			
			currentScoreEditText = (EditText) promptsView.findViewById(R.id.DialogUserInput);
			// The activity's own TextWatcher hides the keyboard once three characters are typed.
			currentScoreEditText.addTextChangedListener(SecondInningsActivity.this);
			
			String currentscoreString = currentScoreValueTextView.getText().toString().trim();
			if (currentscoreString.length() > 0) {
				currentScoreEditText.setText(currentscoreString);
				
			}
			alertDialogBuilder.setCancelable(true);
			alertDialogBuilder.setPositiveButton("OK",
			        new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog,int id) {
			    	            					            
	            String runsScored = currentScoreEditText.getText().toString().trim();	   	          
	            if (runsScored.length() > 0) {
	            	currentScoreValueTextView.setVisibility(View.VISIBLE);
	            	if (secondInningsScoreValue.getText().toString().trim().length() > 0) {
                     // The field named secondInningsScoreValue holds the first innings score. Its
                     // toast and its prompt both say so. A new target shown above it may be reached.
                     String target = newTargetScoreValue.getText().toString().trim();
                     // The limit is the larger of the first-innings score and any target on
                     // screen. With 250 and a shown target of 263, entering 260 is accepted. With
                     // no target, the limit is 250.
                     if (Integer.parseInt(runsScored) > Math.max(Integer.parseInt(secondInningsScoreValue.getText().toString().trim()), target.length() > 0 ? Integer.parseInt(target) : 0)) {
                    	 showtoast("Current score cannot be greater than first innings score");	     
                     } else {
                    	 currentScoreValueTextView.setText(runsScored);
                     }//else
	            	}//if
	            	else {
	            		// Nothing is stored when the first-innings score is empty, yet the value
	            		// view was already made visible above.
	            		showtoast("Please enter first innings score");	     
	            	}
	            }//endofif
			    }
			    });
			alertDialogBuilder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog,int id) {
			    	dialog.cancel();
			   }
			});

    		// create alert dialog
			currentscoreAlertDialog = alertDialogBuilder.create();
			currentscoreAlertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		    //show it
			currentscoreAlertDialog.show();

		}//OnclickEnds
		});
	
	// Prompts for the first-innings score and writes it into secondInningsScoreValue, the field
	// every calculation reads it from.
	firstInningsScoreLayout2ndinnings.setOnClickListener(new View.OnClickListener(){
        @Override
        public void onClick(View arg0) {
        	LayoutInflater li = LayoutInflater.from(SecondInningsActivity.this);
			View promptsView = li.inflate(R.layout.prompt2, null);
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SecondInningsActivity.this);
			alertDialogBuilder.setView(promptsView);			
			
			firstInningsScoreEditText = (EditText) promptsView.findViewById(R.id.DialogUserInput);
			String secondInningsScoreValueString = secondInningsScoreValue.getText().toString().trim();
			if (secondInningsScoreValueString.length() > 0) {
				firstInningsScoreEditText.setText(secondInningsScoreValueString);
			}
			// Only digits can be typed here, so the parseInt calls on this value elsewhere get a
			// number.
			firstInningsScoreEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
			firstInningsScoreEditText.addTextChangedListener(SecondInningsActivity.this);
			alertDialogBuilder.setCancelable(true);
			alertDialogBuilder.setPositiveButton("OK",
			        new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog,int id) {
			    	         					            
			        String runsScored = firstInningsScoreEditText.getText().toString().trim();	             
		            // An empty entry leaves the previous score unchanged.
		            if (runsScored.length() > 0) {
	            		secondInningsScoreValue.setText(runsScored);	            		
				    }
				}
			});
			alertDialogBuilder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog,int id) {
			    	dialog.cancel();
			   }
			});
			
        	// create alert dialog
			firstinnScoreAlertDialog = alertDialogBuilder.create();
			firstinnScoreAlertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		    // show it
			firstinnScoreAlertDialog.show();
        }//OnclickEnds
		});
	
	
	// Opens the interruption screen for a new interruption, but first runs a chain of checks. The
	// first check that matches shows a toast instead, so their order matters.
	gotoInterruption.setOnClickListener(new OnClickListener() {	

		@Override
		public void onClick(View v) {
			Intent i = new Intent(SecondInningsActivity.this, InterruptionActivity.class);	
			
			i.putExtra("DataStartingovers",matchoversTextView.getText().toString().trim());
			  // Totals are rebuilt from the all-ids maps, where deleted rows count as zero.
			  oversPlayed_overs_sum = 0; oversPlayed_balls_sum = 0;
			  wicketsLost_sum = 0; overslost_overs_sum = 0; overslost_balls_sum = 0;
			  
			  // "100" in lastIntrOversLost and lastIntrBallsLost is a marker that no interruption
			  // exists. It keeps the "overs lost in previous interruption" check from firing on the
			  // first interruption.
			  lastIntrOversLost = "100";
			  // The "100" marker makes the lost-overs check below false when no interruption
			  // exists.
			  lastIntrBallsLost = "100";
				  
			  // Every key from 0 to size - 1 is present in the all-ids maps, so each get returns a
			  // value.
			  for(int j=0;j<oversPlayed_ballsAl.size();j++ ) {
					oversPlayed_overs_sum =  oversPlayed_overs_sum + (Integer.parseInt(oversPlayed_oversAl.get(j)));
					oversPlayed_balls_sum =  oversPlayed_balls_sum + Integer.parseInt(oversPlayed_ballsAl.get(j));
					wicketsLost_sum =  wicketsLost_sum + Integer.parseInt(wicketsLostAl.get(j));
					overslost_overs_sum =  overslost_overs_sum + Integer.parseInt(overslost_oversAl.get(j));
					overslost_balls_sum =  overslost_balls_sum + Integer.parseInt(overslost_ballsAl.get(j));
				}
			  // Nulls make every check below that tests lastIntrOvers skip when no live
			  // interruption exists.
			  lastIntrOvers = null;
			  lastIntrBalls= null;
			  lastIntrWickets= null;
			  
			  if (oversPlayed_oversAl2.size() > 0) {
				//values of the last interruption
					int maxKey = Collections.max(oversPlayed_oversAl2.keySet());
					lastIntrOvers = oversPlayed_oversAl.get(maxKey);
					lastIntrBalls= oversPlayed_ballsAl.get(Collections.max(oversPlayed_ballsAl2.keySet()));
					lastIntrWickets= wicketsLostAl.get(maxKey);
					lastIntrOversLost = overslost_oversAl.get(maxKey);
					// The balls map's largest key equals maxKey, because the live maps share their
					// keys.
					lastIntrBallsLost = overslost_ballsAl.get(Collections.max(oversPlayed_ballsAl2.keySet()));
					
					i.putExtra("activity_id","1");
					i.putExtra("oversPlayed_overs_lst_intr", lastIntrOvers + "");
					i.putExtra("oversPlayed_balls_lst_intr", lastIntrBalls + "");
					i.putExtra("oversPlayed_overs_sum", oversPlayed_overs_sum + "");
					i.putExtra("oversPlayed_balls_sum", oversPlayed_balls_sum + "");
					i.putExtra("wicketsLost_sum",lastIntrWickets + "");		
					i.putExtra("overslost_overs_sum", overslost_overs_sum+ "");
					i.putExtra("overslost_balls_sum",  overslost_balls_sum+ "");
			  }else {
					i.putExtra("activity_id", "1");
					i.putExtra("oversPlayed_overs_lst_intr", "0");
					i.putExtra("oversPlayed_balls_lst_intr", "0");
					i.putExtra("oversPlayed_overs_sum", "0");
					i.putExtra("oversPlayed_balls_sum", "0");
					i.putExtra("wicketsLost_sum", "0");
					i.putExtra("overslost_overs_sum", "0");
					i.putExtra("overslost_balls_sum", "0");
			  }
			  
			  
			  // "no" marks a new interruption, while a row edit sends "yes".
			  i.putExtra("secondInnUpdateid" ,"no");
			  
			  // The match is used up when the last interruption's balls played plus all balls lost
			  // reach the match's balls. For example, 50 overs with the last stop at 40.0 and 10
			  // overs lost gives 240 + 60 = 300, which is at least 300.
			  if(lastIntrOvers !=null && lastIntrBalls !=null && ((Integer.parseInt(lastIntrOvers)*6 + Integer.parseInt(lastIntrBalls) + overslost_overs_sum*6 + overslost_balls_sum)>=(Integer.parseInt(DataStartingovers)*6))) {
				  System.err.println("Integer.parseInt(lastIntrOvers) " +  Integer.parseInt(lastIntrOvers));
				  System.err.println("Integer.parseInt(lastIntrBalls)" + Integer.parseInt(lastIntrBalls));
				  System.err.println("overslost_overs_sum" + overslost_overs_sum);
				  System.err.println("overslost_balls_sum" + overslost_balls_sum);
				  showtoast("Overs Completed");
			  }else if( lastIntrOversLost.equals("0") && lastIntrBallsLost.equals("0") ) {
				  // Reached when the last live interruption lost 0 overs and 0 balls.
				  showtoast("Enter overs lost in previous interruption" );
		  } else if(Integer.parseInt(DataStartingovers) > 20 && lastIntrOvers !=null & lastIntrBalls !=null && ((Integer.parseInt(lastIntrOvers)*6 + Integer.parseInt(lastIntrBalls)<=120) & ((overslost_overs_sum * 6 + overslost_balls_sum)>=(180) ))) {
		  // Reached for matches over 20 overs when the last stop came at or before 20 overs (120
		  // balls) and at least 30 overs (180 balls) are lost. For example, a stop at 15.0 with 30
		  // overs lost gives 90 and 180.
		  showtoast("Minimum 20 overs need to played for D/L calculation");
	  }else if( Integer.parseInt(DataStartingovers) <= 20 & (lastIntrOvers != null && lastIntrBalls !=null) && ((Integer.parseInt(lastIntrOvers)*6 + Integer.parseInt(lastIntrBalls)<=30) & ((overslost_overs_sum * 6 + overslost_balls_sum)>= (90) ))) {	
			  // Reached for matches of 20 overs or fewer when the last stop came within 5 overs
			  // (30 balls) and at least 15 overs (90 balls) are lost.
			  showtoast("Minimum 5 overs need to played for D/L calculation   1");
		  } else if(Integer.parseInt(DataStartingovers) <= 5) {
			  // Reached for any match of 5 overs or fewer, whether or not interruptions exist.
			  showtoast("Minimum 5 overs need to played for D/L calculation    2" );			  
		  } else if(Integer.parseInt(DataStartingovers) <= 20 & lastIntrOvers != null && lastIntrBalls !=null && (((Integer.parseInt(lastIntrOvers)*6 + Integer.parseInt(lastIntrBalls)) <= (30))  
				  && ((overslost_overs_sum * 6 + overslost_balls_sum) >= ((Integer.parseInt(DataStartingovers)-5)*6) ))) {
			  // Like the previous 5-over rule, but the lost limit is scaled to the match: (overs -
			  // 5) * 6 balls. For 10 overs, a stop at 3.0 with 5 overs lost gives 18 and 30,
			  // against a limit of 30.
			  showtoast("Minimum 5 overs need to played for D/L calculation    3");	
		  }else {
				  
			  startActivityForResult(i, 1111);
			  }
		}
});
	Calculate.setOnClickListener(new OnClickListener() {	

		// State of the listener object. It persists between clicks and is written by the worker
		// thread. rp1inloop is reset at the start of each run.
		int Revised_target;
		String overslost_overslstintr;
		String overslost_ballslstintr;
		String rp1_2stinningsString;
		String rp2_2stinningsString;
		double rp_2ndinnings ;
		int totalLostballs;
		float rp1inloop = 0;
		float finalrp2 = 0;
		int oversLeft = 0;
		
		@Override
		public void onClick(View v) {
			// Repeats the 20-over rule for every match length. It uses the last-interruption
			// values and lost totals as the add button or a row click last set them.
			if(lastIntrOvers !=null && lastIntrBalls !=null && (((Integer.parseInt(lastIntrOvers)*6 + Integer.parseInt(lastIntrBalls))<=120  ) && ((overslost_overs_sum * 6 + overslost_balls_sum)>=(180) ))) {  
				  showtoast("Minimum 20 overs need to played for D/L calculation" );
		   } else {
			// Despite its name, this field holds the first-innings score.
			String runs_scored_1st_innings = secondInningsScoreValue.getText().toString().trim();
			if (runs_scored_1st_innings.length() < 1) {
				showtoast("Please enter 1st innings score");
				} else if (oversPlayed_oversAl2.size() < 1) {
					showtoast("Please add interruptions");
				}else {
					// The target row is shown before the worker fills it in.
					newTargetScoreLayout.setVisibility(View.VISIBLE);	
					newTargetScoreValue.setVisibility(View.VISIBLE);

					// Parsed on the UI thread, before the worker starts.
					final int runs_scored_1st_inning = Integer.parseInt(secondInningsScoreValue.getText().toString().trim()) ;
					// Opened here and closed by the worker once the table reads are done.
					mDb.open();
					// The spinner cannot be cancelled. The worker, or calculateParScores,
					// dismisses it.
					final ProgressDialog spinner = ProgressDialog.show(SecondInningsActivity.this, "Calculating", "Please wait...");
					spinner.setCancelable(false);

					// The table reads and the formula run on a background thread. Views are only
					// changed through post, and toasts go through showtoast.
					new Thread(new Runnable() {
						public void run() {
							rp1inloop = 0;
							
							// The last live interruption. Its lost overs and balls decide the
							// par-score handling below.
							int maxKey = Collections.max(overslost_oversAl2.keySet());
							overslost_overslstintr= overslost_oversAl.get(maxKey);
							overslost_ballslstintr= overslost_ballsAl.get(Collections.max(overslost_ballsAl2.keySet()));
							int oversAtTheStartOfInnings = Integer.parseInt(DataStartingovers);
							// Interruptions are taken by position in the maps' iteration order,
							// not by key, so all five live maps must be read at the same position
							// i.
							for (int i = 0; i < oversPlayed_oversAl2.size(); i++) {
								int line_no_of_PS_MO ;	
								int line_no_of_PR_MO;
								// For 50 overs, the two rows are the balls played at this stop
								// plus the balls lost in earlier interruptions, and then the same
								// with this interruption's lost balls added. For example, a stop
								// at 20.3 (123 balls), 30 balls lost before and 24 now gives 153
								// and 177.
								if (Integer.parseInt(DataStartingovers) == 50) {
									line_no_of_PS_MO = Integer.parseInt((String) oversPlayed_ballsAl2.values().toArray()[i]) + Integer.parseInt((String) oversPlayed_oversAl2.values().toArray()[i]) * 6  
											+ getSumOfValuesInMapUpto(overslost_oversAl2,i-1) *6 + getSumOfValuesInMapUpto(overslost_ballsAl2,i-1); 
									line_no_of_PR_MO = Integer.parseInt((String) oversPlayed_ballsAl2.values().toArray()[i]) + Integer.parseInt((String) oversPlayed_oversAl2.values().toArray()[i]) * 6  
											+ getSumOfValuesInMapUpto(overslost_oversAl2,i) * 6 + getSumOfValuesInMapUpto(overslost_ballsAl2,i); 
								} else {
									//shorter match: the line is counted back from the end of the 300 ball table
									line_no_of_PS_MO = 301 - ((Integer.parseInt(DataStartingovers))*6 - ( Integer.parseInt((String) oversPlayed_ballsAl2.values().toArray()[i]) +  (Integer.parseInt((String) oversPlayed_oversAl2.values().toArray()[i]) * 6)  
											+  (getSumOfValuesInMapUpto(overslost_oversAl2,i-1) *6 + getSumOfValuesInMapUpto(overslost_ballsAl2,i-1))) ); 
									// For example, 20 overs with a first stop at 10.0 that loses 4
									// overs gives 301 - (120 - 60) = 241 and 301 - (120 - 84) =
									// 265.
									line_no_of_PR_MO = 301 - ((Integer.parseInt(DataStartingovers))*6 - (Integer.parseInt((String) oversPlayed_ballsAl2.values().toArray()[i]) + (Integer.parseInt((String) oversPlayed_oversAl2.values().toArray()[i]) * 6)  
											+  (getSumOfValuesInMapUpto(overslost_oversAl2,i) * 6 +  getSumOfValuesInMapUpto(overslost_ballsAl2,i)) )); 
									
									oversAtTheStartOfInnings= (oversAtTheStartOfInnings*6 - (getSumOfValuesInMapUpto(overslost_oversAl2,i) * 6 +  getSumOfValuesInMapUpto(overslost_ballsAl2,i)) )/6;
								}
								
								// The resource column is chosen by the wickets down at this
								// interruption.
								int wicketsLost = Integer.parseInt((String) wicketsLostAl2.values().toArray()[i]);
								// Counts balls, not overs, left after this interruption's loss.
								// For 20 overs, a stop at 10.0 with 24 lost leaves 120 - 84 = 36.
								// Only the last pass's value is kept for the result messages.
								oversLeft = (Integer.parseInt(DataStartingovers))*6 -( Integer.parseInt((String) oversPlayed_ballsAl2.values().toArray()[i]) + (Integer.parseInt((String) oversPlayed_oversAl2.values().toArray()[i]) * 6)  
										+  (getSumOfValuesInMapUpto(overslost_oversAl2,i) * 6 +  getSumOfValuesInMapUpto(overslost_ballsAl2,i))  );
								
								// Column names run from "wicket0" to "wicket9", so the wickets
								// must be 0 to 9.
								String wicketAtStartInString = "wicket" +  wicketsLost;
								
								Cursor cdl2;
								Cursor cdl1;
								Cursor cdl;
								
								// A 50-over match adds the skipped-row count as an offset to the
								// stop and resume rows. A shorter one already counted them back
								// from the end of the table.
								if (Integer.parseInt(DataStartingovers) == 50){
									cdl1 = mDb.getresource1(line_no_of_PS_MO + 1 + added_rows_for_intr, wicketAtStartInString);				
									cdl2 = mDb.getresource1(line_no_of_PR_MO + 1 + added_rows_for_intr,wicketAtStartInString);	
									// Starting resource row: the skipped rows, plus one, plus the
									// leftover balls found in onResume.
									cdl = mDb.getresource1((added_rows_for_intr + 1 +balls_played_initially), "wicket0");
								}else {
									cdl1 = mDb.getresource1(line_no_of_PS_MO,wicketAtStartInString);				
									cdl2 = mDb.getresource1(line_no_of_PR_MO,wicketAtStartInString);	
									// Shorter-match start row. For 20 overs it is 301 - 120 = 181,
									// the same row the wheel dialog used for the first-innings
									// resource.
									int ballsAtStartOfInnings = Integer.parseInt(matchoversTextView.getText().toString()) * 6;
									int startRow=  301 - ballsAtStartOfInnings;
									cdl = mDb.getresource1(startRow, "wicket0");
								}
								
								// Each cursor is moved to its first row, read from column 0 and
								// closed before the next one.
								cdl1.moveToFirst();
								startManagingCursor(cdl1);
								rp1_2stinningsString =  cdl1.getString(0);
								cdl1.close();
								
								cdl2.moveToFirst();
								startManagingCursor(cdl2);
								rp2_2stinningsString =  cdl2.getString(0);
								
								cdl2.close();
								cdl.moveToFirst();
								startManagingCursor(cdl);
								// The starting resource is re-read on every pass with the same
								// row, so the last read stands.
								added_row =  cdl.getString(0);   
								cdl.close();
								// Only the last live interruption can have no overs lost. That
								// case is treated as a par score and opens the par list screen, which
								// reads added_row just above.
								if(overslost_overslstintr.equals("0") && overslost_ballslstintr.equals("0") && i == oversPlayed_oversAl2.size()-1 ) {
									// Uses the lost totals from the last add-button press or row
									// click.
									int Num_of_balls_lost = overslost_overs_sum * 6 + overslost_balls_sum;
									maxKey = Collections.max(oversPlayed_oversAl2.keySet());
									int oversAtSuspension = Integer.parseInt(oversPlayed_oversAl.get(maxKey));
									int wicketsLostLastIntr =  Integer.parseInt(wicketsLostAl.get(maxKey));
									
									// Passes the resource lost before this last interruption,
									// because its own share has not been added yet.
									calculateParScores(spinner, rp1inloop, oversAtSuspension, wicketsLostLastIntr, Num_of_balls_lost);
								}
								double rp1 =Double.parseDouble(rp1_2stinningsString);
								double rp2=Double.parseDouble(rp2_2stinningsString);
								
								if(overslost_overslstintr.equals("0") && overslost_ballslstintr.equals("0") && i == oversPlayed_oversAl2.size()-1 ) {
									// With no overs lost, the whole resource at the stop counts as
									// used.
									rp2 =0;
								}
								// Adds this interruption's lost resource, the stop value minus the
								// resume value. For example, 60.5 and 52.1 add 8.4.
								rp1inloop = (float) (rp1inloop + (rp1-rp2));
								
								System.out.println("resulting rp1 in loop: " + rp1inloop);
								}	
							 // Resource left to the second innings: for example, 100 - 8.4 = 91.6.
							 finalrp2 =  (Float.parseFloat(added_row)-rp1inloop);

							System.out.println("added row: " + added_row);
							System.out.println("rp1 in loop: " + rp1inloop);
							
							// Reads the all-ids maps, so deleted rows add their zeros. The + 1
							// turns a ball count into a table row.
							totalLostballs =  (getSumOfHashMap(overslost_oversAl) * 6 + getSumOfHashMap(overslost_ballsAl) + 1);
							System.out.println("Num of balls lost : " + totalLostballs);
							Cursor cdl = mDb.getresource1(totalLostballs, "wicket0");
						    cdl.moveToFirst();
							 startManagingCursor(cdl);
							 rp_2ndinnings = Double.parseDouble(cdl.getString(0)); 
							cdl.close();
							
							// The first-innings resource R1, set in onResume or by the wheel
							// dialog.
							float resourse_perfirstinnings_float = Float.parseFloat(resource_per_1stinn);
							// G50 for a resource differential of 100%
							SharedPreferences preferences = getSharedPreferences("DLApp", Context.MODE_PRIVATE);
							// The value stored under "g50" in the "DLApp" preferences, or 245 when
							// none is stored.
							final int g50 = Integer.parseInt(preferences.getString("g50", "245"));
							
							 double x ;
							 // More resource than the first innings adds g50 runs per 100 points
							 // of difference. For example, S = 250, R1 = 90, R2 = 95 gives 245 * 5
							 // / 100 = 12.25, cut to 12, so the target is 250 + 12 + 1 = 263.
							 if (finalrp2 > resourse_perfirstinnings_float) {
								 x = finalrp2- resourse_perfirstinnings_float;
								 Revised_target=	runs_scored_1st_inning + (int) (g50 * x/100)+1;
							 }else if(resourse_perfirstinnings_float == finalrp2){
								 //no change in target
								 Revised_target = runs_scored_1st_inning + 1;
							 } else{
								 // Less resource scales the score down. For example, 250 * (72 /
								 // 90) = 200, so the target is 201.
								 x = finalrp2/Float.parseFloat(resource_per_1stinn);
								 Revised_target=	(int) (runs_scored_1st_inning * (float) x)+1;
							 }
							 mDb.close();
							 
							 // The label depends on the last live interruption having no overs
							 // lost, the same case that opened the par list.
							 if(overslost_overslstintr.equals("0") && overslost_ballslstintr.equals("0")) {
								 NewTargetTextView2ndinnings.post(new Runnable()
							{
							    @Override
							    public void run() {
							    	NewTargetTextView2ndinnings.setText("Par score");
							    }
							
							});
								 // In the par case, the computed number is also shown as a toast.
								 showtoast("Current Par score is " + Revised_target);
							 }else {
									 NewTargetTextView2ndinnings.post(new Runnable()
								{
								    @Override
								    public void run() {
								    	NewTargetTextView2ndinnings.setText("New target");
								    }
								
								});
							 }
							 
							 // Posted so the target text and any result dialog are built on the UI
							 // thread.
							 newTargetScoreValue.post(new Runnable()
								{

								    @Override
								    public void run() {

								    	newTargetScoreValue.setText(Revised_target + "");
									    	      //win , lost, tied message
											        String currentScoreString = currentScoreValueTextView.getText().toString();
											        int currentScore=0  ;
											        if(currentScoreString.length() != 0){
											        	// An empty current score counts as 0.
											        	currentScore  = Integer.parseInt(currentScoreString) ;	      
											        }
											        // A result only shows when no balls are left. It is
											        // measured from the par score, the target minus 1,
											        // because the target is one more than the score to
											        // beat.
											        if (currentScore < Revised_target - 1 && oversLeft==0) {
											        	// For example, a target of 201 and a score of 195
											        	// with no balls left shows "Lost by 5 runs". A score
											        	// of 210 shows "WON by 10 runs", and 200 shows a
											        	// tie.
											        	int runsDiff = Revised_target - currentScore-1;
											        	new AlertDialog.Builder(SecondInningsActivity.this)
												    .setTitle("RESULT")
												    .setMessage("Lost by "+ runsDiff + " runs")
												    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
												        public void onClick(DialogInterface dialog, int which) { 
												        }

												     })
												    .show();
												         //Lost
											        } else if (currentScore > Revised_target - 1 && oversLeft == 0){
											        	int runsDiff = currentScore-Revised_target +1;
											        	new AlertDialog.Builder(SecondInningsActivity.this)
												    .setTitle("RESULT")
												    .setMessage("WON by "+ runsDiff + " runs")
												    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
												        public void onClick(DialogInterface dialog, int which) { 
												        }

												     })
												    .show();
											        } else if (currentScore == Revised_target - 1 && oversLeft == 0){
											        	//tied match
											        	new AlertDialog.Builder(SecondInningsActivity.this)
												    .setTitle("RESULT")
												    .setMessage("Match Tied")
												    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
												        public void onClick(DialogInterface dialog, int which) { 
												        }
												     })
												    .show();
											        }
								    }
								
								});
							 // Reached after the UI updates are posted, whether or not the par
							 // list was opened.
							 if (spinner.isShowing()) {
							 spinner.dismiss();
							    }
						}
					}).start();
				} 
		    	
			}
		}
	});
	}//oncreate

	/**
	 * Builds one list of par scores for each wicket count from the suspension wickets up to 9, one
	 * entry per over from the one after the suspension to the last whole over left after the balls
	 * lost before. The lists are passed as
	 * "parScoreList" plus the wicket count. The over list is appended once per wicket loop, so it
	 * repeats.
	 */
	protected void calculateParScores(ProgressDialog spinner,
			double previousLostRp, int overAtSupension, int wicketsAtSuspension, int previousLostBalls ) {
		
		// Maps each wicket count to its table column name.
		String[] wicket_column = new String[10];
		wicket_column[0] = "wicket0";
		wicket_column[1] = "wicket1";
		wicket_column[2] = "wicket2";
		wicket_column[3] = "wicket3";
		wicket_column[4] = "wicket4";
		wicket_column[5] = "wicket5";
		wicket_column[6] = "wicket6";
		wicket_column[7] = "wicket7";
		wicket_column[8] = "wicket8";
		wicket_column[9] = "wicket9";
		
		// Holds the last row's value for the current wicket column.
		double rpAtSuspensionForPar = 0;
		 int secondinningstartingovers = Integer.parseInt(matchoversTextView.getText().toString().trim());
		 // Rows skipped for a shorter match. For 20 overs, 30 * 6 = 180.
		 int skippedRows = (50 - secondinningstartingovers) * 6;
		 
		 Intent listIntent = new Intent(SecondInningsActivity.this, ParScoreListActivity.class);
		 List<Integer> oversForparList = new ArrayList<Integer>();
		 
		 // One list for each wicket count from the suspension wickets up to 9. With 9 down at
		 // suspension, only one list is built.
		 for (int w = wicketsAtSuspension; w < 10; w++) {
			 List<Integer> parScoreList = new ArrayList<Integer>();
			 
			 // Overs run from the one after suspension to the whole overs left after earlier
			 // losses. For 50 overs with 30 balls lost before and a stop at 20 overs, that is 21
			 // to (300 - 30) / 6 = 45.
			 for (int i = overAtSupension +1; i <= (secondinningstartingovers * 6 - previousLostBalls) / 6; i++){
				 int balls = i*6;
				 // Row for the end of over i, offset by earlier lost balls and skipped rows. For
				 // 50 overs, over 21 with 30 balls lost gives 126 + 1 + 30 + 0 = 157.
				 Cursor cdb = mDb.selectRow(balls + 1 + previousLostBalls + (skippedRows));
				 startManagingCursor(cdb);
				 cdb.moveToFirst();
				 // Steps through every row the query returns, and the value from the last row is
				 // the one used.
				 for (int j = 0; j < cdb.getCount(); j++) {					
					 rpAtSuspensionForPar = Double.parseDouble(cdb.getString(cdb.getColumnIndex(wicket_column[w])));
					 cdb.moveToNext();
				 }				 
				 cdb.close();
				 // Used resource at this point: the starting resource minus the table value and
				 // the resource lost before.
				 double r2 = Double.parseDouble(added_row)-(rpAtSuspensionForPar + previousLostRp );
				 int enteredFirstInningsScore = Integer.parseInt(secondInningsScoreValue.getText().toString().trim());
				 // Par score is the first-innings score scaled by used resource over R1, plus one,
				 // rounded down. For example, 250 * (40 / 100) + 1 = 101.
				 parScoreList.add((int) Math.floor(enteredFirstInningsScore * (r2/Double.parseDouble(resource_per_1stinn)) + 1));
				 oversForparList.add( i);
			 }
			 // Each wicket count gets its own extra key, from "parScoreList" plus w for every w
			 // the loop reaches.
			 listIntent.putIntegerArrayListExtra("parScoreList" + w , (ArrayList<Integer>) parScoreList);
		 }
		 // Tells the list screen which wicket count its first list belongs to.
		 listIntent.putExtra("startWickets", wicketsAtSuspension);
		 listIntent.putIntegerArrayListExtra("oversForparList", (ArrayList<Integer>) oversForparList);
		 // Started from the calling worker thread, before the target text is posted.
		 startActivity(listIntent);
		 
		 // Also dismissed by Calculate afterwards, so both dismiss calls check isShowing first.
		 if (spinner != null && spinner.isShowing()) {
		 spinner.dismiss();
		    }
						
		
	}
	/**
	 * Adds up every value in the map, each parsed as an int. Calculate uses it on the all-ids
	 * maps, where deleted rows hold "0". An empty map gives 0.
	 */
	protected int getSumOfHashMap(Map<Integer, String> overslost) {
		int sum = 0;
		for(int i = 0; i < overslost.size(); i++) {
			sum = sum + (Integer.parseInt((String) overslost.values().toArray()[i]));
		}
		return sum;
	}
	/**
	 * Prints each value in iteration order to standard output.
	 */
	protected void displayCollection( Map<Integer, String> map) {
			
			for(int i = 0; i < map.size(); i++) {
		     System.out.println("hashmap val : " + map.values().toArray()[i]);
		}
	}
	
	/**
	 * Adds the first j + 1 values in the map's iteration order, so j = -1 gives 0 and j = 0 gives
	 * the first value. j must be below the map's size.
	 */
	final int getSumOfValuesInMapUpto (Map<Integer, String> overslost, int j) {
		int sum = 0;
		for(int i = 0; i <= j; i++) {
			sum=  sum + (Integer.parseInt((String) overslost.values().toArray()[i]));
		}
		System.out.println("sum :" + sum);
return sum;

	}

	

	@Override
	public void shakingStarted() {
	}

	/**
	 * Offers a reset when a shake ends, but only if something differs from a fresh screen: a live
	 * interruption, either score, a target, or overs other than 50.
	 */
	@Override
	public void shakingStopped() {
	// No dialog exists before the first shake. After that, a new one is built only while the
	// previous one is not showing, so shakes do not stack dialogs.
	if (alertDialog == null) {
	if(oversPlayed_oversAl2.size() > 0 || secondInningsScoreValue.getText().toString().trim().length()>0
			|| currentScoreValueTextView.getText().toString().trim().length()>0
			|| newTargetScoreValue.getText().toString().trim().length()>0 
			|| !matchoversTextView.getText().toString().trim().equals("50")) {
		displayShakerAlertDialog();
	}
	} else {
if (!alertDialog.isShowing()) {
if(oversPlayed_oversAl2.size() > 0 || secondInningsScoreValue.getText().toString().trim().length()>0
		|| currentScoreValueTextView.getText().toString().trim().length()>0
		|| newTargetScoreValue.getText().toString().trim().length()>0 
		|| !matchoversTextView.getText().toString().trim().equals("50")) {
	displayShakerAlertDialog();
}
} 
}
}
	/**
	 * Builds a new confirmation dialog each time and keeps it in alertDialog, which the shake
	 * handler checks.
	 */
	private void displayShakerAlertDialog() {
		AlertDialog.Builder alertDialogBuilder =  new AlertDialog.Builder(SecondInningsActivity.this);
		// set dialog message
		alertDialogBuilder
			.setMessage("Do you want to reset values ?")
			
			.setTitle("Confirm")
			.setCancelable(true)
			.setPositiveButton("No",new DialogInterface.OnClickListener() {
				// The button labelled "No" sits in the positive slot and only closes the dialog.
				// "Yes", in the negative slot, runs refreshScreen.
				public void onClick(DialogInterface dialog,int id) {
				
					dialog.cancel();
								
				}
			})
			.setNegativeButton("Yes",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					 refreshScreen();
					
				}
			});

			// create alert dialog
			alertDialog = alertDialogBuilder.create();

			// show alert
			alertDialog.show();
	}
	
	/**
	 * Returns the screen and every piece of interruption state to a fresh 50-over start. Both map
	 * families are cleared together with index, so new ids start at 0 and the all-ids loops still
	 * find every key.
	 */
	protected void refreshScreen() { 
		// Rows are removed only when the all-ids maps hold entries, which happens once any
		// interruption has been added since the last reset.
		if (oversPlayed_oversAl.size() > 0) {
			interruptionRows.removeAllViews();	
		}
		
		newTargetScoreLayout.setVisibility(View.GONE);
		newTargetScoreValue.setText("");
		currentScoreValueTextView.setText("");	
		secondInningsScoreValue.setText("");
		matchoversTextView.setText("50");
		
		// Reset together with the map clears below. Keeping old keys with index at 0 would make
		// new rows overwrite them.
		index = 0;
		oversPlayed_overs= "0";
		oversPlayed_balls= "0";
		wicketsLost= "0";
		overslost_overs= "0";
		overslost_balls= "0";
		balls_played_initially = 0;
		
		overslost_oversAl.clear();
		overslost_ballsAl.clear();
		oversPlayed_oversAl.clear();
		oversPlayed_ballsAl.clear();
		wicketsLostAl.clear();
		
		added_row = "" ;
		added_rows_for_intr =0;
		
		overslost_oversAl2.clear();
		overslost_ballsAl2.clear();
		oversPlayed_oversAl2.clear();
		oversPlayed_ballsAl2.clear();
		wicketsLostAl2.clear();
					
		oversPlayed_balls_sum = 0; oversPlayed_overs_sum = 0;
		indexid = 0; wicketsLost_sum = 0; overslost_overs_sum = 0; overslost_balls_sum = 0;
		// Matches the "50" set on the overs text above, so the checks and Calculate read the same
		// match length.
		DataStartingovers = "50";
		startingovers2ndinn = "";
		
		// Back to the first-innings resource used before any hand-on or wheel choice.
		resource_per_1stinn = "100";
		lastIntrOversLost = "";
		// The interruption button sets both back to the "100" marker before reading them, so these
		// empty values are never compared.
		lastIntrBallsLost = "";
	  
		lastIntrWickets ="";
		// Null means there is no last interruption, so the add-button checks skip those tests.
		lastIntrOvers = null;
		lastIntrBalls = null;
		
oversPlayed_ballsNxt = ""; 
oversPlayed_oversNxt = "";
wicketsLostPresent = "";
wicketsLostNxt = "";
// The same starting values as the field initializers.
oversPlayed_oversPre = "0"; 
oversPlayed_ballsPre = "-1";
wicketsLostPre= "0";
oversPlayed_ballsPresent = "";
oversPlayed_oversPresent = "";
overslost_ballsPresent = "";
overslost_oversPresent = "";
	}
	
	/**
	 * Stops the shake detector that onResume created, so one detector exists per resume.
	 */
	@Override	
	public void onPause() {	
	super.onPause();	
	shaker.close();
	}	
	
	/**
	 * Shared by both score prompts. Once the input reaches three characters, the keyboard is
	 * hidden for whichever prompt fields exist.
	 */
	@Override
	public void afterTextChanged(Editable userInput) {
		String userInputText = userInput.toString().trim();
		if (userInputText.length() >= 3) {
		    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			if (currentScoreEditText != null) {
			    imm.hideSoftInputFromWindow(currentScoreEditText.getWindowToken(), 0);
			}
			if (firstInningsScoreEditText != null) {
			  imm.hideSoftInputFromWindow(firstInningsScoreEditText.getWindowToken(), 0);
			}
		}
	} 
	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
		//not using
		
	}
	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
//		not using
		
	}
	// single wheeler scrollListener
	OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
		// The wheel only acts on the finished scroll and on item clicks.
		@Override
		public void onScrollingStarted(WheelView wheel) {}

		@Override
		public void onScrollingFinished(WheelView wheel) {
			// Scrolling updates the match overs straight away. The OK button, or leaving the
			// dialog, then works out the starting resource.
			matchoversTextView.setText("" +(50-wheelInDialog.getCurrentItem()));
			DataStartingovers = matchoversTextView.getText().toString().trim();
		}
	};
	
	//Single wheeler clicklistener
	OnWheelClickedListener wheelClickedListener = new OnWheelClickedListener() {
		// Moves the wheel to the tapped item and sets the overs with the same 50 - item mapping as
		// the OK button.
		@Override
		public void onItemClicked(WheelView wheel, int itemIndex) {
			wheelInDialog.setCurrentItem(itemIndex);
			matchoversTextView.setText("" +(50-wheelInDialog.getCurrentItem()));
			DataStartingovers = matchoversTextView.getText().toString().trim();
		}
	};
   /**
    * Every cursor in this class is closed by its caller right after it is read.
    */
   @Override
public void startManagingCursor(Cursor c) {
    	//cursors are only handed to the framework below API level 3
    	if(android.os.Build.VERSION.SDK_INT < 3) {
    		super.startManagingCursor(c);
    	}
    	
	}
	}
