package com.ixsatra.android.duckworthlewis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import kankan.wheel.widget.WheelView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** Starts the app from its tab screen and works its screens as a person would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected ActivityController<TabHomeActivity> controller;
	protected TabHomeActivity home;

	/** Starts the tab screen and waits for the first innings screen to load the D/L table. */
	protected FirstInningsActivity startApp() {
		// The accelerometer must be added before the tab screen starts, so that a listener
		// registering on the default accelerometer finds one.
		shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		controller = Robolectric.buildActivity(TabHomeActivity.class).setup();
		home = controller.get();
		// the spinner goes first, then the loading thread closes the table
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && Thread.getAllStackTraces().values().stream()
				.flatMap(Arrays::stream).noneMatch(frame -> frame.getClassName().startsWith(FirstInningsActivity.class.getName())));
		return tab("1st Innings");
	}

	@SuppressWarnings("unchecked")
	protected <T extends Activity> T tab(String tag) {
		home.getTabHost().setCurrentTabByTag(tag);
		idle();
		// The cast is unchecked: the caller's type must match the activity behind the tag, or the
		// caller fails with a ClassCastException.
		return (T) home.getLocalActivityManager().getActivity(tag);
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void waitFor(BooleanSupplier condition) {
		// Waits at most 10 s of real time, since the table loads on another thread.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			// Runs the main looper on each round, so results the loading thread posts back can
			// land.
			idle();
		}
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Types into the prompt that is showing and presses OK. */
	protected static void prompt(String value) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.DialogUserInput)).setText(value);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Turns the wheels of the dialog that is showing to the given items and presses its OK. */
	protected static void pick(int... items) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// One item means the single-wheel dialog. Otherwise the first two items go to the two
		// wheels, and any further items are ignored.
		if (items.length == 1) {
			turn(dialog.findViewById(R.id.wheelInDialog), items[0]);
			dialog.findViewById(R.id.okBtnInSingleWheeler).performClick();
		} else {
			turn(dialog.findViewById(R.id.wheel1InDialog), items[0]);
			turn(dialog.findViewById(R.id.wheel2InDialog), items[1]);
			dialog.findViewById(R.id.okBtnInDoubleWheeler).performClick();
		}
		idle();
	}

	/** Drags the wheel up by as many rows as it takes to reach the item. */
	protected static void turn(WheelView wheel, int item) {
		float row = rowHeight(wheel);
		// The drag starts 2.5 rows down. Moving up by the item difference brings the item to the
		// same place. With 36 px rows and current item 0, item 3 moves from 90 to -18.
		float from = 2.5f * row;
		touch(wheel, MotionEvent.ACTION_DOWN, from);
		touch(wheel, MotionEvent.ACTION_MOVE, from - (item - wheel.getCurrentItem()) * row);
		touch(wheel, MotionEvent.ACTION_UP, from);
		idle();
	}

	/** The height of one row of the wheel stand-in: 36 dp. */
	protected static float rowHeight(WheelView wheel) {
		// 36 dp must match the wheel's row height, or turn lands on the wrong item.
		return 36 * wheel.getResources().getDisplayMetrics().density;
	}

	protected static void touch(WheelView wheel, int action, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
		wheel.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Opens the interruption screen that the innings screen asked for over the tab screen, as Android would. */
	protected InterruptionActivity interruptionScreen(Activity innings) {
		Intent intent = shadowOf(innings).getNextStartedActivityForResult().intent;
		// The tab screen pauses while the interruption screen covers it. back resumes it.
		controller.pause();
		return Robolectric.buildActivity(InterruptionActivity.class, intent).setup().get();
	}

	/** Presses Done on the interruption screen and hands its result back to the innings screen. */
	protected void done(Activity innings, InterruptionActivity screen) {
		click(screen, R.id.donebtn);
		// A refused Done leaves the screen open with a toast, so no result is handed back.
		if (screen.isFinishing()) {
			back(innings, screen);
		}
	}

	/** Hands the finished interruption screen's result back and resumes the tab screen. */
	protected void back(Activity innings, InterruptionActivity screen) {
		ShadowActivity shadow = shadowOf((Activity) screen);
		// The intent that started the screen ties the result to the innings screen's request.
		shadowOf(innings).receiveResult(screen.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
		controller.resume();
		idle();
	}

	protected static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** Shakes the device: accelerometer readings past 2 g, then none for the gap. */
	protected static void shake() {
		SensorManager sensors = sensors();
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// 25 m/s² on x with 9.8 on z is about 2.74 g, past 2 g. The alternating signs stand for a
		// back-and-forth motion.
		for (float force : new float[] { 25, -25, 25 }) {
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
					.setValues(new float[] { force, 0, 9.8f }).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
		}
		// Moves the main looper clock 600 ms, so a stop posted after any shorter gap runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	/** The first innings example: 250 runs, stopped at 20.0 overs with 2 wickets down, 10.0 overs lost. */
	protected void firstInningsExample(FirstInningsActivity first) {
		click(first, R.id.RunsScoredTextView);
		prompt("250");
		addInterruption(first, R.id.gotoInterruption, 20, 0, 2, 10, 0);
		click(first, R.id.Calculate);
	}

	/** Answers the reset question that a shake asked. */
	protected static void answerReset(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to reset values ?", shadowOf(dialog).getMessage());
		dialog.getButton(button).performClick();
		idle();
	}

	/** Adds an interruption from the innings screen through the interruption screen's dialogs. */
	protected void addInterruption(Activity innings, int openerId, int overs, int balls, int wickets,
			int lostOvers, int lostBalls) {
		click(innings, openerId);
		// Overs played are picked before overs lost, because the overs-lost wheel is bounded by
		// the overs played.
		InterruptionActivity screen = interruptionScreen(innings);
		click(screen, R.id.oversplayedLayout);
		pick(overs, balls);
		click(screen, R.id.wicketsLostLayout);
		pick(wickets);
		click(screen, R.id.overslostLayout);
		pick(lostOvers, lostBalls);
		done(innings, screen);
	}
}
