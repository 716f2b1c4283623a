package com.ixsatra.android.duckworthlewis;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

/**
 * Hosts the two innings screens and the About screen as tabs, in the order they are added below.
 */
public class TabHomeActivity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_tab);
		TabHost tabHost = getTabHost();
		
		// setting the background alpha.
		LinearLayout rootlayout = (LinearLayout) findViewById(R.id.rootLayoutOfTabScreen);
		// Alpha runs from 0 to 255, so 100 makes the background about 40% opaque. The layout must
		// have a background, or getBackground() returns null.
		rootlayout.getBackground().setAlpha(100);
		
		// creates the first tab
		TabSpec firstInningsTab = tabHost.newTabSpec("1st Innings");
		firstInningsTab.setIndicator("1st Innings",
								getResources().getDrawable(R.drawable.bat1icon));
		// next 2 lines are basically for "creating this tab activity"
		Intent firstInningsIntent = new Intent(this, FirstInningsActivity.class);
		// The Intent runs the activity inside the tab, so each innings keeps its own activity
		// while the user switches tabs.
		firstInningsTab.setContent(firstInningsIntent);
		// adding the 1st tab to the tabHost
		tabHost.addTab(firstInningsTab);
		
		// creates the 2nd tab
		TabSpec secondInningsTab = tabHost.newTabSpec("2nd Innings");
		secondInningsTab.setIndicator("2nd Innings", getResources().getDrawable(R.drawable.bat2icon));
		Intent secondInningsIntent = new Intent(this, SecondInningsActivity.class);
		secondInningsTab.setContent(secondInningsIntent);
		tabHost.addTab(secondInningsTab);
		
		// creates the 3rd tab--> about activity
		TabSpec aboutTab = tabHost.newTabSpec("About");
		aboutTab.setIndicator("About", getResources().getDrawable(R.drawable.about));
		Intent aboutIntent = new Intent(this, AboutActivity.class);
		aboutTab.setContent(aboutIntent);
		tabHost.addTab(aboutTab);
		
		
	}

}
