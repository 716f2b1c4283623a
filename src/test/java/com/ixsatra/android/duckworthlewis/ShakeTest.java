/*
 * Checks what a shake does on each innings tab: whether the reset question appears, what each
 * answer keeps or clears, and that the screens work again after a reset. shake feeds three
 * readings past 2 g and then waits out the stop gap.
 */
package com.ixsatra.android.duckworthlewis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ShakeTest extends AppTest {

	@Test
	public void firstInningsKeepsItAllOnNoAndStartsAfreshOnYes() {
		FirstInningsActivity first = startApp();
		firstInningsExample(first);
		shake();
		answerReset(DialogInterface.BUTTON_POSITIVE);
		// The positive button keeps the target and the interruption row.
		assertEquals("261", text(first, R.id.TargetScoreValue));
		LinearLayout rows = first.findViewById(R.id.interruptionRows);
		assertEquals(1, rows.getChildCount());

		shake();
		answerReset(DialogInterface.BUTTON_NEGATIVE);
		// The negative button clears the first innings back to a 50-over match with no target,
		// runs or rows.
		assertEquals(View.GONE, first.findViewById(R.id.TargetScoreLayout).getVisibility());
		assertEquals("", text(first, R.id.TargetScoreValue));
		assertEquals("", text(first, R.id.RunsScoredValue));
		assertEquals("50", text(first, R.id.matchoversTextView));
		assertEquals(0, rows.getChildCount());
		assertEquals("shaked", home.getIntent().getStringExtra("overs"));

		// After the reset, the same example again gives 261.
		firstInningsExample(first);
		assertEquals("261", text(first, R.id.TargetScoreValue));
	}

	@Test
	public void secondInningsResetThenAParScoreFromScratch() {
		startApp();
		SecondInningsActivity second = tab("2nd Innings");
		ShadowAlertDialog.reset();
		shake();
		// With nothing entered on the second innings, a shake asks no question.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		click(second, R.id.firstInningsScoreLayout2ndinnings);
		prompt("200");
		addInterruption(second, R.id.gotoInterruption2ndinnings, 10, 0, 1, 5, 0);
		shake();
		answerReset(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("", text(second, R.id.secondInningsScoreValue));
		// The reset brings the second innings back to 50 overs and removes its rows.
		assertEquals("50", text(second, R.id.matchoversTextView2ndinnings));
		assertEquals(0, ((LinearLayout) second.findViewById(R.id.interruptionRows)).getChildCount());

		click(second, R.id.firstInningsScoreLayout2ndinnings);
		prompt("250");
		addInterruption(second, R.id.gotoInterruption2ndinnings, 20, 0, 3, 0, 0);
		click(second, R.id.Calculate2ndinnings);
		// 250 x 38.4 / 100 + 1
		waitFor(() -> "Current Par score is 97".equals(toast()));
	}
}
