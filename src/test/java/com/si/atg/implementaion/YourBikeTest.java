/*
 * Tests for the Your_Bike menu and its screens: the picture pages of Whats_On_Your_Bike and
 * M_Check, the Parts, Check and Top_Tips lists, VideoPlayer, and two HTML pages. The helpers are
 * also used by the other test classes. background gives the drawable resource a view's background
 * was made from, drag sends a whole gesture, row builds a list row straight from the adapter, and
 * rowColor reads a row's ColorDrawable colour. The pictures and dot highlights are checked through
 * background after each drag or dot tap.
 */
package com.si.atg.implementaion;

import static com.si.atg.implementaion.HomeTest.clickAndNext;
import static com.si.atg.implementaion.HomeTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class YourBikeTest {

	static Your_Bike yourBike() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		return Robolectric.buildActivity(Your_Bike.class, clickAndNext(home, R.id.home_your_bike_button)).setup().get();
	}

	static <T extends Activity> T openFromYourBike(int button) throws Exception {
		return open(clickAndNext(yourBike(), button));
	}

	static int background(View view) {
		// Uses Robolectric's shadow drawable, which records the resource id the drawable was
		// loaded from, so this works only for backgrounds set from a resource.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** Drags across the view from one point to another in 100 ms. */
	static void drag(View view, float fromX, float fromY, float toX, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		// Four moves 25 ms apart, each a quarter of the way. For example, x from 250 to 50 gives
		// 200, 150, 100 and 50, ending with UP at 100 ms.
		for (int i = 1; i <= 4; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 25 * i, MotionEvent.ACTION_MOVE,
					fromX + (toX - fromX) * i / 4, fromY + (toY - fromY) * i / 4, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	static View row(ListActivity list, int position) {
		// A null convertView makes the adapter build a new row each call, so a row can be read
		// whether or not the ListView shows it.
		return list.getListAdapter().getView(position, null, list.getListView());
	}

	static int rowColor(View row, int layoutId) {
		// Throws ClassCastException when the background is not a ColorDrawable.
		return ((ColorDrawable) row.findViewById(layoutId).getBackground()).getColor();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void yourBikeButtonsOpenTheirScreens() {
		Your_Bike yourBike = yourBike();
		int[] buttons = {R.id.your_bike_whats_on_bike, R.id.your_bike_m_check, R.id.your_bike_prepare_bike,
				R.id.your_bike_bike_cleaning, R.id.top_tips};
		Class<?>[] screens = {Whats_On_Your_Bike.class, M_Check.class, Prepare_Bike.class, Bike_Cleaning.class, Top_Tips.class};
		for (int i = 0; i < buttons.length; i++) {
			// buttons[i] must start screens[i] by explicit component, so both arrays keep the same
			// order.
			assertEquals(screens[i].getName(), clickAndNext(yourBike, buttons[i]).getComponent().getClassName());
		}
	}

	@Test
	public void whatsOnYourBikeSwitchesPicturesByDotsAndFlings() throws Exception {
		Whats_On_Your_Bike bike = openFromYourBike(R.id.your_bike_whats_on_bike);
		View cycleLayout = bike.findViewById(R.id.whats_on_your_bike_cycle_layout);
		assertEquals(R.drawable.cycle1, background(bike.cycle));
		// A leftward drag (x 250 to 50) shows the second picture and moves the highlight from dot1
		// to dot2. A rightward drag goes back.
		drag(cycleLayout, 250, 100, 50, 100);
		assertEquals(R.drawable.cycle2, background(bike.cycle));
		assertEquals(R.drawable.footer_green_dot, background(bike.dot2));
		assertEquals(R.drawable.footer_black_dot, background(bike.dot1));
		drag(cycleLayout, 50, 100, 250, 100);
		assertEquals(R.drawable.cycle1, background(bike.cycle));
		bike.dot2.performClick();
		assertEquals(R.drawable.cycle2, background(bike.cycle));
		bike.dot1.performClick();
		assertEquals(R.drawable.cycle1, background(bike.cycle));
		assertEquals(Parts.class.getName(), clickAndNext(bike, R.id.whats_on_your_bike_parts).getComponent().getClassName());
	}

	@Test
	public void aSecondTapOnTheSameDotOrAFlingThatDriftsTooFarChangesNothing() throws Exception {
		Whats_On_Your_Bike bike = openFromYourBike(R.id.your_bike_whats_on_bike);
		bike.dot2.performClick();
		bike.dot2.performClick();
		assertEquals(R.drawable.cycle2, background(bike.cycle));
		// Tapping the shown dot again changes nothing, and the flags read directly from the
		// activity stay at prev on, next off.
		assertTrue(bike.prev_flag && !bike.next_flag);
		// This drag travels 300 pixels in y but only 200 in x, and the picture does not change.
		drag(bike.findViewById(R.id.whats_on_your_bike_cycle_layout), 50, 0, 250, 300);
		assertEquals(R.drawable.cycle2, background(bike.cycle));

		M_Check check = openFromYourBike(R.id.your_bike_m_check);
		check.dot1.performClick();
		assertEquals(R.drawable.cycle11, background(check.cycle));
		// The same check on M_Check, with a leftward drag that also moves 300 pixels in y.
		drag(check.findViewById(R.id.m_check_cycle_layout), 250, 0, 50, 300);
		assertEquals(R.drawable.cycle11, background(check.cycle));
	}

	@Test
	public void partsListNumbersRowsFromOneInAlternatingColours() throws Exception {
		Parts parts = open(clickAndNext(openFromYourBike(R.id.your_bike_whats_on_bike), R.id.whats_on_your_bike_parts));
		assertEquals(19, parts.getListAdapter().getCount());
		View first = row(parts, 0);
		View second = row(parts, 1);
		// Row numbers are position + 1, so row 0 shows "1".
		assertEquals("1", text(first, R.id.parts_list_no));
		assertEquals("Frame", text(first, R.id.parts_list_content));
		assertEquals("2", text(second, R.id.parts_list_no));
		assertEquals(View.GONE, first.findViewById(R.id.parts_list_video).getVisibility());
		// Colours alternate by position: rows 0 and 2 share one colour and row 1 has the other.
		assertEquals(0xff77bc00, rowColor(first, R.id.part_list_back));
		assertEquals(0xff1a2947, rowColor(second, R.id.part_list_back));
		assertEquals(0xff77bc00, rowColor(row(parts, 2), R.id.part_list_back));
	}

	@Test
	public void mCheckSwitchesPicturesAndItsListNumbersEndInADot() throws Exception {
		M_Check mCheck = openFromYourBike(R.id.your_bike_m_check);
		drag(mCheck.findViewById(R.id.m_check_cycle_layout), 250, 100, 50, 100);
		assertEquals(R.drawable.cycle22, background(mCheck.cycle));
		mCheck.dot1.performClick();
		assertEquals(R.drawable.cycle11, background(mCheck.cycle));

		Check check = open(clickAndNext(mCheck, R.id.m_check_check));
		assertEquals(14, check.getListAdapter().getCount());
		// Check numbers carry a trailing dot. Row 13 is at an odd position, so it takes the same
		// colour as Parts row 1.
		assertEquals("1.", text(row(check, 0), R.id.check_list_no));
		assertEquals("14.", text(row(check, 13), R.id.check_list_no));
		assertEquals(0xff77bc00, rowColor(row(check, 0), R.id.check_list_back));
		assertEquals(0xff1a2947, rowColor(row(check, 13), R.id.check_list_back));
	}

	@Test
	public void topTipsShowTheVideoIconOnlyOnVideoTipsAndItOpensThatTipsVideo() throws Exception {
		Top_Tips tips = openFromYourBike(R.id.top_tips);
		View grip = row(tips, 0);
		assertEquals("The Grip Trick", text(grip, R.id.parts_list_content));
		assertEquals(View.VISIBLE, grip.findViewById(R.id.parts_list_video).getVisibility());
		// The video icon shows on row 0 and is hidden on row 8.
		assertEquals(View.GONE, row(tips, 8).findViewById(R.id.parts_list_video).getVisibility());

		row(tips, 7).findViewById(R.id.parts_list_video).performClick();
		// The started intent is read through the application's shadow rather than the activity's.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(VideoPlayer.class.getName(), intent.getComponent().getClassName());
		// The exact encoded URL string is passed to VideoPlayer in the URL extra.
		assertEquals("http://videos.bike-academy.example/toptips/8.%20Dented%20Rim%20Fix_1.mp4", intent.getStringExtra("URL"));

		VideoPlayer player = open(intent);
		ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.part_video));
		// The player gives that same URL to its VideoView and starts playback, so the shadow state
		// is START.
		assertEquals(intent.getStringExtra("URL"), video.getVideoURIString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
	}

	@Test
	public void prepareAndCleaningPagesShowTheirHtml() throws Exception {
		Activity prepare = openFromYourBike(R.id.your_bike_prepare_bike);
		// The page HTML is given to the WebView through loadData, and only its heading is checked.
		String html = shadowOf((WebView) prepare.findViewById(R.id.webviewHelp)).getLastLoadData().data;
		assertTrue(html, html.contains("<h2>Prepare your bike</h2>"));
		Activity cleaning = openFromYourBike(R.id.your_bike_bike_cleaning);
		html = shadowOf((WebView) cleaning.findViewById(R.id.bike_cleaning_html)).getLastLoadData().data;
		assertTrue(html, html.contains("<h2>Bike cleaning</h2>"));
	}
}
