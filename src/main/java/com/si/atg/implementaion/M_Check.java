/*
 * Shows a two-image carousel with a dot for each image. The images switch when a dot is tapped or
 * when the image area is flung sideways, and the check image opens the checklist screen. next_flag
 * and prev_flag record which image is showing and are always opposite. Asking for the image
 * already on screen therefore does nothing.
 */
package com.si.atg.implementaion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

public class M_Check extends Activity implements OnClickListener {

	ImageView check, cycle,dot1,dot2;
	/**
	 * The screen starts on the first image, so forward is allowed and back is not.
	 */
	Boolean next_flag=true,prev_flag=false;
	private static final int SWIPE_MIN_DISTANCE = 50;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    private GestureDetector gestureDetector; 
 
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_check);
		check = (ImageView) findViewById(R.id.m_check_check);
		cycle = (ImageView) findViewById(R.id.m_check_cycle);
		dot1 = (ImageView) findViewById(R.id.m_check_dot1);
		dot2 = (ImageView) findViewById(R.id.m_check_dot2);
		gestureDetector = new GestureDetector(new MyGestureDetector());
		View mainview = findViewById(R.id.m_check_cycle_layout);

		mainview.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				// Passes on the detector's result. onDown returns true, so the detector keeps
				// receiving the rest of the gesture and can report a fling.
				if (gestureDetector.onTouchEvent(event)) {
					return true;
				}
				return false;
			}
		});

		check.setOnClickListener(this);
		dot1.setOnClickListener(this);
		dot2.setOnClickListener(this);
		
	}

	

	public void onClick(View v) {
		if(v==check){
			Intent intent = new Intent(getApplicationContext(),Check.class);
			startActivity(intent);
		}
		if(v==dot1){
			setPrvImage();
		}
		if(v==dot2){
			setNextImage();
		}
	}
/**
 * Acts only while prev_flag is set, that is, while the second image is showing; it switches back
 * and flips both flags.
 */
public void setPrvImage(){
	
	if(prev_flag){
		cycle.setBackgroundResource(R.drawable.cycle11);
		dot1.setBackgroundResource(R.drawable.footer_green_dot);
		dot2.setBackgroundResource(R.drawable.footer_black_dot);
		next_flag=true;
		prev_flag=false;
		
	}
}	
/**
 * Acts only while next_flag is set, so a second forward swipe on the second image changes nothing.
 */
public void setNextImage(){
	
	if(next_flag){
		cycle.setBackgroundResource(R.drawable.cycle22);
		dot2.setBackgroundResource(R.drawable.footer_green_dot);
		dot1.setBackgroundResource(R.drawable.footer_black_dot);
		
		prev_flag=true;
		next_flag=false;
	}
}	 

class MyGestureDetector extends SimpleOnGestureListener {
	@Override
	public boolean onDown(MotionEvent e) {	
		return true;
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A fling that drifts more than 250 px vertically is not treated as a swipe.
		if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
			return false;

		// right to left swipe
		if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
				&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			// Reached when the finger moved over 50 px leftward faster than 200 px/s; for example,
			// from x 300 to 180 at 500 px/s.
			setNextImage();
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);	
		} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
				&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			setPrvImage();
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);	
		}

		// Returns false even after a swipe, so the touch listener reports the fling as unhandled.
		return false;
	
		
	}
}
}
