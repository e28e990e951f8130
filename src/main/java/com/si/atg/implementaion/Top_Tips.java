/*
 * Lists tips from a bundled XML resource in the same numbered, two-colour rows used for parts. A
 * row also gets a video icon when its Content attribute is "Video". onCreate fills two parallel
 * lists, tips from Part tags and video from Content tags, so one position indexes both. Tapping
 * the icon starts VideoPlayer with a URL extra, chosen by matching the row's displayed title
 * against a fixed set of titles.
 */
package com.si.atg.implementaion;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class Top_Tips extends ListActivity {

	Intent intent;
	ArrayList<String> tips = new ArrayList<String>();
	ArrayList<String> video = new ArrayList<String>();

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.parts);
		// Clears both lists so that running onCreate again does not append entries twice.
		tips.removeAll(tips);
		video.removeAll(video);

		// try-with-resources closes the parser whether parsing finishes or throws.
		try (XmlResourceParser xpp = getResources().getXml(R.xml.toptips))
		{
			while (xpp.getEventType()!=XmlPullParser.END_DOCUMENT) 
			{
				if (xpp.getEventType()==XmlPullParser.START_TAG) 
				{
					if (xpp.getName().equals("Part")) 
					{
						// tips and video stay aligned by position only when every Part tag has a
						// matching Content tag in the same order.
						tips.add(xpp.getAttributeValue(0));
					}                        
					if (xpp.getName().equals("Content")) 
					{
						video.add(xpp.getAttributeValue(0));
					}
				}   
				xpp.next();                                      
			}                   

		} 
		catch (Throwable t) 
		{
			// Parse errors only appear as a long toast, and the adapter then shows whatever was
			// collected.
			Toast.makeText(this, "Request failed: " + t.toString(),Toast.LENGTH_LONG).show();
		}

		setListAdapter(new EfficientAdapter(getApplicationContext()));
	}





	/**
	 * Same as the parts row holder, plus the video icon view.
	 */
	private class ViewHolder {
		TextView no;
		TextView content = null;

		ImageView video;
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
			return tips.size();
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
				holder.video = (ImageView) convertView.findViewById(R.id.parts_list_video);
				holder.part_list_layout = (RelativeLayout) convertView.findViewById(R.id.part_list_back);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Position 0 is row 1 and gets #77bc00, and position 1 is row 2 and gets #1a2947.
			if((position+1) %2 == 0){
				holder.part_list_layout.setBackgroundColor(Color.parseColor("#1a2947"));
			}else{
				holder.part_list_layout.setBackgroundColor(Color.parseColor("#77bc00"));
			}

			holder.no.setText(String.valueOf(position+1));
			holder.content.setText(tips.get(position).toString());

			// The match ignores case. Visibility has to be set in both branches because a recycled
			// row keeps whatever visibility it had last.
			if(video.get(position).equalsIgnoreCase("Video")){

				holder.video.setVisibility(View.VISIBLE);
			}else{
				holder.video.setVisibility(View.GONE);
			}
			// A new listener is attached on every bind, so a recycled row always launches the
			// video for the title it currently shows.
			holder.video.setOnClickListener(new View.OnClickListener() 
			{

				@Override
				public void onClick(View v) 
				{
					// The intent is stored in the activity's field, so each click overwrites the
					// previous one.
					intent=new Intent(getApplicationContext(), VideoPlayer.class);


					// The URL is chosen by the title text at click time. A title not in this list
					// starts VideoPlayer with no URL extra.
					if(holder.content.getText().toString().equals("The Grip Trick"))
					{
						intent.putExtra("URL","http://videos.bike-academy.example/toptips/1.%20The%20Grip%20Trick_1_1.mp4"); //video link
					}
					if(holder.content.getText().toString().equals("Hydraulic Disk Fix"))
					{
						intent.putExtra("URL","http://videos.bike-academy.example/toptips/2.%20Hydrulic%20Disc%20Fix_1_1.mp4");	//video link
					}
					if(holder.content.getText().toString().equals("Removing Tyres"))
					{
						intent.putExtra("URL","http://videos.bike-academy.example/toptips/3.%20Removing%20Tyres_1_1.mp4");	//video link		
					}
					if(holder.content.getText().toString().equals("Clamping Bikes into Stand"))
					{
						intent.putExtra("URL","http://videos.bike-academy.example/toptips/4.%20Clamping%20Bike%20Into%20Stand_1_1.mp4");
					}
					if(holder.content.getText().toString().equals("Rear Mech Setup"))
					{
						intent.putExtra("URL","http://videos.bike-academy.example/toptips/5.%20Rear%20mech%20Setup_1.mp4");
					}
					if(holder.content.getText().toString().equals("Stem Length Check"))
					{
						intent.putExtra("URL","http://videos.bike-academy.example/toptips/6.%20Stem%20Length%20Check_1.mp4");		
					}
					if(holder.content.getText().toString().equals("Setting Suspension Sag"))
					{
						intent.putExtra("URL","http://videos.bike-academy.example/toptips/7.%20Setting%20Suspension%20Sag_1_1.mp4");
					}
					if(holder.content.getText().toString().equals("Dented Rim Fix"))
					{
						intent.putExtra("URL","http://videos.bike-academy.example/toptips/8.%20Dented%20Rim%20Fix_1.mp4");
					}





					// NEW_TASK is needed because the start goes through the context given to the
					// adapter, which is the application context and not an activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			});
			return convertView;
		}
	}


}
