package com.rentevo.nexus2;

import android.opengl.GLSurfaceView;

import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIControllerView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Runs on the GL thread: hands the engine its surface, size and frames, applies a waiting UI
 * status change and draws the controls' textures over each frame.
 */
public class NexusGLRenderer implements GLSurfaceView.Renderer {
	/** The renderer of the running game activity; null before it exists and after release. */
	public static NexusGLRenderer m_renderer = null;

	/** Textures belong to a GL context, so each new surface builds them again. */
	private boolean isTextureReady;

	public NexusGLRenderer() {
		m_renderer = this;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		isTextureReady = false;
		Natives.NativeSurfaceCreated();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		Natives.NativeResize(width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		final UIControllerView _controller = NexusGLActivity.uiViewControll;

		if (_controller != null && _controller.isStatusChanging) {
			_controller.isStatusChanging = false;
			_controller.setUIState();
		}

		Natives.NativeRender();

		if (_controller == null || !_controller.isInitialized())
			return;

		if (!isTextureReady) {
			for (UIArea _area : _controller.subViews)
				_area.setGLTexturePlane(gl);
			isTextureReady = true;
		}

		for (UIArea _area : _controller.subViews) {
			if (!_area.isHide)
				_area.onDraw(gl);
		}
	}

	/** Hands a press (2) or release (3) of a game key code to the engine. */
	public void setTouchEvent(int type, int code, int param) {
		Natives.NativeTouchEvent(type, code, param);
	}
}
