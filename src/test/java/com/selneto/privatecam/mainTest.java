/*
 * Starts the activity under Robolectric and checks that the designer script puts panel1 at the
 * screen's top-left corner at full screen size.
 */
package com.selneto.privatecam;

import static org.junit.Assert.assertEquals;

import android.util.DisplayMetrics;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class mainTest {
	// starts the app as a new process would; each test's app is a new process
	static main startApp() {
		// Clearing processBA makes onCreate rerun every initializer, because the statics outlive a
		// test in the same JVM.
		main.processBA = null;
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// Idling the main looper lets the layout pass requested by the script run, so positions
		// and sizes are set before they are read.
		Shadows.shadowOf(activity.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void startLaysPanel1OverTheWholeScreen() {
		main activity = startApp();
		View panel1 = activity.findViewById(activity.getResources().getIdentifier("panel1", "id", activity.getPackageName()));
		DisplayMetrics screen = activity.getResources().getDisplayMetrics();
		int[] at = new int[2];
		panel1.getLocationOnScreen(at);
		System.out.println("panel1 at " + at[0] + "," + at[1] + " size " + panel1.getWidth() + "x" + panel1.getHeight()
				+ " on a screen of " + screen.widthPixels + "x" + screen.heightPixels);
		assertEquals(0, at[0]);
		assertEquals(0, at[1]);
		assertEquals(screen.widthPixels, panel1.getWidth());
		assertEquals(screen.heightPixels, panel1.getHeight());
	}
}
