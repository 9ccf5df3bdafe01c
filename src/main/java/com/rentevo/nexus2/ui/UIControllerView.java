package com.rentevo.nexus2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.rentevo.nexus2.NexusGLActivity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The view over the GL surface that holds the controls. It is NexusGLActivity.uiViewControll,
 * through which the touches and the engine's callbacks reach the game's controller.
 */
public abstract class UIControllerView extends View {
	/** The view's size in pixels, read by the controls' layout. */
	public static int width;
	public static int height;

	public int uiStatus;
	/** Set by a status change; the renderer applies it with setUIState on its next frame. */
	public volatile boolean isStatusChanging;
	public final SubViews subViews = new SubViews();

	private volatile boolean isInitialized;

	/** The controls in the order they were added. */
	public static class SubViews extends CopyOnWriteArrayList<UIArea> {
		/** Returns the control at the index, or null when there is none. */
		public UIArea getElement(int _index) {
			return _index < size() ? get(_index) : null;
		}
	}

	public UIControllerView(Context context) {
		super(context);
		NexusGLActivity.uiViewControll = this;
	}

	public UIControllerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		NexusGLActivity.uiViewControll = this;
	}

	public abstract void initialize();

	public abstract void setUIState();

	public abstract void OnUIStatusChange(int status);

	public abstract void OnSoundPlay(int sndID, int vol, boolean isLoop);

	public abstract void OnStopSound();

	public abstract void OnVibrate(int time);

	/** True once initialize() has built the controls. */
	public boolean isInitialized() {
		return isInitialized;
	}

	/** The controls are built once, when the view first knows its size. */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		width = w;
		height = h;
		NexusGLActivity.displayWidth = w;
		NexusGLActivity.displayHeight = h;
		if (!isInitialized) {
			initialize();
			isInitialized = true;
		}
	}

	public void addSubView(UIArea _area) {
		subViews.add(_area);
	}

	public void hideAllUI() {
		for (UIArea _area : subViews)
			_area.setIsHide(true);
	}

	public void releaseAll() {
		for (UIArea _area : subViews)
			_area.releaseAll();
	}

	/** Every visible control gets the event; hidden ones take none. */
	public void sendTouchEvent(MotionEvent me) {
		for (UIArea _area : subViews) {
			if (!_area.isHide)
				_area.onTouchEvent(me);
		}
	}
}
