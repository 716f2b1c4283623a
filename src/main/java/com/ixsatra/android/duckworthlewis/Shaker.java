/*
 * Turns accelerometer readings into shake start and stop events. Listening begins as soon as the
 * object is built. Each reading over the threshold fires shakingStarted, only on the first such
 * reading, and re-arms a delayed stop on the main looper. That stop fires shakingStopped once gap
 * milliseconds pass with no strong reading.
 */
package com.ixsatra.android.duckworthlewis;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Listens to the accelerometer for a shake. A reading whose net force passes the threshold (in g)
 * starts a shake; once no such reading has come for the gap (in ms), the shake has stopped.
 */
public class Shaker implements SensorEventListener {

	public interface Callback {
		void shakingStarted();

		void shakingStopped();
	}

	private final SensorManager sensorManager;
	private final double threshold;
	private final long gap;
	private final Callback callback;
	/**
	 * Bound to the main looper, so the stop runnable always runs on the main thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean shaking = false;
	private final Runnable stopped = new Runnable() {
		public void run() {
			shaking = false;
			callback.shakingStopped();
		}
	};

	public Shaker(Context context, double threshold, long gap, Callback callback) {
		this.threshold = threshold;
		this.gap = gap;
		this.callback = callback;
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
	}

	/**
	 * Unregisters the listener and removes a pending stop, so no shakingStopped follows close.
	 */
	public void close() {
		sensorManager.unregisterListener(this);
		handler.removeCallbacks(stopped);
	}

	public void onSensorChanged(SensorEvent event) {
		double x = event.values[0] / SensorManager.GRAVITY_EARTH;
		double y = event.values[1] / SensorManager.GRAVITY_EARTH;
		double z = event.values[2] / SensorManager.GRAVITY_EARTH;
		// Readings are divided by standard gravity and include gravity itself, so a device at rest
		// measures about 1 g. A reading of {25, 0, 9.8} m/s² comes to about sqrt(2.55² + 1²) ≈
		// 2.74 g.
		if (Math.sqrt(x * x + y * y + z * z) > threshold) {
			if (!shaking) {
				shaking = true;
				callback.shakingStarted();
			}
			// Removing the stop before posting it restarts the wait, so the stop comes gap ms
			// after the last strong reading, not the first.
			handler.removeCallbacks(stopped);
			handler.postDelayed(stopped, gap);
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
