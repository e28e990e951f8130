/*
 * Not an assertion test. It builds MainActivity, prints the text of every child in the first menu
 * button's parent, and writes the whole window to a PNG. Native graphics mode is what makes the
 * draw call produce real pixels.
 */
package com.si.atg.implementaion;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs MainActivity as the manifest launches it, prints the home screen's buttons and
 * saves a screenshot to target/launch.png. Run with: mvn -B -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup buttons = (ViewGroup) home.findViewById(R.id.home_your_bike_button).getParent();
		for (int i = 0; i < buttons.getChildCount(); i++) {
			// Every child is cast to Button, so that parent must hold only buttons.
			System.out.println("[" + ((Button) buttons.getChildAt(i)).getText() + "]");
		}
		View screen = home.getWindow().getDecorView();
		// Sized from the decor view as laid out by setup; ARGB_8888 keeps full colour with alpha.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/launch.png");
		// PNG is lossless, so the quality value of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: target/launch.png");
	}
}
