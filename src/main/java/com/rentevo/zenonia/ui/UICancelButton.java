/*
 * Maps presses inside a small area to key -16 for the renderer and mirrors the button's visibility
 * to native code. setIsHide both places the area and sets the native show flag, so this class
 * gives the area no position until setIsHide is first called. onTouchEvent then sends type 2 on
 * ACTION_DOWN and type 3 on ACTION_UP.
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

public class UICancelButton extends UIArea{

	private UITexturePlane glImage;

	private int leftPadding;
	private int topPadding;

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
			final int _keycode= -16;
			if(_action==MotionEvent.ACTION_DOWN){
				NexusGLRenderer.m_renderer.setTouchEvent(2, _keycode, 0);		
				status = 1; 
			}
			else if(_action==MotionEvent.ACTION_UP){
				NexusGLRenderer.m_renderer.setTouchEvent(3, _keycode, 0);

				status = 0;
			}
			else if(_action==MotionEvent.ACTION_OUTSIDE){
				status = 0;
			}
		}	
		// Any touch inside the area returns true, whatever its action.
		return true;
	}
	
	@Override
	public void setIsHide(boolean _isHide) {
		super.setIsHide(_isHide);
		// The position is reapplied on every call, whether hiding or showing, through converted
		// coordinates.
		setPosition(getConvertedX(420), 5, getConvertedX(60), getConvertedY(60));
		Natives.SetShowCancelButton(!_isHide);
	}
	
	@Override
	public void releaseAll() {

		if(glImage!=null)
		{
			glImage.releaseAll();
			glImage=null;
		}
	}

}
