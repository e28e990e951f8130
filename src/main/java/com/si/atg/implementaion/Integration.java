/*
 * Opens one of several fixed web pages inside a WebView, chosen by the intent's Type extra
 * compared without regard to case; an unmatched type loads nothing. The custom client loads
 * followed links in the same WebView, so navigation stays on this screen.
 */
package com.si.atg.implementaion;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Integration extends Activity {
	
	WebView view;

	
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.integration);
    view=(WebView)findViewById(R.id.integration_view);
    view.getSettings().setJavaScriptEnabled(true);
    view.setWebViewClient(new MyWebViewClient());

   
	if(getIntent().getStringExtra("Type").equalsIgnoreCase("FB")){
		 view.loadUrl("http://www.facebook.com/examplecompany");
	 }
	 if(getIntent().getStringExtra("Type").equalsIgnoreCase("TWITTER")){
		 view.loadUrl("https://twitter.com/examplecompany");
	 }
	 if(getIntent().getStringExtra("Type").equalsIgnoreCase("YOUTUBE")){
		 view.loadUrl("http://www.youtube.com/user/examplecompany");
	 }
	 if(getIntent().getStringExtra("Type").equalsIgnoreCase("LINKEDIN")){
		 view.loadUrl("http://www.linkedin.com/groups/examplecompany");
	 }
	 if(getIntent().getStringExtra("Type").equalsIgnoreCase("PDF")){
		 view.loadUrl("http://www.company.example/files/298-EmeraldSpread.pdf");
	 }
	 
}

public class MyWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading the URL here tells the WebView the navigation is handled,
        // keeping the page in this view.
        view.loadUrl(url);
        return true;
    }
}
}
