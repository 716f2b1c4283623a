package com.ixsatra.android.duckworthlewis;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the par score table for each over. The lists come in through the intent, one for each
 * number of wickets lost.
 */
public class ParScoreListActivity extends Activity {

	private ListView mylist;
	private TextView wktsColsNamesTV;

	List<Integer> oversForparList;
	
	// 10 lists for corresponding 0 wkt 1 wkt, etc.
	List<Integer> parScoreList0;
	List<Integer> parScoreList1;
	List<Integer> parScoreList2;
	List<Integer> parScoreList3;
	List<Integer> parScoreList4;
	List<Integer> parScoreList5;
	List<Integer> parScoreList6;
	List<Integer> parScoreList7;
	List<Integer> parScoreList8;
	List<Integer> parScoreList9;
	
	// only hands cursor management to the framework on very old API levels.
	public void startManagingCursor(Cursor c) {
		// On API 3 and above this does nothing, so callers must close their cursors themselves.
		if (Build.VERSION.SDK_INT < 3) {
			super.startManagingCursor(c);
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.par_score_list);
		
		mylist = (ListView) findViewById(R.id.myList);  
		wktsColsNamesTV = (TextView) findViewById(R.id.wicketsColNamesTVInParScoreScreeen);
		
		Intent it = getIntent();
		// The result is null if the extra is missing, and CustomAdapter then throws.
		oversForparList = it.getIntegerArrayListExtra("oversForparList");
		parScoreList0 = it.getIntegerArrayListExtra("parScoreList0");
		parScoreList1 = it.getIntegerArrayListExtra("parScoreList1");
		parScoreList2 = it.getIntegerArrayListExtra("parScoreList2");
		parScoreList3 = it.getIntegerArrayListExtra("parScoreList3");
		parScoreList4 = it.getIntegerArrayListExtra("parScoreList4");
		parScoreList5 = it.getIntegerArrayListExtra("parScoreList5");
		parScoreList6 = it.getIntegerArrayListExtra("parScoreList6");
		parScoreList7 = it.getIntegerArrayListExtra("parScoreList7");
		parScoreList8 = it.getIntegerArrayListExtra("parScoreList8");
		parScoreList9 = it.getIntegerArrayListExtra("parScoreList9");
		
		// If startWickets is missing it defaults to 100, so no headers are shown.
		int startWickets = it.getIntExtra("startWickets", 100);
		
		
		// the next loop is to show the column headers...such as 0w 1w ... 9w
		// depending upon the start wickets.
		for (int i = startWickets; i < 10; i++){
			// The header text has to line up with the five-character scores plus four-space gaps
			// that CustomAdapter builds.
			wktsColsNamesTV.append(" " + i + "w     ");
		}
		//------- Setting data in the List view using custom array adapter ---------------
		
		CustomAdapter newAdapter = new CustomAdapter(this, oversForparList, parScoreList0, parScoreList1,
				parScoreList2, parScoreList3, parScoreList4, parScoreList5,
				parScoreList6, parScoreList7, parScoreList8, parScoreList9);
		
		// this is the final statement i.e assign the adapter to the view.
		mylist.setAdapter(newAdapter);
	}
}
