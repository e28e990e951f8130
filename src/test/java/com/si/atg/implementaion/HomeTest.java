/*
 * Robolectric tests of the home screen's navigation. Each menu button is clicked, the started
 * intent is checked for the expected activity class, and that activity is then built from the
 * intent to prove it starts. clickAndNext and open share this click-then-launch path. The AR
 * button is tested both with a camera feature, where it starts RentatixActivity with an appName
 * extra, and without one, where it shows dialog 1 and starts nothing.
 */
package com.si.atg.implementaion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.rentatix.rentatix.RentatixActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/** Taps the view and returns the intent of the screen it started, or null. */
	static Intent clickAndNext(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// getNextStartedActivity gives null when the click started nothing, which the no-camera
		// test relies on.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Starts the screen that the intent names, as the app would. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
		// The class is looked up by the name in the intent's component; a name that doesn't
		// resolve throws ClassNotFoundException.
		Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void menuButtonsOpenTheirScreens() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] buttons = {R.id.home_your_bike_button, R.id.home_maps_button, R.id.home_contact_button,
				R.id.home_training_button, R.id.home_quiz_button, R.id.home_social_button};
		// Kept in the same order as buttons, so index i pairs each button with the activity it
		// must open.
		Class<?>[] screens = {Your_Bike.class, Maps.class, Contact.class, Training.class, Quiz.class, Social.class};
		for (int i = 0; i < buttons.length; i++) {
			Intent intent = clickAndNext(home, buttons[i]);
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			// Building each target makes a screen that throws in onCreate fail the test.
			open(intent);
		}
	}

	@Test
	public void arButtonOpensTheArScreenWhenTheDeviceHasACamera() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(home.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
		Intent intent = clickAndNext(home, R.id.home_AR);
		assertEquals(RentatixActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("Bike Academy", intent.getStringExtra("appName"));
		open(intent);
	}

	@Test
	public void arButtonWithoutACameraShowsTheErrorDialog() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(home.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
		assertNull(clickAndNext(home, R.id.home_AR));
		// Robolectric's showDialog asks onCreateDialog(int), where Android asks the
		// onCreateDialog(int, Bundle) that MainActivity writes: the dialog is taken from that one.
		assertEquals(1, (int) shadowOf(home).getLastShownDialogId());
		AlertDialog dialog = (AlertDialog) home.onCreateDialog(1, null);
		// Shown so that the shadow can report the dialog's message text.
		dialog.show();
		assertEquals("Error starting Rentatix", shadowOf(dialog).getMessage().toString());
	}
}
