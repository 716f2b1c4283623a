/*
 * Starts the tab screen under Robolectric and prints the text of each visible, non-empty TextView
 * in its window, walking the view tree depth-first in child order.
 */
package com.ixsatra.android.duckworthlewis;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the launcher would and prints what its screen shows: mvn -q test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		TabHomeActivity home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
		print(home.getWindow().getDecorView());
	}

	private static void print(View view) {
		// An invisible or gone view returns here, so none of its descendants print even if they
		// are marked visible.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
