package com.rentevo.nexus2;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * The GL surface of layout main that the engine draws on through NexusGLRenderer.
 */
public class NexusGLSurfaceView extends GLSurfaceView {

	public NexusGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Stops the GL thread; NexusGLActivity calls it when it is destroyed. */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	public void releaseAll() {
		NexusGLRenderer.m_renderer = null;
	}
}
