package com.rentevo.zenonia.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.NexusGLRenderer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * The game activity as the launcher opens it, with the events that reach the engine through
 * NexusGLRenderer.m_renderer recorded ("2:-5" is a press of -5), and a GL10 that records the
 * names of the calls made on it, for driving the renderer as the GL thread would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameScreenHarness {
	final List<String> sent = new ArrayList<>();
	final List<String> glCalls = new ArrayList<>();
	final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> {
				glCalls.add(method.getName());
				return null;
			});
	ActivityController<NexusGLActivity> game;
	ZenoniaUIControllerView ui;

	@Before
	public void openGame() {
		game = Robolectric.buildActivity(NexusGLActivity.class).setup();
		ui = (ZenoniaUIControllerView) NexusGLActivity.uiViewControll;
		new NexusGLRenderer() {
			@Override
			public void setTouchEvent(int type, int code, int param) {
				sent.add(type + ":" + code);
				super.setTouchEvent(type, code, param);
			}
		};
	}

	/** The engine reports a status; the next frame applies it. */
	void status(int _status) {
		ui.OnUIStatusChange(_status);
		NexusGLRenderer.m_renderer.onDrawFrame(gl);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Returns what the touch sent to the engine. */
	List<String> touch(int action, int x, int y) {
		sent.clear();
		ui.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		return new ArrayList<>(sent);
	}

	long count(String glCall) {
		return glCalls.stream().filter(glCall::equals).count();
	}
}
