/*
 * Lets the user view and edit a three-character value that is stored under "g50" in the private
 * "DLApp" shared preferences, and opens G50InfoActivity when the info image is tapped. onCreate
 * registers this activity as the text watcher and click listener. onResume then loads the
 * preferences and fills the field, which also runs afterTextChanged. prefs is only assigned in
 * onResume, so afterTextChanged depends on onResume having run first.
 */
package com.ixsatra.android.duckworthlewis;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

public class AboutActivity extends Activity implements OnClickListener,
		TextWatcher {
	// UI controls.
	ImageView g50InfoImage;
	EditText g50EditText;

	// other variables.
	private SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about);

		g50InfoImage = (ImageView) findViewById(R.id.g50InfoImage);
		g50EditText = (EditText) findViewById(R.id.g50EditText);
		g50EditText.addTextChangedListener(this);

		g50InfoImage.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loaded on every resume, so a value saved elsewhere under the same name and key shows
		// here when the tab returns.
		prefs = getSharedPreferences("DLApp", MODE_PRIVATE);
		// show the saved g50 value, or 245 if none has been saved yet.
		g50EditText.setText(prefs.getString("g50", "245"));
	}

	public void afterTextChanged(Editable enteredText) {
		// for showing the g50 value.
		String enteredG50Val = enteredText.toString().trim();
		// Only a trimmed length of exactly three is saved: " 245 " saves "245", "24" keeps the
		// cursor visible, and "2450" neither saves nor changes the cursor.
		if (enteredG50Val.length() == 3) {
			// for closing the soft keyboard.
			InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(g50EditText.getWindowToken(), 0);
			g50EditText.setCursorVisible(false);
			// save the value in shared preference.
			prefs.edit().putString("g50", enteredG50Val).commit();
		} else if (enteredG50Val.length() < 3) {
			g50EditText.setCursorVisible(true);
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.g50InfoImage:
			Intent i = new Intent(AboutActivity.this, G50InfoActivity.class);
			startActivity(i);
			break;
		}
	}

}
