/*
 * Checks the About tab: the G50 value it shows, when a typed value is saved and then used in the
 * first innings target, and the info screen opened by its image.
 */
package com.ixsatra.android.duckworthlewis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutTest extends AppTest {

	@Test
	public void savedG50IsShownAgainAndUsedByTheTarget() {
		FirstInningsActivity first = startApp();
		AboutActivity about = tab("About");
		EditText g50 = about.findViewById(R.id.g50EditText);
		assertEquals("245", g50.getText().toString());
		InputMethodManager keyboard = (InputMethodManager) about.getSystemService(Context.INPUT_METHOD_SERVICE);
		// With the keyboard up, the two-digit entry leaves the keyboard showing and the saved
		// value unchanged. The three-digit entry hides the keyboard and is saved under g50.
		keyboard.showSoftInput(g50, 0);
		g50.setText("23");
		assertTrue(shadowOf(keyboard).isSoftInputVisible());
		assertEquals("245", about.getSharedPreferences("DLApp", Context.MODE_PRIVATE).getString("g50", null));
		g50.setText("230");
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
		assertEquals("230", about.getSharedPreferences("DLApp", Context.MODE_PRIVATE).getString("g50", null));

		tab("1st Innings");
		firstInningsExample(first);
		// 250 + floor(230 x 4.2 / 100) + 1
		assertEquals("260", text(first, R.id.TargetScoreValue));
		// Coming back to About shows the saved 230 rather than the starting 245.
		tab("About");
		assertEquals("230", g50.getText().toString());
	}

	@Test
	public void infoImageOpensTheG50ScreenAndATapClosesIt() {
		startApp();
		AboutActivity about = tab("About");
		// The click only records the started intent, so the info screen is built from that intent
		// by hand.
		click(about, R.id.g50InfoImage);
		Intent info = shadowOf(about).getNextStartedActivity();
		G50InfoActivity screen = Robolectric.buildActivity(G50InfoActivity.class, info).setup().get();
		assertTrue(text(screen, R.id.g50InfoTextView).startsWith("G50 is the average score"));
		click(screen, R.id.g50InfoLayout);
		assertTrue(screen.isFinishing());
	}
}
