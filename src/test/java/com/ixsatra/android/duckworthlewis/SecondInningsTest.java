/*
 * Exercises the second innings tab: the overs and score handed on from the first innings, new
 * targets and par scores, and the win, loss and tie messages once no balls are left. It also
 * covers the par-score list screen and the entries the tab refuses. Values the screen sets later
 * are polled with waitFor, which idles the main looper until the condition holds or ten seconds
 * pass.
 */
package com.ixsatra.android.duckworthlewis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class SecondInningsTest extends AppTest {

	@Test
	public void newTargetFromTheFirstInningsHandOn() {
		FirstInningsActivity first = startApp();
		firstInningsExample(first);

		SecondInningsActivity second = tab("2nd Innings");
		// Both come from the first innings hand-on: the 40 overs left after the 10.0 lost, and the
		// 250 runs.
		assertEquals("40", text(second, R.id.matchoversTextView2ndinnings));
		assertEquals("250", text(second, R.id.secondInningsScoreValue));
		// an edited first innings score stays when the interruption screen returns
		click(second, R.id.firstInningsScoreLayout2ndinnings);
		prompt("260");
		click(second, R.id.CurrentscoreLTextView2ndinnings);
		prompt("100");
		assertEquals("100", text(second, R.id.CurrentscoreLValue2ndinnings));
		addInterruption(second, R.id.gotoInterruption2ndinnings, 20, 0, 3, 5, 0);
		assertEquals("260", text(second, R.id.secondInningsScoreValue));
		click(second, R.id.Calculate2ndinnings);
		// R1 85.1 handed on; R2 = 89.3 - (49.1 - 40.5) = 80.7: floor(260 x 80.7 / 85.1) + 1
		waitFor(() -> text(second, R.id.NewTargetValue2ndinnings).equals("247"));
		// With overs lost here the label reads New target; the par-score test, with none lost,
		// sees Par score.
		assertEquals("New target", text(second, R.id.NewTargetTextView2ndinnings));

		// a reset of the first innings leaves what the second innings shows
		tab("1st Innings");
		shake();
		// The negative button is the one that clears the first innings; the tab screen's overs
		// extra then reads shaked.
		answerReset(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("shaked", home.getIntent().getStringExtra("overs"));
		tab("2nd Innings");
		assertEquals("40", text(second, R.id.matchoversTextView2ndinnings));
		// The second innings keeps the overs and the edited 260 it already had.
		assertEquals("260", text(second, R.id.secondInningsScoreValue));
	}

	@Test
	public void aWinAboveTheFirstInningsScoreCanBeEntered() {
		FirstInningsActivity first = startApp();
		firstInningsExample(first);
		SecondInningsActivity second = tab("2nd Innings");
		// 39.0 overs, no wicket, the last over lost: R2 = 89.3 - 3.6 = 85.7 beats R1 85.1, so 250 + 1 + 1
		addInterruption(second, R.id.gotoInterruption2ndinnings, 39, 0, 0, 1, 0);
		click(second, R.id.Calculate2ndinnings);
		waitFor(() -> text(second, R.id.NewTargetValue2ndinnings).equals("252"));
		click(second, R.id.CurrentscoreLTextView2ndinnings);
		prompt("252");
		// 252 is above the 250 first innings score yet is kept, unlike the 300 refused in
		// refusals.
		assertEquals("252", text(second, R.id.CurrentscoreLValue2ndinnings));
		click(second, R.id.Calculate2ndinnings);
		waitFor(() -> "WON by 1 runs".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}

	@Test
	public void newTargetThenTheResultOnceNoBallsAreLeft() {
		startApp();
		SecondInningsActivity second = tab("2nd Innings");
		click(second, R.id.firstInningsScoreLayout2ndinnings);
		prompt("250");
		addInterruption(second, R.id.gotoInterruption2ndinnings, 20, 0, 3, 5, 0);
		click(second, R.id.Calculate2ndinnings);
		// R2 = 100 - (61.6 - 56.0) = 94.4
		waitFor(() -> text(second, R.id.NewTargetValue2ndinnings).equals("237"));

		// 40.0 overs with 5 wickets and 5.0 more lost leaves no balls: R2 = 100 - 5.6 - 15.4, target 198, par 197
		addInterruption(second, R.id.gotoInterruption2ndinnings, 20, 0, 2, 5, 0);
		// Each pair is a current score and the message it must bring: 198 is par 197 plus one, 180
		// is 17 short of par, and 197 equals it.
		String[][] results = { { "198", "WON by 1 runs" }, { "180", "Lost by 17 runs" }, { "197", "Match Tied" } };
		for (String[] result : results) {
			click(second, R.id.CurrentscoreLTextView2ndinnings);
			prompt(result[0]);
			click(second, R.id.Calculate2ndinnings);
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && result[1]
					.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
			assertEquals("RESULT", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
			// Clearing the recorded dialog makes the next pass wait for a new one instead of
			// matching the old.
			ShadowAlertDialog.reset();
		}
	}

	@Test
	public void parScoreAndItsListForAShorterMatch() {
		startApp();
		SecondInningsActivity second = tab("2nd Innings");
		click(second, R.id.matchOvers2ndinnings);
		// Item 5 of the wheel that counts down from 50 is 45 overs.
		pick(5);
		assertEquals("45", text(second, R.id.matchoversTextView2ndinnings));
		// leaving the wheel without OK keeps the overs it shows and their starting resource
		click(second, R.id.matchOvers2ndinnings);
		turn(ShadowDialog.getLatestDialog().findViewById(R.id.wheelInDialog), 10);
		ShadowDialog.getLatestDialog().cancel();
		idle();
		// Item 10 is 40 overs, and it is shown even though the dialog was cancelled.
		assertEquals("40", text(second, R.id.matchoversTextView2ndinnings));
		click(second, R.id.firstInningsScoreLayout2ndinnings);
		prompt("250");
		addInterruption(second, R.id.gotoInterruption2ndinnings, 20, 0, 3, 0, 0);
		click(second, R.id.Calculate2ndinnings);
		// the match starts at 89.3: R2 = 89.3 - 49.1, floor(250 x 40.2 / 89.3) + 1
		waitFor(() -> "Current Par score is 113".equals(toast()));
		// The same 113 fills the target value, now labelled Par score.
		assertEquals("113", text(second, R.id.NewTargetValue2ndinnings));
		assertEquals("Par score", text(second, R.id.NewTargetTextView2ndinnings));

		ParScoreListActivity screen = parScoreList(second);
		String header = text(screen, R.id.wicketsColNamesTVInParScoreScreeen);
		// The wicket columns start at the 3 wickets already down and run to 9.
		assertTrue(header.startsWith(" 3w") && header.contains("9w"));
		assertFalse(header.contains("2w"));
		ListView rows = screen.findViewById(R.id.myList);
		ListAdapter adapter = rows.getAdapter();
		// One row for each over, from the 21st after 20.0 played to the 40th, the last of the
		// match.
		assertEquals(20, adapter.getCount());
		View row = adapter.getView(0, null, rows);
		assertEquals("21st over", over(rows, 0));
		// 19 overs left, 3 wickets: floor(250 x (89.3 - 47.5) / 89.3 + 1)
		assertTrue(((TextView) row.findViewById(R.id.listParScore)).getText().toString().startsWith("118  "));
		assertEquals("40th over", over(rows, 19));
	}

	@Test
	public void parListEndsAtTheLastOverLeftAfterOversLostBefore() {
		startApp();
		SecondInningsActivity second = tab("2nd Innings");
		click(second, R.id.firstInningsScoreLayout2ndinnings);
		prompt("276");
		addInterruption(second, R.id.gotoInterruption2ndinnings, 22, 0, 2, 8, 0);
		// 31.4 overs with 4 wickets and nothing lost: the 8.0 overs lost before end the innings at 42
		addInterruption(second, R.id.gotoInterruption2ndinnings, 9, 4, 2, 0, 0);
		click(second, R.id.Calculate2ndinnings);
		waitFor(() -> "Current Par score is 162".equals(toast()));

		ListView rows = parScoreList(second).findViewById(R.id.myList);
		// Eleven rows: from the 32nd over, the first after 31.4, to the 42nd, which is 50 less the
		// 8.0 lost.
		assertEquals(11, rows.getAdapter().getCount());
		assertEquals("32nd over", over(rows, 0));
		assertEquals("42nd over", over(rows, 10));
	}

	/** Opens the par-score list screen that the second innings started. */
	private static ParScoreListActivity parScoreList(SecondInningsActivity second) {
		// The list screen is only recorded as a started intent, so it is built from that intent
		// here.
		Intent list = shadowOf(second).getNextStartedActivity();
		return Robolectric.buildActivity(ParScoreListActivity.class, list).setup().get();
	}

	/** The over label of the list's row at the position. */
	private static CharSequence over(ListView rows, int position) {
		// Each call builds a fresh row view from the adapter.
		return ((TextView) rows.getAdapter().getView(position, null, rows).findViewById(R.id.listOvers)).getText();
	}

	@Test
	public void refusals() {
		startApp();
		SecondInningsActivity second = tab("2nd Innings");
		click(second, R.id.Calculate2ndinnings);
		// Calculating with no first innings score is refused.
		assertEquals("Please enter 1st innings score", toast());
		click(second, R.id.CurrentscoreLTextView2ndinnings);
		prompt("100");
		// A current score is refused as well until there is a first innings score; the two
		// messages are worded differently.
		assertEquals("Please enter first innings score", toast());
		click(second, R.id.firstInningsScoreLayout2ndinnings);
		prompt("250");
		click(second, R.id.CurrentscoreLTextView2ndinnings);
		prompt("300");
		assertEquals("Current score cannot be greater than first innings score", toast());
		// The refused 300 leaves the field empty.
		assertEquals("", text(second, R.id.CurrentscoreLValue2ndinnings));
		click(second, R.id.Calculate2ndinnings);
		assertEquals("Please add interruptions", toast());
		addInterruption(second, R.id.gotoInterruption2ndinnings, 20, 0, 3, 0, 0);
		click(second, R.id.gotoInterruption2ndinnings);
		// After an interruption with no overs lost, adding another one is refused.
		assertEquals("Enter overs lost in previous interruption", toast());
	}
}
