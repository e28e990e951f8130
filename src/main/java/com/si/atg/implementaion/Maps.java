/*
 * Opens external apps for three destinations. Two buttons send a geo URI that asks a map app to
 * search for a fixed coordinate pair, with a label in parentheses. The third sends a web address
 * with an explicit MIME type to whichever app handles it.
 */
package com.si.atg.implementaion;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Maps extends Activity implements View.OnClickListener {
	Button head_office, training_centre, route;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maps);

		head_office = (Button) findViewById(R.id.head_office_map);
		training_centre = (Button) findViewById(R.id.training_map);
		route = (Button) findViewById(R.id.route);

		head_office.setOnClickListener(this);
		training_centre.setOnClickListener(this);
		route.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == head_office) {

			// The geo:0,0 prefix carries no position of its own; the q parameter supplies the
			// point and its label.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=51.500000,-0.100000(Head Office)"));
			startActivity(intent);

		} if (v == training_centre) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=52.500000,-2.100000(Training Center)"));
			startActivity(intent);
		}
		if (v == route) {
			String url = "http://www.bike-academy.example/files/route-map.pdf";
	    	Intent intent_pdf = new Intent(Intent.ACTION_VIEW);
	    	intent_pdf.setDataAndType(Uri.parse(url), "text/html");        
	    	startActivity(intent_pdf);
		}
	}
}
