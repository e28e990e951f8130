/*
 * Lets the user flip between two bike images, either by tapping the two footer dots or by swiping
 * on the image area, with the green dot marking the image shown. The two flags record which image
 * is showing, so each step acts only when it changes something. Tapping the parts image opens the
 * Parts screen.
 */
package com.si.atg.implementaion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class Whats_On_Your_Bike extends Activity implements View.OnClickListener {

	/**
	 * Start state: the first image is shown, so only "next" can act.
	 */
	Boolean next_flag = true;
	Boolean prev_flag = false;
	ImageView parts, cycle, dot1, dot2;
	private static final int SWIPE_MIN_DISTANCE = 50;

	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;

	private GestureDetector gestureDetector;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.whats_on_your_bike);
		parts = (ImageView) findViewById(R.id.whats_on_your_bike_parts);
		cycle = (ImageView) findViewById(R.id.whats_on_your_bike_cycle);
		dot1 = (ImageView) findViewById(R.id.whats_on_your_bike_dot1);
		dot2 = (ImageView) findViewById(R.id.whats_on_your_bike_dot2);

		gestureDetector = new GestureDetector(new MyGestureDetector());

		View mainview = findViewById(R.id.whats_on_your_bike_cycle_layout);
		mainview.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Touches on the image area go to the detector, which calls back into
				// MyGestureDetector.
				return gestureDetector.onTouchEvent(event);
			}
		});
		parts.setOnClickListener(this);
		dot1.setOnClickListener(this);
		dot2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == parts) {
			Intent intent = new Intent(getApplicationContext(), Parts.class);
			startActivity(intent);
		}
		if (v == dot1) {
			setPrvImage();
		}
		if (v == dot2) {
			setNextImage();
		}
	}

	/**
	 * Does nothing unless the second image is showing; otherwise it switches back and flips both
	 * flags, so repeated taps or swipes are harmless.
	 */
	public void setPrvImage() {
		if (prev_flag) {
			cycle.setBackgroundResource(R.drawable.cycle1);
			dot1.setBackgroundResource(R.drawable.footer_green_dot);
			dot2.setBackgroundResource(R.drawable.footer_black_dot);
			next_flag = true;
			prev_flag = false;
		}

	}

	public void setNextImage() {
		if (next_flag) {
			cycle.setBackgroundResource(R.drawable.cycle2);
			dot2.setBackgroundResource(R.drawable.footer_green_dot);
			dot1.setBackgroundResource(R.drawable.footer_black_dot);
			prev_flag = true;
			next_flag = false;
		}

	}

	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			// right to left swipe .. go to next page
			if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
				return false;
			// For example, a fling from x=300 to x=200 at -800 px/s moves 100 > 50 and is fast
			// enough, so it advances; flings drifting over 250 px vertically were already rejected
			// above.
			if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				setNextImage();
				overridePendingTransition(R.anim.slide_in_right,
						R.anim.slide_out_left);
			}
			// left to right swipe .. go to prev page
			else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				setPrvImage();
				overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_out_right);
			}
			// Returns false whichever way the fling went.
			return false;
		}

		/**
		 * onDown must return true, or the detector gets no later events of the gesture and never
		 * reports a fling.
		 */
		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}
	}
}
