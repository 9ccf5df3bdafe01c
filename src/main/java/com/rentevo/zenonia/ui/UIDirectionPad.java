/*
 * Turns touches on a pad into four direction keys sent to the renderer. setPosition stores the
 * pad's two diagonals, and getRegion tests which side of each diagonal a touch lies on to pick
 * region 1 to 4. getDirection maps that region to keys -1 to -4. onTouchEvent keeps the current
 * region in status and a re-send counter in count, so a finger can slide between regions and the
 * old key is released before the new one is pressed.
 */
package com.rentevo.zenonia.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.rentevo.nexus2.Natives;
import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIGraphics;
import com.rentevo.nexus2.ui.UITexturePlane;

import javax.microedition.khronos.opengles.GL10;

public class UIDirectionPad extends UIArea{

	private UITexturePlane glImage;

	private int yIntercept1;
	private int yIntercept2;
	private int baseX;
	private int heightY;

	private int leftPadding;
	private int topPadding;

	/**
	 * Press re-sends since the last press or region change; ACTION_MOVE re-sends the key only
	 * while this is below 5.
	 */
	private int count;

	@Override
	public void releaseAll() {

		if(glImage!=null)
		{
			glImage.releaseAll();
			glImage=null;
		}
	}

	@Override
	public void initialize() {
	}

	@Override
	public void setGLTexturePlane(GL10 gl) {
	}

	@Override
	public void onDraw(Canvas c) {

		UIGraphics.setCanvas(c);
		UIGraphics.drawRect(x, y, width, height, Color.RED);
	}

	@Override
	public void onDraw(GL10 gl) {
	}	
	
	@Override
	public void setIsHide(boolean _isHide) {
		super.setIsHide(_isHide);
		// Places the pad 5 pixels left of x 0; the position is reset on every call, hidden or not.
		setPosition(-5, getConvertedY(160), getConvertedX(160), getConvertedY(160));
		Natives.SetShowDirectionButton(!_isHide);
	}

	@Override
	public void setPosition(int _x, int _y, int _width, int _height) {
		x = _x;
		y = _y;
		width = _width;
		height = _height;

		// the two diagonals of the pad, relative to its top-left corner
		yIntercept1	= 0;
		// yIntercept2 makes the second diagonal run from bottom-left to top-right, and baseX is
		// the divisor in both line tests, so _width must not be 0.
		yIntercept2	= _height;
		baseX	= _width;	
		heightY	= _height;
	}

	@Override
	public boolean onTouchEvent(MotionEvent me) {

		final int _action 	= me.getAction();	

		int _pointerID = pointInArea(me);

		if(_pointerID == -1) {
			// Losing the pointer releases the held key before status is cleared.
			if(status != 0)
				NexusGLRenderer.m_renderer.setTouchEvent(3, getDirection(status), 0);

			status = 0;
			count = 0;

			return false;
		}
		else {
			final int _region = getRegion(me, _pointerID);
			switch(_action)
			{
			case MotionEvent.ACTION_DOWN:
				status = _region;
				NexusGLRenderer.m_renderer.setTouchEvent(2, getDirection(status), 0);
				count = 0;
				break;

			case MotionEvent.ACTION_MOVE:
				if (isUsingTouchMove) {

					// A region change releases the old region and restarts the resend budget.
					if(status != _region)
					{
						if(status != 0)
							NexusGLRenderer.m_renderer.setTouchEvent(3, getDirection(status), 0);
						status = _region;
						count = 0;
					}

					// Post-increment: count values 0 to 4 re-send the press, so each region gets
					// at most five re-sends during a slide.
					if(count++ < 5)
						NexusGLRenderer.m_renderer.setTouchEvent(2, getDirection(status), 0);
				}
				break;

			case MotionEvent.ACTION_UP:
				// No break: ACTION_UP falls through, so status and count are reset as for
				// ACTION_OUTSIDE.
				NexusGLRenderer.m_renderer.setTouchEvent(3, getDirection(status), 0);

			case MotionEvent.ACTION_OUTSIDE:
				status = 0;
				count = 0;
				break;
			}
		}
		return true;
	}

	/**
	 * Status 0, or any value outside 1 to 4, yields key 0.
	 */
	public int getDirection(int _status) {
		int _keycode = 0;

		switch (_status) {

		case 1:

			_keycode= -1;
			break;

		case 2:

			_keycode= -2;
			break;

		case 3:

			_keycode= -3;
			break;

		case 4:

			_keycode= -4;
			break;
		}

		return _keycode;
	}

	private boolean isAboveThanIntercept1(int _x, int _y) {
		// Screen y grows downward, so true means the point lies above the top-left to bottom-right
		// diagonal; integer division truncates toward zero.
		int _a = (heightY * _x)/baseX + yIntercept1;
		return  _y < _a; 
	}

	private boolean isAboveThanIntercept2(int _x, int _y) {
		int _a = (-heightY * _x)/baseX + yIntercept2;
		return  _y < _a; 
	}

	private int getRegion(int _x, int _y) {
		boolean a = isAboveThanIntercept1(_x, _y);
		boolean b = isAboveThanIntercept2(_x, _y);

		// Above both diagonals gives the top triangle (1), below both the bottom (2), above only
		// the second the left (3), and above only the first the right (4). On a 160 by 160 pad,
		// (80, 20) gives 1, and (150, 80) gives 4 because 80 < 150 holds but 80 < 10 does not.
		return 	a ? b ? 1 : 4 :
			b ? 3 : 2;
	}

	private int getRegion(MotionEvent _event, int _pointerID) {

		// Converts to pad-relative coordinates by subtracting x and y. With multi-touch the
		// coordinates come from the pointer that pointInArea found.
		return isMultiTouchSupported? getRegion(getX(_event, _pointerID)-x, getY(_event, _pointerID)-y) :
			getRegion((int)_event.getX()-x, (int)_event.getY()-y);
	}

}
