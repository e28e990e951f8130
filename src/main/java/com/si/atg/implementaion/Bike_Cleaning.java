/*
 * Sets the bike_cleaning layout, then fills its WebView with the bikeclean raw HTML through
 * Prepare_Bike.showHtml.
 */
package com.si.atg.implementaion;

import android.app.Activity;
import android.os.Bundle;

public class Bike_Cleaning extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bike_cleaning);
		Prepare_Bike.showHtml(this, R.id.bike_cleaning_html, R.raw.bikeclean);
	}
}
