/*
 * Sends touches with one and two pointers, and hardware keys, to the game's controller view. It
 * checks the press (2) and release (3) codes that reach the engine in each UI status. Each
 * status() call lets a frame apply the status first, because controls change visibility only then.
 * Coordinates are pixels of the 320x470 view.
 */
package com.rentevo.zenonia.ui;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.rentevo.nexus2.NexusGLRenderer;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Touches and keys on the 320x470 view; controls sit on the 480x320 grid scaled to it. */
public class ControlsTest extends GameScreenHarness {

	private static List<String> codes(String... codes) {
		return Arrays.asList(codes);
	}

	@Test
	public void padSplitsByItsDiagonalsResendsMovesAndReleasesWhenLeft() {
		status(ZenoniaUIControllerView.UI_STATUS_GAME);
		// Near the pad's top a press sends -1, near its bottom -2, to its right -4 and to its left
		// -3. The pad is split into four regions by its diagonals.
		assertEquals(codes("2:-1"), touch(ACTION_DOWN, 48, 255));
		assertEquals(codes("3:-1"), touch(ACTION_UP, 48, 255));
		assertEquals(codes("2:-2"), touch(ACTION_DOWN, 48, 455));
		assertEquals(codes("2:-4"), touch(ACTION_DOWN, 95, 352));
		assertEquals(codes("2:-3"), touch(ACTION_DOWN, 5, 352));

		// Seven moves inside the left region re-send its press only five times in total.
		int resent = 0;
		for (int i = 0; i < 7; i++)
			resent += touch(ACTION_MOVE, 5, 352).size();
		assertEquals("up to 5 presses re-sent in a region", 5, resent);
		// Moving into another region sends the old region's release before the new region's press.
		assertEquals("a new region releases the old one and restarts them", codes("3:-3", "2:-4"),
				touch(ACTION_MOVE, 95, 352));
		assertEquals("leaving releases", codes("3:-4"), touch(ACTION_MOVE, 200, 100));
		assertEquals(codes(), touch(ACTION_MOVE, 200, 100));

		// In the default status the pad does not follow moves, so a move into another region sends
		// nothing.
		status(ZenoniaUIControllerView.UI_STATUS_DEFAULT);
		touch(ACTION_DOWN, 5, 352);
		assertEquals("no touch-move mode", codes(), touch(ACTION_MOVE, 95, 352));
	}

	@Test
	public void selectResendsOnFirstMoveThenReleasesAndFollowsASecondFinger() {
		status(ZenoniaUIControllerView.UI_STATUS_GAME);
		// Down on select presses -5. The first move in place sends the press again, the second
		// move releases, and a move away releases once more.
		assertEquals(codes("2:-5"), touch(ACTION_DOWN, 290, 390));
		assertEquals(codes("2:-5"), touch(ACTION_MOVE, 290, 390));
		assertEquals(codes("3:-5"), touch(ACTION_MOVE, 290, 390));
		assertEquals(codes("3:-5"), touch(ACTION_MOVE, 200, 100));
		touch(ACTION_UP, 200, 100);

		// One ACTION_MOVE carries pointer 0 on the pad's left region and pointer 1 on select. Each
		// control finds its own pointer among the event's pointers, so both presses arrive, pad
		// first.
		MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(),
				new MotionEvent.PointerProperties() };
		ids[1].id = 1;
		MotionEvent.PointerCoords onPad = new MotionEvent.PointerCoords(), onSelect = new MotionEvent.PointerCoords();
		onPad.x = 5;
		onPad.y = 352;
		onSelect.x = 290;
		onSelect.y = 390;
		sent.clear();
		ui.dispatchTouchEvent(MotionEvent.obtain(0, 0, ACTION_MOVE, 2, ids,
				new MotionEvent.PointerCoords[] { onPad, onSelect }, 0, 0, 1, 1, 0, 0, 0, 0));
		assertEquals(codes("2:-3", "2:-5"), sent);
	}

	@Test
	public void quickSlotEdgesAndTheDialogBoxes() {
		status(ZenoniaUIControllerView.UI_STATUS_GAME);
		// Across the quick-slot row, x 139 sends 49, x 140 sends 51, x 180 sends 55 and x 238
		// sends 57. At x 239 nothing is sent.
		assertEquals("shared edge goes to the lower slot", codes("2:49"), touch(ACTION_DOWN, 139, 400));
		assertEquals(codes("2:51"), touch(ACTION_DOWN, 140, 400));
		assertEquals(codes("2:55"), touch(ACTION_DOWN, 180, 400));
		assertEquals(codes("2:57"), touch(ACTION_DOWN, 238, 400));
		assertEquals(codes("3:57"), touch(ACTION_UP, 238, 400));
		assertEquals(codes(), touch(ACTION_DOWN, 239, 400));

		status(ZenoniaUIControllerView.UI_STATUS_DIALOG);
		// In the dialog status the left box presses -3, a release over the right box releases -4,
		// and x 10 and x 159 both press -5.
		assertEquals(codes("2:-3"), touch(ACTION_DOWN, 100, 400));
		assertEquals(codes("3:-4"), touch(ACTION_UP, 200, 400));
		assertEquals(codes("2:-5"), touch(ACTION_DOWN, 10, 400));
		assertEquals("the centre is in neither box", codes("2:-5"), touch(ACTION_DOWN, 159, 400));
	}

	@Test
	public void singleCodeButtonsPressAndRelease() {
		// Each row gives a status, a point in view pixels and the one code that a press and a
		// release at that point must send.
		Object[][] table = {
				{ ZenoniaUIControllerView.UI_STATUS_DEFAULT, 300, 50, "-16" },		// cancel
				{ ZenoniaUIControllerView.UI_STATUS_GAME, 300, 25, "-16" },			// game menu
				{ ZenoniaUIControllerView.UI_STATUS_GAME, 25, 25, "42" },			// map
				{ ZenoniaUIControllerView.UI_STATUS_GAME, 250, 420, "35" },			// quick-slot swap
				{ ZenoniaUIControllerView.UI_STATUS_DIALOG_SKIPABLE, 300, 30, "35" },	// skip
				{ ZenoniaUIControllerView.UI_STATUS_DIALOG_SKIPABLE, 100, 400, "-5" },	// any-touch strip
				{ ZenoniaUIControllerView.UI_STATUS_ANYTOUCH, 100, 100, "-5" },
		};
		for (Object[] row : table) {
			status((Integer) row[0]);
			int x = (Integer) row[1], y = (Integer) row[2];
			assertEquals(codes("2:" + row[3]), touch(ACTION_DOWN, x, y));
			assertEquals(codes("3:" + row[3]), touch(ACTION_UP, x, y));
		}
	}

	@Test
	public void hiddenControlsTakeNoTouch() {
		// The logo status hides every control, so no touch reaches the engine. A hidden quick slot
		// returns false even when it is called directly.
		status(ZenoniaUIControllerView.UI_STATUS_LOGO);
		for (int[] point : new int[][] { { 48, 255 }, { 290, 390 }, { 300, 50 }, { 180, 400 }, { 25, 25 } })
			assertEquals(Collections.emptyList(), touch(ACTION_DOWN, point[0], point[1]));
		assertFalse(ui.quickSlot.onTouchEvent(MotionEvent.obtain(0, 0, ACTION_DOWN, 180, 400, 0)));
		assertEquals(Collections.emptyList(), sent);
	}

	@Test
	public void hardwareKeysReachTheEngineThroughTheFocusedController() {
		// The controller must hold focus for the activity's key dispatch to reach it. In the table
		// below, L1 presses 42 but releases -6, and Back sends -8 without finishing the activity.
		assertTrue(ui.hasFocus());
		Object[][] table = {
				{ KeyEvent.KEYCODE_BACK, "2:-8", "3:-8" },
				{ KeyEvent.KEYCODE_W, "2:-1", "3:-1" },
				{ KeyEvent.KEYCODE_DPAD_DOWN, "2:-2", "3:-2" },
				{ KeyEvent.KEYCODE_A, "2:-3", "3:-3" },
				{ KeyEvent.KEYCODE_DPAD_RIGHT, "2:-4", "3:-4" },
				{ KeyEvent.KEYCODE_ENTER, "2:-5", "3:-5" },
				{ KeyEvent.KEYCODE_DEL, "2:-16", "3:-16" },
				{ KeyEvent.KEYCODE_MENU, "2:-16", "3:-16" },
				{ KeyEvent.KEYCODE_BUTTON_X, "2:35", "3:35" },
				{ KeyEvent.KEYCODE_BUTTON_L1, "2:42", "3:-6" },
				{ KeyEvent.KEYCODE_BUTTON_R1, "2:-16", "3:-16" },
		};
		for (Object[] row : table) {
			sent.clear();
			int key = (Integer) row[0];
			game.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
			game.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
			assertEquals("key " + key, codes((String) row[1], (String) row[2]), sent);
		}
		assertFalse(game.get().isFinishing());

		// Without a renderer onKeyUp returns false, so the key is left unhandled.
		NexusGLRenderer.m_renderer = null;
		assertFalse("no renderer, no mapping",
				ui.onKeyUp(KeyEvent.KEYCODE_W, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_W)));
	}
}
