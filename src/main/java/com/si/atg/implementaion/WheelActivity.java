/*
 * Lets the user pick a course from a scrolling wheel and passes the choice to Enquiry. The wheel
 * shows the fixed course list. The two listeners keep the result text in step: it is refreshed
 * once when a scroll finishes, and at once for changes made without scrolling. The done button
 * refreshes the text once more and sends it.
 */
package com.si.atg.implementaion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.si.atg.wheelwidget.OnWheelChangedListener;
import com.si.atg.wheelwidget.OnWheelScrollListener;
import com.si.atg.wheelwidget.WheelView;
import com.si.atg.wheelwidget.adapters.ArrayWheelAdapter;

public class WheelActivity extends Activity {
	Button done;
	TextView text;
	String[] wheelMenu1 = { "Cytech Home Mechanic", "Cytech Technical One",
			"Cytech One Practical", "Cytech Technical Two",
			"Cytech Three Wheel  MBT", "Cytech Three Brake",
			"Cytech Three Suspension", "Cytech Three Wheel Road",
			"Cytech Three Drivetrain", "Cytech Three  Frame",
			"Cytech Apprenticeship" };
	/**
	 * True while the user is scrolling, so the item changes in between don't rewrite the text.
	 */
	boolean wheelScrolled = false;

	OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
		public void onScrollingStarted(WheelView wheel) {
			wheelScrolled = true;
		}

		public void onScrollingFinished(WheelView wheel) {
			wheelScrolled = false;
			updateStatus();
		}
	};
	private final OnWheelChangedListener changedListener = new OnWheelChangedListener() {
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			if (!wheelScrolled) {
				updateStatus();
			}
		}
	};

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wheel);
		done = (Button) findViewById(R.id.wheel_done);
		// initWheel1 adds the listeners only after setCurrentItem(0), so no callback can run
		// before text is found on the next line.
		initWheel1(R.id.p1);
		text = (TextView) findViewById(R.id.result);
		done.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The course shown on the wheel is taken, moved or not.
				updateStatus();
				Intent intent = new Intent(getApplicationContext(),
						Enquiry.class);
				// The same value is sent under two keys: as a CharSequence under "Course" and as a
				// String under "course".
				intent.putExtra("Course", text.getText());
				intent.putExtra("course", text.getText().toString());
				startActivity(intent);

			}

		});
	}

	private void updateStatus() {
		// The wheel's current index maps straight into wheelMenu1; for example, index 2 shows
		// "Cytech One Practical".
		text.setText(wheelMenu1[getWheel(R.id.p1).getCurrentItem()]);
	}

	private void initWheel1(int id) {
		WheelView wheel = getWheel(id);
		wheel.setViewAdapter(new ArrayWheelAdapter<String>(
				getApplicationContext(), wheelMenu1));
		wheel.setVisibleItems(4);
		wheel.setCurrentItem(0);
		wheel.addChangingListener(changedListener);
		wheel.addScrollingListener(scrolledListener);
	}

	private WheelView getWheel(int id) {
		return (WheelView) findViewById(id);
	}

	private int getWheelValue(int id) {
		return getWheel(id).getCurrentItem();
	}

}
