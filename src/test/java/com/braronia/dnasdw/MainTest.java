/*
 * Checks under Robolectric that the launcher shows MainView as its content. It also checks that
 * one tap starts an activity that the manifest resolves to NexusGLActivity, and that the launcher
 * then finishes.
 */
package com.braronia.dnasdw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.rentevo.nexus2.NexusGLActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void tapOnMainViewHandsOverToTheGameActivityAndFinishes() {
		// setup() creates, starts, resumes and shows the activity, so the view is attached before
		// any touch is dispatched.
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		assertSame(main.mView, ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));

		// A down is followed by an up, because MainView acts only on ACTION_UP.
		main.mView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		main.mView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));

		Intent handOff = shadowOf(main).getNextStartedActivity();
		assertEquals("com.rentevo.zenonia/com.rentevo.zenonia.ZenoniaLouncher",
				handOff.getComponent().flattenToString());
		// The hand-off names a component whose manifest entry has NexusGLActivity as its target
		// activity.
		assertEquals(NexusGLActivity.class.getName(), RuntimeEnvironment.getApplication()
				.getPackageManager().resolveActivity(handOff, 0).activityInfo.targetActivity);
		assertTrue(main.isFinishing());
	}
}
