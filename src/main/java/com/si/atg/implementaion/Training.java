/*
 * Builds one button for each Course element in the bundled training XML and stacks them down a
 * RelativeLayout, alternating right-aligned green buttons with left-aligned blue ones. onCreate
 * walks the pull parser one event at a time. Each button gets a sequential id, so the next one can
 * be placed below it. The activity itself handles course clicks and opens Training_Inside with the
 * button text, while the enquiry button opens Enquiry.
 */
package com.si.atg.implementaion;

import android.app.Activity;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class Training extends Activity implements View.OnClickListener {
	
	/**
	 * Next view id to hand out; it starts at 1 so each new button can anchor BELOW the id one less
	 * than its own.
	 */
	int btn_id=1;
	RelativeLayout courses_layout;
	ArrayList<Button> course;
	Button enq;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.training);
		
		course=new ArrayList<Button>();
		
		enq=(Button)findViewById(R.id.tr_enq);
	    
	    // try-with-resources closes the parser; any failure while reading stops the loop and shows
	    // a toast, and the buttons already added stay in place.
	    try (XmlResourceParser xpp = getResources().getXml(R.xml.training))
        {

            // add a button for every Course element, alternating right and left
            while(xpp.getEventType() != XmlPullParser.END_DOCUMENT)
	    	{
                if((xpp.getEventType() == XmlPullParser.START_TAG) && (xpp.getName().equalsIgnoreCase("Course")))
                {
                    float btn_margin=50;
                    course.add(new Button(getApplicationContext()));
                    // The label is the Course element's first attribute.
                    course.get(course.size()-1).setText(xpp.getAttributeValue(0));
                    course.get(course.size()-1).setId(btn_id);
                    course.get(course.size()-1).setTextColor(Color.WHITE);
                    RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lp.addRule(RelativeLayout.BELOW,btn_id-1);
                    // The list size after adding picks the side: the 1st, 3rd and 5th courses go
                    // right in green, the 2nd and 4th go left in blue, with the wider 50 px margin
                    // on the side away from the parent edge.
                    if((course.size()%2)!=0)
            		{
	                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	                    lp.setMargins((int)btn_margin,5, 5, 5);
	                    course.get(course.size()-1).setLayoutParams(lp);
	                    course.get(course.size()-1).setBackgroundResource(R.drawable.green_button);
            		}
                    else
                    {
                    	 lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    	lp.setMargins(5, 5, (int)btn_margin, 5);                    	
                        course.get(course.size()-1).setLayoutParams(lp);
                	    course.get(course.size()-1).setBackgroundResource(R.drawable.blue_button);
                    }
                    
                    course.get(course.size()-1).setOnClickListener(this);
                    courses_layout=(RelativeLayout)findViewById(R.id.training_courses);
                    // Incremented only after the rule is built, so the third button has id 3 and
                    // sits below id 2.
                    btn_id++;
                    courses_layout.addView(course.get(course.size()-1));
                }

                xpp.next();
	    	}
        }
        catch(Throwable t){
            // Report request failure
            Toast.makeText(this, "Request failed: " + t.toString(), Toast.LENGTH_LONG).show();
        }
	    
	    enq.setOnClickListener(new View.OnClickListener() {                 
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),Enquiry.class);
                startActivity(intent);
            }
        });
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(getApplicationContext(),Training_Inside.class);
		// The clicked button's text is the key Training_Inside looks up.
		intent.putExtra("Name",((Button)v).getText());
		startActivity(intent);
	}
}
