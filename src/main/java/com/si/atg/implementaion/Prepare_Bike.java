/*
 * Shows the preparebike raw HTML in a WebView. Its static showHtml is shared with Bike_Cleaning,
 * and it must run after setContentView, because it finds the WebView by id.
 */
package com.si.atg.implementaion;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.Scanner;

public class Prepare_Bike extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preaparebike);
		showHtml(this, R.id.webviewHelp, R.raw.preparebike);
	}

	/**
	 * Shows the HTML of a raw resource in the activity's WebView.
	 */
	static void showHtml(Activity activity, int webViewId, int rawId) {
		WebView view = (WebView) activity.findViewById(webViewId);
		// The \A delimiter matches only at the start of input, so next() returns the whole
		// resource as one string.
		String html = new Scanner(activity.getResources().openRawResource(rawId), "UTF-8").useDelimiter("\\A").next();
		view.loadData(html, "text/html", "utf-8");
	}
}
