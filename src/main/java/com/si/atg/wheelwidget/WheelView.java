/*
 * A vertical picker that draws an ArrayWheelAdapter's items as text around currentItem, over a
 * highlighted band across the centre. Touch moves build up scrollOffset; each full itemHeight of
 * offset moves currentItem by one through setCurrentItem. setCurrentItem clamps the index and
 * notifies the changing listeners. Scrolling listeners hear when a drag starts and ends, and the
 * offset snaps back to zero on release. With no adapter the wheel draws nothing and ignores
 * setCurrentItem.
 */
package com.si.atg.wheelwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.si.atg.wheelwidget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items. It draws the visible items around the current one, and a vertical drag
 * turns it one item for each item height dragged.
 */
public class WheelView extends View {
	private ArrayWheelAdapter<?> adapter;
	/**
	 * Sets the measured height, as visibleItems × itemHeight, and how many rows onDraw paints.
	 */
	private int visibleItems = 5;
	private int currentItem = 0;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint centerPaint = new Paint();
	/**
	 * Twice the 18sp text size, fixed at construction; measurement, the centre band and drag steps
	 * all use it.
	 */
	private final int itemHeight;
	private float lastY;
	/**
	 * Drag distance not yet turned into item steps; after each move it stays within one itemHeight
	 * of zero.
	 */
	private float scrollOffset;
	/**
	 * True from the first MOVE until UP or CANCEL, so scrolling listeners get exactly one start
	 * and one finish per drag.
	 */
	private boolean scrolling = false;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
		textPaint.setTextSize(textSize);
		textPaint.setTextAlign(Paint.Align.CENTER);
		centerPaint.setColor(Color.parseColor("#c7d6ec"));
		itemHeight = (int) (textSize * 2);
	}

	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		requestLayout();
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Turns the wheel to the item, kept within the adapter's range, and tells the changing
	 * listeners when the item changes.
	 */
	public void setCurrentItem(int index) {
		// An empty or missing adapter leaves currentItem as it was.
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		// Clamps into range: with 10 items, -3 becomes 0 and 12 becomes 9.
		index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
		// If the clamped index equals the current one, there is no listener call and no redraw.
		if (index != currentItem) {
			int old = currentItem;
			// Set before the listeners run, so a listener calling getCurrentItem sees the new
			// value.
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width follows the parent's spec. Height asks for visibleItems rows (5 × itemHeight by
		// default) within what the spec allows.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(itemHeight * visibleItems, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) {
			return;
		}
		float center = getHeight() / 2f;
		canvas.drawRect(0, center - itemHeight / 2f, getWidth(), center + itemHeight / 2f, centerPaint);
		// Subtracting half of descent+ascent centres the text on the band; scrollOffset shifts
		// every row with the finger.
		float baseline = center + scrollOffset - (textPaint.descent() + textPaint.ascent()) / 2;
		// Draws one extra row above and below the visible ones, so rows sliding in during a drag
		// are already painted; with 5 visible, i runs from -3 to 3.
		for (int i = -visibleItems / 2 - 1; i <= visibleItems / 2 + 1; i++) {
			int index = currentItem + i;
			// Rows past either end of the list are left blank, not wrapped.
			if (index >= 0 && index < adapter.getItemsCount()) {
				textPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
				canvas.drawText(adapter.getItemText(index).toString(), getWidth() / 2f, baseline + i * itemHeight, textPaint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Only the start point is recorded; scrolling begins with the first move.
			lastY = event.getY();
			// Keeps an enclosing ScrollView from taking the drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			if (!scrolling) {
				scrolling = true;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingStarted(this);
				}
			}
			// Downward movement adds to the offset, and lastY moves on so each event adds only its
			// own distance.
			scrollOffset += event.getY() - lastY;
			lastY = event.getY();
			// Dragging down brings the earlier items to the centre.
			int steps = (int) (scrollOffset / itemHeight);
			// The cast truncates toward zero: with itemHeight 100, offset 250 gives 2 steps and
			// leaves 50, and -250 gives -2 and leaves -50.
			if (steps != 0) {
				setCurrentItem(currentItem - steps);
				// Subtracted even when setCurrentItem clamped at an end, so the offset never
				// builds up past one row.
				scrollOffset -= steps * itemHeight;
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (scrolling) {
				scrolling = false;
				// Dropping the leftover partial row snaps the current item back to the centre on
				// release.
				scrollOffset = 0;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingFinished(this);
				}
				invalidate();
			}
			break;
		}
		// Consumes every event, DOWN included, so the wheel receives the whole gesture.
		return true;
	}
}
