/*
 * Stand-in for the android-wheel library's WheelView (not served by any registry): shows the
 * adapter's items in rows around the current one. Dragging up or down moves the current item a
 * row at a time and tells the scrolling listeners; a tap on a row tells the clicking listeners
 * which item it shows.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class WheelView extends View {
	/** Rows shown; the current item is in the middle one. */
	private static final int VISIBLE_ITEMS = 5;

	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private final List<OnWheelClickedListener> clickingListeners = new ArrayList<OnWheelClickedListener>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int itemHeight;
	private NumericWheelAdapter viewAdapter;
	private int currentItem;
	private float downY;
	private int downItem;
	private boolean scrolling;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		itemHeight = (int) (36 * density);
		paint.setTextSize(20 * density);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	/** The item picked is kept, and read within the new adapter's range. */
	public void setViewAdapter(NumericWheelAdapter adapter) {
		viewAdapter = adapter;
		invalidate();
	}

	public int getCurrentItem() {
		return withinRange(currentItem);
	}

	/**
	 * This stub clamps an index out of range to the first or last item, unlike android-wheel,
	 * which leaves the current item unchanged when the wheel is not cyclic.
	 */
	public void setCurrentItem(int index) {
		currentItem = withinRange(index);
		invalidate();
	}

	private int withinRange(int index) {
		int last = viewAdapter == null ? 0 : viewAdapter.getItemsCount() - 1;
		return Math.max(0, Math.min(index, last));
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void addClickingListener(OnWheelClickedListener listener) {
		clickingListeners.add(listener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(itemHeight * 3, widthMeasureSpec),
				resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.WHITE);
		int middle = VISIBLE_ITEMS / 2;
		paint.setColor(Color.rgb(187, 222, 251));
		canvas.drawRect(0, middle * itemHeight, getWidth(), (middle + 1) * itemHeight, paint);
		for (int row = 0; row < VISIBLE_ITEMS; row++) {
			int item = getCurrentItem() + row - middle;
			if (viewAdapter != null && item >= 0 && item < viewAdapter.getItemsCount()) {
				paint.setColor(row == middle ? Color.BLACK : Color.GRAY);
				canvas.drawText(viewAdapter.getItemText(item).toString(), getWidth() / 2f,
						row * itemHeight + itemHeight * 0.7f, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			downItem = getCurrentItem();
			scrolling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// This stub moves the current item in whole rows as the finger passes each item
			// height, with no fling or smooth scrolling as in android-wheel.
			int rows = (int) ((downY - event.getY()) / itemHeight);
			if (!scrolling && rows != 0) {
				scrolling = true;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingStarted(this);
				}
			}
			if (scrolling) {
				setCurrentItem(downItem + rows);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (scrolling) {
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingFinished(this);
				}
			} else {
				int item = getCurrentItem() + (int) (event.getY() / itemHeight) - VISIBLE_ITEMS / 2;
				if (viewAdapter != null && item >= 0 && item < viewAdapter.getItemsCount()) {
					for (OnWheelClickedListener listener : clickingListeners) {
						listener.onItemClicked(this, item);
					}
				}
			}
			break;
		}
		return true;
	}
}
