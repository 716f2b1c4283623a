/*
 * Tests the interruption screen: the values its wheels return, the limits it puts on overs lost
 * and on edited rows, and what it refuses. The screen is built from the innings screen's recorded
 * intent. Its result is read from its Robolectric shadow.
 */
package com.ixsatra.android.duckworthlewis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class InterruptionTest extends AppTest {

	@Test
	public void screenReturnsTheValuesPickedOnItsWheels() {
		FirstInningsActivity first = startApp();
		click(first, R.id.gotoInterruption);
		InterruptionActivity screen = interruptionScreen(first);
		assertEquals("0.0", text(screen, R.id.oversplayedtxt));
		click(screen, R.id.oversplayedLayout);
		pick(20, 3);
		assertEquals("20.3", text(screen, R.id.oversplayedtxt));
		click(screen, R.id.wicketsLostLayout);
		pick(2);
		assertEquals("2", text(screen, R.id.wicketslosttxt));
		click(screen, R.id.overslostLayout);
		pick(10, 2);
		assertEquals("10.2", text(screen, R.id.overslosttext));
		// Done sets RESULT_OK with every value as a string extra; activity_id 0 marks a new
		// interruption.
		click(screen, R.id.donebtn);

		assertEquals(Activity.RESULT_OK, shadowOf((Activity) screen).getResultCode());
		Intent result = shadowOf((Activity) screen).getResultIntent();
		String[] keys = { "oversPlayed_overs", "oversPlayed_balls", "wicketsLost", "overslost_overs",
				"overslost_balls", "activity_id" };
		String[] values = { "20", "3", "2", "10", "2", "0" };
		for (int i = 0; i < keys.length; i++) {
			assertEquals(keys[i], values[i], result.getStringExtra(keys[i]));
		}
	}

	@Test
	public void oversLostLeaveTheMinimumInnings() {
		FirstInningsActivity first = startApp();
		click(first, R.id.gotoInterruption);
		InterruptionActivity screen = interruptionScreen(first);
		click(screen, R.id.oversplayedLayout);
		pick(15, 0);
		click(screen, R.id.overslostLayout);
		// Items past the wheels' ends are asked for, so the screen's own limit decides the value.
		pick(99, 9);
		// 20 overs must stay: 15.0 played, so at most 30.0 lost
		assertEquals("30.0", text(screen, R.id.overslosttext));

		click(first, R.id.matchOvers);
		// Item 30 of the match-overs wheel, which counts down from 50, makes a 20-over match.
		pick(30);
		click(first, R.id.gotoInterruption);
		screen = interruptionScreen(first);
		click(screen, R.id.oversplayedLayout);
		pick(2, 0);
		click(screen, R.id.overslostLayout);
		pick(99, 9);
		// a match of 20 overs keeps 5: 2.0 played, so at most 15.0 lost
		assertEquals("15.0", text(screen, R.id.overslosttext));
	}

	@Test
	public void editModeIsBoundedByTheNeighbouringInterruptions() {
		FirstInningsActivity first = startApp();
		addInterruption(first, R.id.gotoInterruption, 10, 0, 1, 5, 0);
		addInterruption(first, R.id.gotoInterruption, 10, 0, 2, 5, 0);
		// The second row adds to the first: 10.0 + 10.0 overs and 1 + 2 wickets.
		assertEquals("20.0 overs played, 3 wickets lost, 5.0 overs lost.", text(first, 1));

		first.findViewById(1).performClick();
		InterruptionActivity screen = interruptionScreen(first);
		assertEquals("20.0", text(screen, R.id.oversplayedtxt));
		assertEquals("3", text(screen, R.id.wicketslosttxt));
		assertEquals("5.0", text(screen, R.id.overslosttext));
		click(screen, R.id.oversplayedLayout);
		pick(0, 0);
		// The lowest pick is raised to one ball past the earlier row's 10.0.
		assertEquals("10.1", text(screen, R.id.oversplayedtxt));
		click(screen, R.id.wicketsLostLayout);
		pick(0);
		// Wickets cannot go below the earlier row's 1.
		assertEquals("1", text(screen, R.id.wicketslosttxt));

		LinearLayout rows = first.findViewById(R.id.interruptionRows);
		// findViewById(0) inside the first row reaches its text view; clicking it edits that row.
		rows.getChildAt(0).findViewById(0).performClick();
		screen = interruptionScreen(first);
		click(screen, R.id.oversplayedLayout);
		pick(99, 9);
		// The highest pick is lowered to one ball before the later row's 20.0.
		assertEquals("19.5", text(screen, R.id.oversplayedtxt));
		click(screen, R.id.wicketsLostLayout);
		pick(9);
		// Wickets cannot go above the later row's 3.
		assertEquals("3", text(screen, R.id.wicketslosttxt));
		click(screen, R.id.donebtn);
		// The result names the edited row by its index, 0 for the first.
		assertEquals("0", shadowOf((Activity) screen).getResultIntent().getStringExtra("indexid"));
	}

	@Test
	public void editWithinOneOverOffersOnlyTheBallsBetweenItsNeighbours() {
		FirstInningsActivity first = startApp();
		addInterruption(first, R.id.gotoInterruption, 10, 1, 0, 1, 0);
		addInterruption(first, R.id.gotoInterruption, 0, 1, 0, 1, 0);
		addInterruption(first, R.id.gotoInterruption, 0, 1, 0, 1, 0);
		assertEquals("10.5 overs played, 0 wickets lost, 1.0 overs lost.", text(first, 2));

		// between 10.1 and 10.5 only 10.2 to 10.4 can be picked, on opening and after turning
		first.findViewById(1).performClick();
		InterruptionActivity screen = interruptionScreen(first);
		click(screen, R.id.oversplayedLayout);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((WheelView) dialog.findViewById(R.id.wheel2InDialog)).setCurrentItem(99);
		dialog.findViewById(R.id.okBtnInDoubleWheeler).performClick();
		idle();
		assertEquals("10.4", text(screen, R.id.oversplayedtxt));
		click(screen, R.id.oversplayedLayout);
		// The second try drags the ball wheel first, then picks over item 0 with ball 99; both
		// routes end at 10.4.
		turn(ShadowDialog.getLatestDialog().findViewById(R.id.wheel2InDialog), 99);
		pick(0, 99);
		assertEquals("10.4", text(screen, R.id.oversplayedtxt));
	}

	@Test
	public void emptyEntriesAreRefusedAndBackAddsNothing() {
		FirstInningsActivity first = startApp();
		click(first, R.id.gotoInterruption);
		InterruptionActivity screen = interruptionScreen(first);
		click(screen, R.id.donebtn);
		// An empty first innings entry is refused with the overs-lost message, and the screen
		// stays open.
		assertEquals("Enter overs lost", toast());
		assertFalse(screen.isFinishing());
		// Back finishes with RESULT_CANCELED, and handing that result over adds no row.
		screen.onBackPressed();
		assertEquals(Activity.RESULT_CANCELED, shadowOf((Activity) screen).getResultCode());
		back(first, screen);
		assertEquals(0, ((LinearLayout) first.findViewById(R.id.interruptionRows)).getChildCount());

		SecondInningsActivity second = tab("2nd Innings");
		click(second, R.id.gotoInterruption2ndinnings);
		screen = interruptionScreen(second);
		click(screen, R.id.donebtn);
		// From the second innings the same empty entry is refused with the overs-played message
		// instead.
		assertEquals("Enter overs played", toast());
		click(screen, R.id.overslostLayout);
		View hint = ShadowDialog.getLatestDialog().findViewById(R.id.parscoreHintLabelInDoubleWheelerLayout);
		// Only the second innings' overs-lost dialog is checked for this par-score hint.
		assertTrue(hint.isShown());
	}
}
