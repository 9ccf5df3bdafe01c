/*
 * Checks how a UI status reaches the screen. A status waits in isStatusChanging until a frame
 * applies it. Applying it sets which controls are visible and where, on the 480x320 grid scaled to
 * the 320x470 view. Textures are built once per surface and only visible controls are drawn. The
 * tests also cover the logo drawn on the canvas, the title and news views, exit, the store intent,
 * and the thank-you menu's images, hit tests and pressed drawing.
 */
package com.rentevo.zenonia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.zenonia.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

public class UIStatusTest extends GameScreenHarness {

	/**
	 * Returns the class names of the visible controls with "UI" removed, sorted so that the
	 * comparison ignores the order of subViews.
	 */
	private Set<String> visible() {
		Set<String> names = new TreeSet<>();
		for (UIArea area : ui.subViews)
			if (!area.isHide)
				names.add(area.getClass().getSimpleName().replace("UI", ""));
		return names;
	}

	private static Set<String> names(String... names) {
		return new TreeSet<>(Arrays.asList(names));
	}

	@Test
	public void aFrameAppliesAWaitingStatusOnceAndDrawsTheVisibleTextures() {
		// Creating the surface clears isTextureReady, so the next frame builds the textures
		// through the recording GL10.
		NexusGLRenderer.m_renderer.onSurfaceCreated(gl, null);
		NexusGLRenderer.m_renderer.onSurfaceChanged(gl, 320, 470);
		ui.OnUIStatusChange(ZenoniaUIControllerView.UI_STATUS_GAME);
		assertTrue(ui.isStatusChanging);
		// Nothing is visible yet, because the status is only queued until a frame applies it.
		assertEquals(names(), visible());

		NexusGLRenderer.m_renderer.onDrawFrame(gl);
		assertFalse(ui.isStatusChanging);
		assertTrue(visible().contains("DirectionPad"));
		assertEquals("menu and map textures", 2, count("glGenTextures"));
		assertEquals("the map image starts hidden", 1, count("glDrawArrays"));

		// A control hidden by hand stays hidden on the next frame, since no status is waiting. The
		// textures are not generated again, since isTextureReady stays set.
		ui.pad.setIsHide(true);
		NexusGLRenderer.m_renderer.onDrawFrame(gl);
		assertTrue("applied once", ui.pad.isHide);
		assertEquals("textures built once", 2, count("glGenTextures"));

		// The map-image statuses take effect at once without queuing, and each one toggles one
		// draw call. uiStatus stays GAME and the map button stays visible.
		ui.OnUIStatusChange(ZenoniaUIControllerView.UI_STATUS_SHOW_MAPBUTTON_IMAGE);
		assertFalse(ui.isStatusChanging);
		glCalls.clear();
		NexusGLRenderer.m_renderer.onDrawFrame(gl);
		assertEquals(2, count("glDrawArrays"));

		ui.OnUIStatusChange(ZenoniaUIControllerView.UI_STATUS_HIDE_MAPBUTTON_IMAGE);
		glCalls.clear();
		NexusGLRenderer.m_renderer.onDrawFrame(gl);
		assertEquals(1, count("glDrawArrays"));
		assertEquals(ZenoniaUIControllerView.UI_STATUS_GAME, ui.uiStatus);
		assertFalse(ui.map.isHide);
	}

	@Test
	public void eachStatusShowsExactlyItsControlsAtTheirScaledPositions() {
		// Each row pairs a raw status number with exactly the controls it leaves visible.
		Object[][] table = {
				{ 0, names("DirectionPad", "SelectButton", "CancelButton") },
				{ 1, names("Dialog") },
				{ 2, names("DirectionPad", "SelectButton", "GameMenuButton", "MapButton", "QuickSlot",
						"QuickSlotSwapButton") },
				{ 3, names("DirectionPad", "SelectButton", "CancelButton") },
				{ 4, names("AnyTouch") },
				{ 5, names("AnyTouch", "SkipButton") },
				{ 6, names("DirectionPad", "SelectButton", "CancelButton", "MapButton") },
				{ 9, names("LogoView") },
				{ 10, names("DirectionPad", "SelectButton", "CancelButton") },
				{ 13, names("AnyTouch") },
		};
		for (Object[] row : table) {
			status((Integer) row[0]);
			assertEquals("status " + row[0], row[1], visible());
		}
		// the 480x320 grid scaled to the 320x470 view
		assertEquals(Arrays.asList(280, 5, 40, 88),
				Arrays.asList(ui.cancel.x, ui.cancel.y, ui.cancel.width, ui.cancel.height));
		assertEquals(Arrays.asList(-5, 235, 106, 235),
				Arrays.asList(ui.pad.x, ui.pad.y, ui.pad.width, ui.pad.height));
		status(ZenoniaUIControllerView.UI_STATUS_DIALOG);
		assertEquals(Arrays.asList(0, 318, 318, 150),
				Arrays.asList(ui.dialog.x, ui.dialog.y, ui.dialog.width, ui.dialog.height));
	}

	@Test
	public void logoIsDrawnOnTheCanvasOnlyInTheLogoStatus() {
		Bitmap screen = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		status(ZenoniaUIControllerView.UI_STATUS_DEFAULT);
		ui.draw(new Canvas(screen));
		// In the default status the view's centre stays transparent, and only the logo status
		// paints it.
		assertEquals(0, screen.getPixel(160, 235));

		status(ZenoniaUIControllerView.UI_STATUS_LOGO);
		ui.draw(new Canvas(screen));
		assertEquals(0xFFF9A825, screen.getPixel(160, 235));
	}

	@Test
	public void titleMainMenuBannerExitAndMoreGames() {
		View title = game.get().findViewById(R.id.titleImg);
		View news = game.get().findViewById(R.id.newsView);
		// status() idles the main looper, so the visibility changes posted with runOnUiThread have
		// run before these checks.
		status(ZenoniaUIControllerView.UI_STATUS_TITLE);
		assertEquals(View.VISIBLE, title.getVisibility());

		status(ZenoniaUIControllerView.UI_STATUS_MAINMENU);
		assertEquals(View.INVISIBLE, title.getVisibility());
		assertEquals(View.VISIBLE, news.getVisibility());

		status(ZenoniaUIControllerView.UI_STATUS_GAME);
		assertEquals(View.GONE, news.getVisibility());

		// Exit finishes the activity, and more-games starts an ACTION_VIEW intent with a store
		// search URI.
		status(ZenoniaUIControllerView.UI_STATUS_EXIT);
		assertTrue(game.get().isFinishing());

		status(ZenoniaUIControllerView.UI_STATUS_MOREGAMES);
		Intent market = shadowOf(game.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pub:\"RENTEVO Inc.\"", market.getDataString());
	}

	@Test
	public void thankYouMenuLoadsHitTestsAndDrawsThePressedSlot() {
		UIThankYouMenu menu = new UIThankYouMenu();
		// initialize picks the background by displayWidth: 300 wide at 320 and 450 wide at 800.
		// displayWidth is static, so it is set back to 320.
		menu.initialize();
		assertEquals(300, menu.backgroundImg[0].getWidth());
		NexusGLActivity.displayWidth = 800;
		menu.initialize();
		assertEquals("large background", 450, menu.backgroundImg[0].getWidth());
		NexusGLActivity.displayWidth = 320;

		// pointInSlot returns the slot index, 0 or 1, for points inside a slot and -99 for points
		// outside both.
		assertEquals(0, menu.pointInSlot(100, 200));
		assertEquals(1, menu.pointInSlot(100, 260));
		assertEquals(-99, menu.pointInSlot(100, 300));
		assertEquals(-99, menu.pointInSlot(10, 200));

		Bitmap screen = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		int released = menu.buttonImg[0].getPixel(0, 0), pressed = menu.buttonImg[1].getPixel(0, 0);
		// After a press on slot 0 it is drawn with buttonImg[1] and slot 1 with buttonImg[2]. A
		// touch outside returns false, and slot 0 is drawn released again.
		assertTrue(menu.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0)));
		menu.onDraw(new Canvas(screen));
		assertEquals(pressed, screen.getPixel(31, 191));
		assertEquals(menu.buttonImg[2].getPixel(0, 0), screen.getPixel(31, 241));

		assertFalse(menu.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0)));
		menu.onDraw(new Canvas(screen));
		assertEquals(released, screen.getPixel(31, 191));

		menu.setIsHide(true);
		assertFalse("a hidden panel takes no touch",
				menu.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0)));
	}
}
