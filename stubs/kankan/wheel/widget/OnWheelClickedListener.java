/*
 * Stand-in for the android-wheel library's OnWheelClickedListener (not served by any registry):
 * told which item of a WheelView was tapped.
 */
package kankan.wheel.widget;

public interface OnWheelClickedListener {
	void onItemClicked(WheelView wheel, int itemIndex);
}
