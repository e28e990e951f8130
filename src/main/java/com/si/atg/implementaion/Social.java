/*
 * Shows four social buttons, and each one opens the Integration activity. onClick tells
 * Integration which network was picked through a "Type" string extra. onCreate also sets up a
 * WebView with JavaScript enabled, keeps it hidden behind the button layout, and gives it a client
 * that keeps followed links inside the view.
 */
package com.si.atg.implementaion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class Social extends Activity implements View.OnClickListener {

	Button fb,twitter,youtube,linkedin;
	WebView view;
	RelativeLayout relative;
	LinearLayout linear;
	String baseUrl;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.social);

		view = (WebView)findViewById(R.id.integration_view_social);
		view.getSettings().setJavaScriptEnabled(true);
		relative = (RelativeLayout)findViewById(R.id.social_main_layout);
		linear = (LinearLayout)findViewById(R.id.webViewLayout);
		relative.setVisibility(View.VISIBLE);
		linear.setVisibility(View.GONE);

		fb = (Button)findViewById(R.id.social_fb);
		twitter = (Button)findViewById(R.id.social_twitter);
		youtube = (Button)findViewById(R.id.social_youtube);
		linkedin = (Button)findViewById(R.id.social_linkedin);


		fb.setOnClickListener(this);
		twitter.setOnClickListener(this);
		youtube.setOnClickListener(this);
		linkedin.setOnClickListener(this);

		view.setWebViewClient(new MyWebViewClient());
	}

	@Override
	public void onClick(View v) {
		// One intent serves every button. Each branch only puts a different value under the same
		// "Type" key before the single startActivity call.
		Intent intent = new Intent(getApplicationContext(), Integration.class);

		if(v == fb){
			intent.putExtra("Type", "FB");
		}

		if(v == twitter){
			intent.putExtra("Type", "TWITTER");
		}

		if(v == youtube){
			intent.putExtra("Type", "YOUTUBE");
		}
		if(v == linkedin){
			intent.putExtra("Type", "LINKEDIN");
		}

		startActivity(intent);
	}

	public class MyWebViewClient extends WebViewClient
	{
		/**
		 * Loads the URL in the same WebView and returns true so that the system does not hand the
		 * link to another app.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			view.loadUrl(url);
			return true;
		}
	}
}
