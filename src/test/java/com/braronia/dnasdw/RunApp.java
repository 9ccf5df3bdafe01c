package com.braronia.dnasdw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.rentevo.nexus2.NexusGLActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here: `mvn -B test -Dtest=RunApp`. It plays
 * Android's part only: it launches the launcher activity, passes it the one tap a person gives it,
 * and launches the activity that its hand-off intent resolves to through the manifest. The engine
 * stand-in's lines on stderr show what reached the engine.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void start() throws Exception {
		Main main = Robolectric.buildActivity(Main.class).setup().get();

		long now = SystemClock.uptimeMillis();
		main.mView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		main.mView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));

		Intent handOff = shadowOf(main).getNextStartedActivity();
		ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(handOff, 0).activityInfo;
		String name = target.targetActivity != null ? target.targetActivity : target.name;
		Class<? extends Activity> game = Class.forName(name).asSubclass(Activity.class);
		Robolectric.buildActivity(game, handOff).setup();

		System.out.println("started " + name + " from " + handOff.getComponent().flattenToShortString()
				+ "; launcher finishing: " + main.isFinishing()
				+ "; game activity: " + NexusGLActivity.myActivity);
	}
}
