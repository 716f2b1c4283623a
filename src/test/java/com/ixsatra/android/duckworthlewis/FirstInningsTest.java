/*
 * Drives the first innings screen: entering runs, adding, editing and deleting interruptions,
 * picking match overs, and the target it computes. That target is handed on through the tab
 * screen's intent. Each test starts the app afresh and works it through AppTest's helpers.
 */
package com.ixsatra.android.duckworthlewis;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FirstInningsTest extends AppTest {

	@Test
	public void revisedTargetFromRunsAndAnInterruption() {
		FirstInningsActivity first = startApp();
		click(first, R.id.RunsScoredTextView);
		prompt("250");
		assertEquals("250", text(first, R.id.RunsScoredValue));
		addInterruption(first, R.id.gotoInterruption, 20, 0, 2, 10, 0);
		LinearLayout rows = first.findViewById(R.id.interruptionRows);
		// Row text views take their position as id, so id 0 is the first row.
		assertEquals("20.0 overs played, 2 wickets lost, 10.0 overs lost.", text(first, 0));

		// tapping the row edits it in place
		first.findViewById(0).performClick();
		InterruptionActivity edit = interruptionScreen(first);
		// An edit opens the screen with activity_id 2, where a new interruption returns 0.
		assertEquals("2", edit.getIntent().getStringExtra("activity_id"));
		click(edit, R.id.wicketsLostLayout);
		pick(1);
		done(first, edit);
		// The edit replaced the row instead of adding a second one.
		assertEquals(1, rows.getChildCount());
		assertEquals("20.0 overs played, 1 wicket lost, 10.0 overs lost.", text(first, 0));
		first.findViewById(0).performClick();
		edit = interruptionScreen(first);
		// Setting 2 wickets again restores the example row, so the target below is the example's.
		click(edit, R.id.wicketsLostLayout);
		pick(2);
		done(first, edit);

		click(first, R.id.Calculate);
		// R1 = 100 - (67.3 - 52.4) = 85.1, R2 = 89.3: 250 + floor(245 x 4.2 / 100) + 1
		assertEquals("261", text(first, R.id.TargetScoreValue));
		// Results go to the second innings as string extras on the tab screen's intent. 40.0 is
		// the 50 match overs less the 10.0 lost.
		Intent handOn = home.getIntent();
		assertEquals("40.0", handOn.getStringExtra("overs"));
		assertEquals("250", handOn.getStringExtra("RunsScored"));
		assertEquals(85.1, Double.parseDouble(handOn.getStringExtra("resource_per_1stinn")), 1e-9);
		assertEquals("60.0", handOn.getStringExtra("added_rows_for_intr"));
	}

	@Test
	public void lessResourceForTheSecondSideScalesTheRunsDown() {
		FirstInningsActivity first = startApp();
		click(first, R.id.RunsScoredTextView);
		prompt("250");
		// Only the wickets differ from the example: 8 down instead of 2.
		addInterruption(first, R.id.gotoInterruption, 30, 0, 8, 10, 0);
		click(first, R.id.Calculate);
		// R1 = 100 - (11.9 - 11.4) = 99.5, R2 = 89.3: floor(250 x 89.3 / 99.5) + 1
		assertEquals("225", text(first, R.id.TargetScoreValue));
	}

	@Test
	public void deletedInterruptionLeavesTheScreenAndTheCalculation() {
		FirstInningsActivity first = startApp();
		click(first, R.id.RunsScoredTextView);
		prompt("250");
		addInterruption(first, R.id.gotoInterruption, 10, 0, 1, 5, 0);
		addInterruption(first, R.id.gotoInterruption, 10, 0, 1, 10, 0);
		// The second row shows running totals: 10.0 + 10.0 overs and 1 + 1 wickets, with its own
		// 10.0 lost.
		assertEquals("20.0 overs played, 2 wickets lost, 10.0 overs lost.", text(first, 1));
		LinearLayout rows = first.findViewById(R.id.interruptionRows);
		ViewGroup row = (ViewGroup) rows.getChildAt(0);
		row.findViewById(R.id.minusButton).performClick();
		// The minus button alone leaves the row in place; the click on the row's third child
		// completes the delete.
		row.getChildAt(2).performClick();
		assertEquals(1, rows.getChildCount());
		click(first, R.id.Calculate);
		// The row left is the same stop as the example, so the target is again 261.
		assertEquals("261", text(first, R.id.TargetScoreValue));
	}

	@Test
	public void matchOversWheelAndTheRefusals() {
		FirstInningsActivity first = startApp();
		click(first, R.id.matchOvers);
		WheelView wheel = ShadowDialog.getLatestDialog().findViewById(R.id.wheelInDialog);
		float row = rowHeight(wheel);
		turn(wheel, 3);
		// The match-overs wheel counts down from 50, so item 3 is 47.
		assertEquals("47", text(first, R.id.matchoversTextView));
		// A tap two rows below where turn starts its drags moves the wheel on two items, from 3 to
		// 5. That sets 45 without pressing OK.
		touch(wheel, MotionEvent.ACTION_DOWN, 4.5f * row);
		touch(wheel, MotionEvent.ACTION_UP, 4.5f * row);
		assertEquals("45", text(first, R.id.matchoversTextView));
		pick(10);
		assertEquals("40", text(first, R.id.matchoversTextView));

		click(first, R.id.Calculate);
		assertEquals("Please enter runs scored", toast());
		click(first, R.id.RunsScoredTextView);
		prompt("200");
		click(first, R.id.Calculate);
		assertEquals("Please add interruptions", toast());
		// 30.0 overs played and 10.0 lost use up all 40 overs, so the next two clicks are refused.
		addInterruption(first, R.id.gotoInterruption, 30, 0, 2, 10, 0);
		click(first, R.id.matchOvers);
		assertEquals("Please delete interrupts to change number of overs", toast());
		click(first, R.id.gotoInterruption);
		assertEquals("Overs Completed", toast());
	}
}
