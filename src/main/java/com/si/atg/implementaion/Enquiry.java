/*
 * Collects a course enquiry and hands it to a mail app. The course button opens a wheel picker
 * over the course list, and the scroll view is enabled while the wheel is shown. Done copies the
 * chosen course to the button and hides the wheel again. The change and scroll listeners keep
 * wheelItem in step with the wheel, skipping changes during a drag and reading the final item when
 * scrolling stops. The send image builds a plain-text send intent from the button text and the
 * four fields and opens a chooser.
 */
package com.si.atg.implementaion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.si.atg.wheelwidget.OnWheelChangedListener;
import com.si.atg.wheelwidget.OnWheelScrollListener;
import com.si.atg.wheelwidget.WheelView;
import com.si.atg.wheelwidget.adapters.ArrayWheelAdapter;

public class Enquiry extends Activity {
	
	TextView course;
	EditText name,no,mail,nature;
	ImageView send;
	Button wheel,done;
	/**
	 * Wheel positions index straight into this array, so its order is the order shown on the
	 * wheel.
	 */
	String wheelMenu1[] ={"Cytech Home Mechanic",
			"Cytech Technical One",
			"Cytech One Practical",
			"Cytech Technical Two",
			"Cytech Three Wheel  MBT",
			"Cytech Three Brake",
			"Cytech Three Suspension",
			"Cytech Three Wheel Road",
			"Cytech Three Drivetrain",
			"Cytech Three  Frame",
			"Cytech Apprenticeship"};
	/**
	 * Set while the wheel is dragged, so onChanged skips updates until onScrollingFinished reads
	 * the final item.
	 */
	boolean wheelScrolled = false;
	/**
	 * Last course read from the wheel; null until updateStatus first runs.
	 */
	String wheelItem=null;
	WheelView wheelView=null;
	ScrollView scroll;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.drawable.enquiry);
        scroll=(ScrollView)findViewById(R.id.scroll);
        scroll.setEnabled(false);
        wheelView=(WheelView)findViewById(R.id.p1);
        name=(EditText)findViewById(R.id.enquiry_name);
        no=(EditText)findViewById(R.id.enquiry_phone);
        nature=(EditText)findViewById(R.id.nature);
        mail=(EditText)findViewById(R.id.enquiry_email);
        course=(TextView)findViewById(R.id.enquiry_text);
        wheel=(Button)findViewById(R.id.enq_drop_wheel);
        // A course passed in the launching intent becomes the button's starting text; without one
        // the layout's text stays.
        if(getIntent().getStringExtra("course") != null){
	        wheel.setText(getIntent().getStringExtra("course"));
        }
        wheel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setWheel();
			}
		});
        send=(ImageView)findViewById(R.id.enquiry_send);
        send.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 Intent i = new Intent(Intent.ACTION_SEND);
			      i.setType("text/plain");
			      i.putExtra(android.content.Intent.EXTRA_EMAIL, 
			        new String[] {"info@company.example"});
			      i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Course Enquiry"); 
			      // The course comes from the button text, so it is whatever was last picked or
			      // passed in.
			      i.putExtra(android.content.Intent.EXTRA_TEXT, 
			    		    "Course : "+wheel.getText().toString()+
			    		    "\nName : "+name.getText().toString()+
			    		    "\nTelephone Number : "+no.getText().toString()+
			    		    "\nEmail Address : "+mail.getText().toString()+
			    		    "\nEnquiry : "+nature.getText().toString());
			      startActivity(Intent.createChooser(i, "Title of the chooser dialog"));
			}
		});
    }
	/**
	 * Each call re-runs initWheel1, which moves the wheel back to the first course.
	 */
	public void setWheel(){
		scroll.setEnabled(true);
		wheelView.setFocusable(true);
		done=(Button)findViewById(R.id.wheel_done);

		wheelView.setVisibility(View.VISIBLE);
		done.setVisibility(View.VISIBLE);
		initWheel1(R.id.p1);
		done.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The course shown on the wheel is taken, moved or not.
				updateStatus();
				wheel.setText(wheelItem);
				done.setVisibility(View.GONE);
				wheelView.setVisibility(View.GONE);
			    scroll.setEnabled(false);
				
			}
		});
	}
	 private void updateStatus() {
		 // Maps the wheel's current index to a course; for example, index 3 gives the fourth entry
		 // of wheelMenu1.
		 wheelItem=wheelMenu1[getWheel(R.id.p1).getCurrentItem()];
	 }
	 
	// Wheel scrolled listener
	 OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
     public void onScrollingStarted(WheelView wheel) {
         wheelScrolled = true;
     }
     // When a drag ends, the final position is read once, which covers the changes skipped while
     // dragging.
     public void onScrollingFinished(WheelView wheel) {
         wheelScrolled = false;
         updateStatus();
     }
	 };
	//Change Listener
	 private final OnWheelChangedListener changedListener = new OnWheelChangedListener() {
         public void onChanged(WheelView wheel, int oldValue, int newValue) {
             // Outside a drag, each change updates wheelItem at once.
             if (!wheelScrolled) {
                 updateStatus();
             }
         }
	 }; 
	 
    /**
     * Initializes wheel
     * @param id the wheel widget Id
     */
    private void initWheel1(int id) {
        WheelView wheel = (WheelView) findViewById(id);
        wheel.setViewAdapter(new ArrayWheelAdapter<String>(getApplicationContext(), wheelMenu1));
        // Four entries are visible at a time, and the wheel starts on the first course.
        wheel.setVisibleItems(4);
        wheel.setCurrentItem(0);
        wheel.addChangingListener(changedListener);
        wheel.addScrollingListener(scrolledListener);
    }
    /**
     * Returns wheel by Id
     * @param id the wheel Id
     * @return the wheel with passed Id
     */
    private WheelView getWheel(int id) {
        return (WheelView) findViewById(id);
    }

    /**
     * Returns wheel current value by Id
     * @param id the wheel Id
     * @return the wheel current value
     */
    private int getWheelValue(int id) {
        return getWheel(id).getCurrentItem();
    }
}
