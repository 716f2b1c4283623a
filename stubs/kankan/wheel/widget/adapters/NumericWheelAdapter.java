/*
 * Stand-in for the android-wheel library's NumericWheelAdapter (not served by any registry):
 * the whole numbers from minValue to maxValue, item 0 being minValue.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

public class NumericWheelAdapter {
	protected final int minValue;
	protected final int maxValue;

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	/**
	 * Any index yields a number here; the library returns null outside the range.
	 */
	public CharSequence getItemText(int index) {
		return Integer.toString(minValue + index);
	}
}
