/*
 * Turns a touch anywhere on the controller view into one fixed key event for the renderer.
 * initialize sizes the area to the view and onDraw(Canvas) outlines it in red. onTouchEvent sends
 * event type 2 with key -5 on ACTION_DOWN and type 3 on ACTION_UP or ACTION_OUTSIDE, and records
 * the press in status.
 */
package com.rentevo.zenonia.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIControllerView;
import com.rentevo.nexus2.ui.UIGraphics;

import javax.microedition.khronos.opengles.GL10;

public class UIAnyTouch extends UIArea{

	@Override
	public void initialize() {

		// Covers the whole view less 2 pixels in width and height, using the view size read when
		// initialize runs.
		setPosition(0, 0, UIControllerView.width-2, UIControllerView.height-2);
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
	public boolean onTouchEvent(MotionEvent me) {

		final int _x	  		 = (int) me.getX();
		final int _y			 = (int) me.getY();

		if (pointInArea(_x, _y) == false)
		{
			status = 0;
			return false;
		}
		else {
			final int _action = me.getAction();	
			final int _keycode= -5;
			
			if(_action==MotionEvent.ACTION_DOWN){
				NexusGLRenderer.m_renderer.setTouchEvent(2, _keycode, 0);		
				status = 1; 
			}
			else if(_action==MotionEvent.ACTION_UP
					||_action==MotionEvent.ACTION_OUTSIDE) {
				NexusGLRenderer.m_renderer.setTouchEvent(3, _keycode, 0);

				status = 0;
			}
		}	
		// Returns false on every path, including after an event has been sent.
		return false;
	}

	@Override
	public void releaseAll() {
	}

	@Override
	public void setGLTexturePlane(GL10 gl) {
	}

}
