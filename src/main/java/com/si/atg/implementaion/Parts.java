/*
 * Shows a numbered list of part names read from a bundled XML resource. onCreate walks the parser
 * once, storing the first attribute of every Part tag in parts and of every Content tag in video.
 * It then installs an adapter whose row count and row text come only from parts. Rows alternate
 * between two background colours and reuse inflated views through a ViewHolder stored as the
 * view's tag.
 */
package com.si.atg.implementaion;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class Parts extends ListActivity {

	Intent intent;
	ArrayList<String> parts = new ArrayList<String>();
	ArrayList<String> video = new ArrayList<String>();

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.parts);
		// Clears both lists so that running onCreate again on the same instance does not append
		// duplicates.
		parts.removeAll(parts);
		video.removeAll(video);



		try 
		{
			// The loop advances one event at a time until END_DOCUMENT and checks each START_TAG
			// by name. getAttributeValue(0) takes the first attribute whatever it is called.
			XmlPullParser xpp = getResources().getXml(R.xml.modified_whatsbike);
			while (xpp.getEventType()!=XmlPullParser.END_DOCUMENT) 
			{
				if (xpp.getEventType()==XmlPullParser.START_TAG) 
				{
					if (xpp.getName().equals("Part")) 
					{
						parts.add(xpp.getAttributeValue(0));
					}                        
					if (xpp.getName().equals("Content")) 
					{
						video.add(xpp.getAttributeValue(0));
					}
				}   
				xpp.next();                                      
			}                   

		} catch (Throwable t) {
			// A parsing failure only shows a long toast. The adapter below is still installed and
			// lists whatever was read before the failure.
			Toast.makeText(this, "Request failed: " + t.toString(),
					Toast.LENGTH_LONG).show();
		}

		setListAdapter(new EfficientAdapter(getApplicationContext()));
	}





	/**
	 * Caches a row's child views so that recycled rows skip findViewById.
	 */
	private class ViewHolder {
		TextView no;
		TextView content = null;
		RelativeLayout part_list_layout;

	}

	public class EfficientAdapter extends BaseAdapter{
		private LayoutInflater mInflater;

		private Context context;

		public EfficientAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
			this.context = context;
		}

		@Override
		public int getCount() {
			return parts.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				mInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = mInflater.inflate(R.layout.parts_list, null);
				holder = new ViewHolder();

				holder.no = (TextView) convertView.findViewById(R.id.parts_list_no);
				holder.content = (TextView) convertView.findViewById(R.id.parts_list_content);
				holder.part_list_layout = (RelativeLayout) convertView.findViewById(R.id.part_list_back);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Positions are zero-based but rows are numbered from 1. For example, position 0 is
			// row 1 and gets #77bc00, while position 1 is row 2 and gets #1a2947.
			if((position+1) %2 == 0){
				holder.part_list_layout.setBackgroundColor(Color.parseColor("#1a2947"));
			}else{
				holder.part_list_layout.setBackgroundColor(Color.parseColor("#77bc00"));
			}

			holder.no.setText(String.valueOf(position+1));
			holder.content.setText(parts.get(position).toString());

			return convertView;
		}
	}


}
