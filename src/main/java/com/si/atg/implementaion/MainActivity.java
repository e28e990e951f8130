/*
 * Serves as the home screen, where seven buttons each lead elsewhere. onCreate makes this activity
 * the click listener of every button, so onClick tells them apart by comparing the clicked view
 * with the stored fields, and six branches start an activity of this package. The AR button
 * instead asks a library factory for an intent that launches a separate app. If that request
 * fails, it logs the error and shows the dialog built in onCreateDialog.
 */
package com.si.atg.implementaion;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.rentatix.rentatix.RentatixIntentFactory;
import com.rentatix.rentatix.exceptions.RentatixLaunchException;

public class MainActivity extends Activity implements View.OnClickListener {
	/**
	 * Dialog ids that are passed to showDialog and matched in onCreateDialog. In this class only
	 * DIALOG_ERROR is ever requested.
	 */
	private static final int DIALOG_PROGRESS = 0;
	private static final int DIALOG_ERROR = 1;
	private static final boolean DELAY_START = false;
	Button your_bike;
	Button maps;
	Button contact;
	Button training;
	Button quiz;
	Button social;
	Button AR;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		your_bike = (Button) findViewById(R.id.home_your_bike_button);
		maps = (Button) findViewById(R.id.home_maps_button);
		contact = (Button) findViewById(R.id.home_contact_button);
		training = (Button) findViewById(R.id.home_training_button);
		quiz = (Button) findViewById(R.id.home_quiz_button);
		social = (Button) findViewById(R.id.home_social_button);
		AR = (Button) findViewById(R.id.home_AR);

		// All buttons share this one listener, so a button left out here would do nothing when
		// tapped.
		your_bike.setOnClickListener(this);
		maps.setOnClickListener(this);
		contact.setOnClickListener(this);
		training.setOnClickListener(this);
		quiz.setOnClickListener(this);
		social.setOnClickListener(this);
		AR.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == your_bike) {
			Intent intent = new Intent(getApplicationContext(), Your_Bike.class);
			startActivity(intent);
		}
		else if (v == contact) {
			Intent intent = new Intent(getApplicationContext(), Contact.class);
			startActivity(intent);
		}
		else if (v == maps) {
			Intent intent = new Intent(getApplicationContext(), Maps.class);
			startActivity(intent);
		}
		else if (v == training) {
			Intent intent = new Intent(getApplicationContext(), Training.class);
			startActivity(intent);
		}
		else if (v == quiz) {
			Intent intent = new Intent(getApplicationContext(), Quiz.class);
			startActivity(intent);
		}
		else if (v == social) {
			Intent intent = new Intent(getApplicationContext(), Social.class);
			startActivity(intent);
		}
		else if (v == AR) {
			startRentatix();
		}
	}

	/**
	 * Finishes this activity and then ends the whole process, so pressing back here does not
	 * return to any other activity still on the stack.
	 */
	public void onBackPressed() {
		finish();
		System.exit(0);
	};



	public void startRentatix() {
		Intent rentatixIntent;

		// The factory throws a checked exception when it cannot build the launch intent. The early
		// return in the catch keeps startActivity from running without an intent.
		try {
			/*
			 * Get a intent used to open the Rentatix app
			 */
			rentatixIntent = RentatixIntentFactory.getRentatixLaunchIntent(
					this, getString(R.string.app_name),
					getString(R.string.app_version));
		} catch (RentatixLaunchException e) {
			/* Log the error log */
			Log.e("AKTest", "Error getting intent", e);

			/* Show error */
			showDialog(DIALOG_ERROR);

			return;
		}

		/* Switch over to Rentatix */
		startActivity(rentatixIntent);
	}

	/**
	 * The framework calls this the first time an id is shown through showDialog and reuses the
	 * returned dialog for later requests with that id.
	 */
	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		Dialog dialog = null;

		if (id == DIALOG_PROGRESS) {
			ProgressDialog progressDialog = new ProgressDialog(this);

			dialog = progressDialog;

			progressDialog.setMessage("Rentatix is loading");
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(false);
		} else if (id == DIALOG_ERROR) {
			AlertDialog.Builder builder =
					new AlertDialog.Builder(this)
			.setCancelable(true)
			.setMessage("Error starting Rentatix")
			.setPositiveButton(android.R.string.ok,
					new DialogInterface.OnClickListener() {
				// The handler is empty because the button only needs to dismiss the dialog, which
				// AlertDialog does after any button click.
				public void onClick(
						DialogInterface dialog,
						int whichButton) {

				}
			});

			dialog = builder.create();
		} else {
			// Unknown ids go to the framework's default, which returns null.
			dialog = super.onCreateDialog(id);
		}

		return dialog;
	}
}
