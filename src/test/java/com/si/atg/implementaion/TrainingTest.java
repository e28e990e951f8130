/*
 * Tests for the Training course list, the Training_Inside course page, the Enquiry form with its
 * WheelView course picker, and WheelActivity. training() starts Training with the intent from the
 * home button, and enquiry() opens Enquiry from Training's tr_enq button. The wheel is driven by
 * DOWN, MOVE and UP events from touch. The chosen course is then read from the enq_drop_wheel
 * button or the result text. The course order is fixed by these tests: index 0 is Cytech Home
 * Mechanic, 1 is Cytech Technical One, 3 is Cytech Technical Two and 10 is Cytech Apprenticeship.
 */
package com.si.atg.implementaion;

import static com.si.atg.implementaion.HomeTest.clickAndNext;
import static com.si.atg.implementaion.HomeTest.open;
import static com.si.atg.implementaion.YourBikeTest.background;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.si.atg.wheelwidget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

	static Training training() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		return Robolectric.buildActivity(Training.class, clickAndNext(home, R.id.home_training_button)).setup().get();
	}

	static Enquiry enquiry() throws Exception {
		return open(clickAndNext(training(), R.id.tr_enq));
	}

	/**
	 * One event with the same down and event time. x is fixed at 10, since the tests move the
	 * wheel only along y.
	 */
	static void touch(View view, int action, float y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, y, 0));
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void trainingShowsACourseButtonEachAlternatingSidesAndColours() throws Exception {
		Training training = training();
		RelativeLayout courses = (RelativeLayout) training.findViewById(R.id.training_courses);
		// One button per course, 11 in all.
		assertEquals(11, courses.getChildCount());
		Button first = (Button) courses.getChildAt(0);
		Button second = (Button) courses.getChildAt(1);
		assertEquals("Cytech Home Mechanic", first.getText().toString());
		assertEquals(R.drawable.green_button, background(first));
		assertEquals(R.drawable.blue_button, background(second));
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) first.getLayoutParams();
		// Only the first two buttons are checked: the first is aligned right, and the second is
		// aligned left and placed below the first by its id.
		assertEquals(RelativeLayout.TRUE, lp.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
		lp = (RelativeLayout.LayoutParams) second.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, lp.getRules()[RelativeLayout.ALIGN_PARENT_LEFT]);
		assertEquals(first.getId(), lp.getRules()[RelativeLayout.BELOW]);

		second.performClick();
		// getNextStartedActivity removes the intent it returns, so a later read sees only newer
		// starts.
		Intent intent = Shadows.shadowOf(training).getNextStartedActivity();
		assertEquals("Cytech Technical One", intent.getStringExtra("Name"));
		Training_Inside page = open(intent);
		assertEquals("Cytech Technical One", text(page, R.id.tr_inside_button));
		String html = Shadows.shadowOf((WebView) page.findViewById(R.id.tr_inside_html)).getLastLoadData().data;
		// The course HTML reaches the WebView through loadData and must open with the course name
		// as an h2 heading.
		assertTrue(html, html.startsWith("<h2>Cytech Technical One</h2>"));

		assertEquals(Enquiry.class.getName(), clickAndNext(training, R.id.tr_enq).getComponent().getClassName());
	}

	@Test
	public void aCoursePageForANameTheDataLacksDoesNotOpen() {
		// A name missing from the course data makes setup throw IndexOutOfBoundsException, and the
		// test expects exactly that type.
		Intent intent = new Intent().putExtra("Name", "Unknown course");
		assertThrows(IndexOutOfBoundsException.class,
				() -> Robolectric.buildActivity(Training_Inside.class, intent).setup());
	}

	@Test
	public void enquiryPicksTheCourseOnTheWheelAndSendsTheFields() throws Exception {
		Enquiry enquiry = enquiry();
		WheelView wheel = (WheelView) enquiry.findViewById(R.id.p1);
		// The wheel stays hidden until enq_drop_wheel is clicked. wheel_done hides it again and
		// writes the chosen course onto that button.
		assertEquals(View.GONE, wheel.getVisibility());
		enquiry.findViewById(R.id.enq_drop_wheel).performClick();
		assertEquals(View.VISIBLE, wheel.getVisibility());
		// An 80-pixel upward drag (y 100 to 20) turns the wheel from the first course to Cytech
		// One Practical.
		touch(wheel, MotionEvent.ACTION_DOWN, 100);
		touch(wheel, MotionEvent.ACTION_MOVE, 20);
		touch(wheel, MotionEvent.ACTION_UP, 20);
		enquiry.findViewById(R.id.wheel_done).performClick();
		assertEquals(View.GONE, wheel.getVisibility());
		assertEquals("Cytech One Practical", text(enquiry, R.id.enq_drop_wheel));

		((EditText) enquiry.findViewById(R.id.enquiry_name)).setText("Sam");
		((EditText) enquiry.findViewById(R.id.enquiry_phone)).setText("0123");
		((EditText) enquiry.findViewById(R.id.enquiry_email)).setText("sam@example.org");
		((EditText) enquiry.findViewById(R.id.nature)).setText("Dates please");
		Intent chooser = clickAndNext(enquiry, R.id.enquiry_send);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("info@company.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		// The mail body is labelled lines joined by "\n" in a fixed order: course, name,
		// telephone, email, enquiry. Any change of label or order fails here.
		assertEquals("Course : Cytech One Practical\nName : Sam\nTelephone Number : 0123"
				+ "\nEmail Address : sam@example.org\nEnquiry : Dates please", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void doneWithoutTurningTheWheelTakesTheFirstCourseAndSetCurrentItemIsTaken() throws Exception {
		Enquiry enquiry = enquiry();
		enquiry.findViewById(R.id.enq_drop_wheel).performClick();
		enquiry.findViewById(R.id.wheel_done).performClick();
		// With no turn, done takes item 0.
		assertEquals("Cytech Home Mechanic", text(enquiry, R.id.enq_drop_wheel));

		enquiry.findViewById(R.id.enq_drop_wheel).performClick();
		((WheelView) enquiry.findViewById(R.id.p1)).setCurrentItem(10);
		enquiry.findViewById(R.id.wheel_done).performClick();
		assertEquals("Cytech Apprenticeship", text(enquiry, R.id.enq_drop_wheel));
	}

	@Test
	public void theWheelScreenShowsTheCourseOnlyWhenADragEndsAndDonePresetsEnquiry() throws Exception {
		WheelActivity wheelScreen = Robolectric.buildActivity(WheelActivity.class).setup().get();
		WheelView wheel = (WheelView) wheelScreen.findViewById(R.id.p1);
		touch(wheel, MotionEvent.ACTION_DOWN, 200);
		touch(wheel, MotionEvent.ACTION_MOVE, 150);
		// After a 50-pixel move with the finger still down, the current item is already 1, but
		// result stays empty. The text changes only when the drag ends.
		assertEquals(1, wheel.getCurrentItem());
		assertEquals("", text(wheelScreen, R.id.result));
		touch(wheel, MotionEvent.ACTION_MOVE, 90);
		touch(wheel, MotionEvent.ACTION_UP, 90);
		// The full 110-pixel drag (200 to 90) ends on item 3.
		assertEquals(3, wheel.getCurrentItem());
		assertEquals("Cytech Technical Two", text(wheelScreen, R.id.result));

		// wheel_done starts Enquiry with the chosen course already on enq_drop_wheel.
		Enquiry enquiry = open(clickAndNext(wheelScreen, R.id.wheel_done));
		assertEquals("Cytech Technical Two", text(enquiry, R.id.enq_drop_wheel));

		// A fresh, untouched wheel screen presets the first course.
		wheelScreen = Robolectric.buildActivity(WheelActivity.class).setup().get();
		enquiry = open(clickAndNext(wheelScreen, R.id.wheel_done));
		assertEquals("Cytech Home Mechanic", text(enquiry, R.id.enq_drop_wheel));
	}
}
