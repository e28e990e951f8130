/*
 * Wires four buttons of the contact layout to one click handler, which tells them apart by
 * identity. Map and enquiry open the Maps and Enquiry activities. Phone opens the dialer with a
 * preset number. Email offers a chooser for a plain-text mail with a preset recipient and subject.
 */
package com.si.atg.implementaion;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The head office's and training centre's details, with map, call, email and enquiry buttons.
 */
public class Contact extends Activity implements View.OnClickListener {
	Button map, phone, email, enquiry;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact);

		map = (Button) findViewById(R.id.contact_map);
		phone = (Button) findViewById(R.id.contact_phone);
		email = (Button) findViewById(R.id.email);
		enquiry = (Button) findViewById(R.id.contact_enquiry);

		map.setOnClickListener(this);
		phone.setOnClickListener(this);
		email.setOnClickListener(this);
		enquiry.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// These are separate ifs, but a view matches at most one button, so only one branch runs.
		if (v == map) {
			Intent intent = new Intent(getApplicationContext(), Maps.class);
			startActivity(intent);
		}
		if (v == phone) {
			// ACTION_DIAL only fills the number into the dialer; the user still has to place the
			// call.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:02079460000"));
			startActivity(intent);
		}
		if (v == email) {
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_EMAIL, new String[] {"info@company.example"});
			i.putExtra(Intent.EXTRA_SUBJECT, "Enquiry");
			// Wrapping the intent in a chooser lets the user pick the mail app each time.
			startActivity(Intent.createChooser(i, "Email"));
		}
		if (v == enquiry) {
			Intent intent = new Intent(getApplicationContext(), Enquiry.class);
			startActivity(intent);
		}
	}
}
