/*
 * Shows the g50 info layout without a title bar and closes itself when its root layout is tapped.
 */
package com.ixsatra.android.duckworthlewis;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;

public class G50InfoActivity extends Activity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.g50info);
		
		LinearLayout g50InfoLayout = (LinearLayout) findViewById(R.id.g50InfoLayout);
		g50InfoLayout.setOnClickListener(this);
	}

	public void onClick(View v) {
		// the next line is closing this activity
		finish(); 
	}
}
