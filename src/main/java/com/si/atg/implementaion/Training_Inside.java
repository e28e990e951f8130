/*
 * Shows the HTML content for the course whose name arrives as the "Name" extra. It reparses the
 * training XML into two parallel lists, one of course names and one of Content texts. It then
 * loads into the WebView the content at the index where the name is found.
 */
package com.si.atg.implementaion;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class Training_Inside extends Activity {
	WebView tv;
	ArrayList<String> training_content;
	ArrayList<String> training_course;
	Button heading;
	/** Called when the activity is first created. */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.training_inside);
		
		heading=(Button)findViewById(R.id.tr_inside_button);
		heading.setText(getIntent().getStringExtra("Name"));
		training_content=new ArrayList<String>();
		training_course=new ArrayList<String>();
		tv=(WebView)findViewById(R.id.tr_inside_html);
	    int eventType;
		try (XmlResourceParser xpp = getResources().getXml(R.xml.training)) {
			while((eventType = xpp.getEventType()) != XmlPullParser.END_DOCUMENT)
			{
			    if(eventType == XmlPullParser.START_TAG)
			    {
			    	if(xpp.getName().equalsIgnoreCase("Course")){
			    	// Names and contents are paired by position, so each Course needs exactly one
			    	// Content, in the same order.
			    	training_course.add(xpp.getAttributeValue(0));
			    	}
			        if(xpp.getName().equalsIgnoreCase("Content")){
			        	training_content.add(xpp.nextText());
			        }			    
			    }
			eventType = xpp.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The name must be among the parsed course names; otherwise indexOf gives -1 and get
		// throws.
		String html_content = training_content.get(training_course.indexOf(heading.getText()));
		tv.loadData(html_content, "text/html", "utf-8");
		tv.setBackgroundColor(Color.parseColor("#c7d6ec"));
	}
}
