/*
 * Maps presses inside a small button area to key 35 for the renderer and mirrors the button's
 * visibility to native code. setIsHide sets both the position and the native show flag, so the
 * area is placed only once setIsHide has been called. onTouchEvent sends type 2 on ACTION_DOWN and
 * type 3 on ACTION_UP or ACTION_OUTSIDE, and records the press in status.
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

public class UIQuickSlotSwapButton extends UIArea{

	private UITexturePlane glImage;

	private int leftPadding;
	private int topPadding;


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
			final int _keycode= 35;
			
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
		// Returns false even for touches inside the area that sent an event.
		return false;
	}

	@Override
	public void setGLTexturePlane(GL10 gl) {
	}
	
	@Override
	public void setIsHide(boolean _isHide) {
		super.setIsHide(_isHide);
		// The position is reapplied on every call, hidden or not.
		setPosition(getConvertedX(360), getConvertedY(270), getConvertedX(40), getConvertedY(56));
		Natives.SetShowSlotSwapButton(!_isHide);
	}
}
