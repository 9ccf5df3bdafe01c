/*
 * Maps presses inside a button area to key -5 for the renderer, so that a finger that slides or
 * leaves still ends in a release. setIsHide places the area and sets the native show flag.
 * onTouchEvent follows the pointer found by pointInArea, and status and count carry the press from
 * one call to the next.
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

public class UISelectButton extends UIArea {

	private UITexturePlane glImage;
	
	private int leftPadding;
	private int topPadding;

	/**
	 * Number of ACTION_MOVE events since the last press or release; reset on down, on up and on
	 * leaving the area.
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
	public void setIsHide(boolean _isHide) {
		super.setIsHide(_isHide);
		// The position is reapplied on every call, hidden or not.
		setPosition(getConvertedX(395), getConvertedY(225), getConvertedX(80), getConvertedY(80));
		Natives.SetShowSelectButton(!_isHide);
	}
	
	@Override
	public void onDraw(GL10 gl) {
	}	

	@Override
	public boolean onTouchEvent(MotionEvent me) {

		int _pointerID = pointInArea(me);

		if(_pointerID == -1) {
			// Leaving the area while status is non-zero sends a release. status stays 1 through
			// moves, so this also fires after moves have already sent releases.
			if(status != 0) {
				NexusGLRenderer.m_renderer.setTouchEvent(3, -5, 0);
				count = 0;
			}

			status = 0;

			return false;
		}
		else {

			final int _action 	     = me.getAction();
			int _keycode			 = -5;

			if(_action==MotionEvent.ACTION_DOWN) {
				NexusGLRenderer.m_renderer.setTouchEvent(2, _keycode, 0);		
				status = 1; 
				count = 0;
			}
			else if(_action==MotionEvent.ACTION_MOVE) {
				if (isUsingTouchMove) {

					// only the first move re-sends the press, later ones release it
					if(count++ < 1)
						NexusGLRenderer.m_renderer.setTouchEvent(2, _keycode, 0);
					else 
						NexusGLRenderer.m_renderer.setTouchEvent(3, _keycode, 0);
					status = 1; 
				}
			}
			else if(_action==MotionEvent.ACTION_UP
					||_action==MotionEvent.ACTION_OUTSIDE) {
				NexusGLRenderer.m_renderer.setTouchEvent(3, _keycode, 0);
				status = 0;
				count = 0;
			}
			return true;
		}		//end if (_pointerID)
	}


}
