package kankan.wheel.widget.adapters;

import android.content.Context;

/**
 * The numbers from maxValue down to minValue: item 0 is maxValue, so the innings screens read the
 * overs as maxValue minus the wheel item.
 */
public class NumericWheelAdapter2 extends NumericWheelAdapter {

	public NumericWheelAdapter2(Context context, int minValue, int maxValue) {
		super(context, minValue, maxValue);
	}

	@Override
	public CharSequence getItemText(int index) {
		// Items count down from the top: with maxValue 50, item 3 reads 47.
		return Integer.toString(maxValue - index);
	}
}
