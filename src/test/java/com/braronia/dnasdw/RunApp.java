package com.braronia.dnasdw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here: `mvn -B test -Dtest=RunApp`. It plays
 * Android's part only: it launches the manifest's launcher activity, passes it the one tap a person
 * gives it, and launches the activity that the launcher's hand-off intent resolves to through the
 * manifest. The engine stand-in's lines on stderr show what reached the engine.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.rentevo.zenonia");
		Main main = (Main) launch(launch);

		long now = SystemClock.uptimeMillis();
		main.mView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		main.mView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));

		Intent handOff = shadowOf(main).getNextStartedActivity();
		Activity game = launch(handOff);
		System.out.println("started " + game.getClass().getName() + " from "
				+ handOff.getComponent().flattenToShortString() + "; launcher finishing: " + main.isFinishing());
	}

	/** Creates, starts, resumes and shows the activity that the intent resolves to. */
	private static Activity launch(Intent intent) throws Exception {
		ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, 0).activityInfo;
		String name = target.targetActivity != null ? target.targetActivity : target.name;
		return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
	}
}
