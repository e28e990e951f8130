/*
 * Menu screen whose buttons each open one bike topic screen. All of them share onClick, which
 * compares the clicked view with the stored buttons to choose the target activity and then starts
 * it.
 */
package com.si.atg.implementaion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Your_Bike extends Activity implements View.OnClickListener {
	
	Button what_on_your_bike,m_check,prepare_bike,bike_cleaning,top_tips,quiz;

	/** Called when the activity is first created. */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.your_bike);
		what_on_your_bike=(Button)findViewById(R.id.your_bike_whats_on_bike);
		m_check=(Button)findViewById(R.id.your_bike_m_check);
		prepare_bike=(Button)findViewById(R.id.your_bike_prepare_bike);
		bike_cleaning=(Button)findViewById(R.id.your_bike_bike_cleaning);
		top_tips=(Button)findViewById(R.id.top_tips);
		
		what_on_your_bike.setOnClickListener(this);
		m_check.setOnClickListener(this);
		prepare_bike.setOnClickListener(this);
		bike_cleaning.setOnClickListener(this);
		top_tips.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A given view can match only one of the checks, so the if chain picks exactly one target
		// for each of the five registered buttons.
		Intent intent=null;
			if(v==what_on_your_bike)
			{
			intent = new Intent(getApplicationContext(),Whats_On_Your_Bike.class);
			}
			if(v==m_check)
			{
			intent = new Intent(getApplicationContext(),M_Check.class);
			}
			if(v==prepare_bike)
			{
			intent = new Intent(getApplicationContext(),Prepare_Bike.class);
			}
			if(v==bike_cleaning)
			{
			intent = new Intent(getApplicationContext(),Bike_Cleaning.class);
			}
			if(v==top_tips)
			{
			intent = new Intent(getApplicationContext(),Top_Tips.class);
			}
			startActivity(intent);
	}
}
