package com.rentevo.nexus2.ui;

import android.graphics.Canvas;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

/**
 * Base of every on-screen control: a rectangle in view pixels that UIControllerView hands each
 * touch to while it is not hidden. Positions are laid out on a 480x320 grid and scaled to the
 * controller view's size.
 */
public abstract class UIArea {
	public int x;
	public int y;
	public int width;
	public int height;
	public int status;
	public boolean isHide;

	protected boolean isUsingTouchMove;
	protected boolean isMultiTouchSupported = true;

	public abstract void initialize();

	public abstract void releaseAll();

	public abstract void setGLTexturePlane(GL10 gl);

	public abstract void onDraw(Canvas c);

	public abstract void onDraw(GL10 gl);

	public abstract boolean onTouchEvent(MotionEvent me);

	public void setIsHide(boolean _isHide) {
		isHide = _isHide;
	}

	public void setIsUsingTouchMove(boolean _isUsingTouchMove) {
		isUsingTouchMove = _isUsingTouchMove;
	}

	public void setPosition(int _x, int _y, int _width, int _height) {
		x = _x;
		y = _y;
		width = _width;
		height = _height;
	}

	public int getConvertedX(int _originX) {
		return UIControllerView.width * _originX / 480;
	}

	public int getConvertedY(int _originY) {
		return UIControllerView.height * _originY / 320;
	}

	/** Edges are inclusive. */
	public boolean pointInArea(int _x, int _y) {
		return x <= _x && _x <= x + width && y <= _y && _y <= y + height;
	}

	/**
	 * Returns the index of the first pointer inside the area, or -1. Without multi-touch only the
	 * first pointer is looked at.
	 */
	public int pointInArea(MotionEvent me) {
		final int _count = isMultiTouchSupported ? me.getPointerCount() : 1;
		for (int i = 0; i < _count; i++) {
			if (pointInArea(getX(me, i), getY(me, i)))
				return i;
		}
		return -1;
	}

	public int getX(MotionEvent me, int _pointerIndex) {
		return (int) me.getX(_pointerIndex);
	}

	public int getY(MotionEvent me, int _pointerIndex) {
		return (int) me.getY(_pointerIndex);
	}
}
