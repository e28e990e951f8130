/*
 * Lists checklist entries read from an XML resource. onCreate walks the parser and adds the first
 * attribute of each Part start tag to the shared static list, then attaches an adapter that draws
 * rows from that list. The list is cleared at the start of each parse, so the rows reflect the
 * latest onCreate. If parsing throws, a toast shows the error and the entries collected so far are
 * still listed.
 */
package com.si.atg.implementaion;

import android.app.ListActivity;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class Check extends  ListActivity {

	/**
	 * Static, so the static adapter can read it; holds one string per Part element, in document
	 * order.
	 */
	static ArrayList<String>check = new ArrayList<String>();
		
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.check);
		
		try (XmlResourceParser xpp = getResources().getXml(R.xml.mcheck)) {
			check.clear();
			
			while (xpp.getEventType()!=XmlPullParser.END_DOCUMENT) {
				if(xpp.getEventType()==XmlPullParser.START_TAG){
					// Only the attribute at index 0 is taken, whatever its name.
					if(xpp.getName().equals("Part"))
					{	check.add(xpp.getAttributeValue(0));	
					}
				}
				// next runs on every event, not only on Part tags, so the loop always advances
				// toward END_DOCUMENT.
				xpp.next();
			}
		}catch (Throwable t) {
			Toast.makeText(this, "Request failed: " + t.toString(),Toast.LENGTH_LONG).show();

		}
		setListAdapter(new EfficientAdapter(getApplicationContext()));	
	}

	public static class EfficientAdapter extends BaseAdapter implements Filterable {
		private LayoutInflater mInflater;

		public EfficientAdapter(Context context) {
			   mInflater = LayoutInflater.from(context);
		       this.context = context;			
		}

		private Context context;

		/**
		 * The row count follows the static list, so it matches the last parse.
		 */
		public int getCount() {
			return  check.size();

		}

		public Object getItem(int position) {
			check.get(position);
			return null;

		}

		public long getItemId(int position) {
			return 0;

		}

		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			// A row is inflated only when no recycled view is given; recycled rows carry their
			// ViewHolder in the tag, which skips the id lookups.
			if (convertView == null) {
		       convertView = mInflater.inflate(R.layout.check_list,null);
		       holder = new ViewHolder();
		 	   holder.no  = (TextView) convertView.findViewById(R.id.check_list_no);
		       holder.content = (TextView) convertView.findViewById(R.id.check_list_content);
		       holder.check_list_layout=(RelativeLayout)convertView.findViewById(R.id.check_list_back);
			   convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
		     }
			
		        String item = String.valueOf(position+1);
				
				// Colours alternate by 1-based row number, so position 1 (row 2) takes the first
				// colour and position 0 (row 1) the second.
				if((position+1)%2==0){
					holder.check_list_layout.setBackgroundColor(Color.parseColor("#1a2947"));
				}else{
					holder.check_list_layout.setBackgroundColor(Color.parseColor("#77bc00"));
				}
				// Rows are numbered from 1; position 0 shows "1.".
				holder.no.setText(item+".");
				holder.content.setText(check.get(position).toString());
		
			return convertView;
		}

		static class ViewHolder {
			TextView no,content = null;
			RelativeLayout check_list_layout;
		}

		public Filter getFilter() {
			return null;
		}

	}
	
}
