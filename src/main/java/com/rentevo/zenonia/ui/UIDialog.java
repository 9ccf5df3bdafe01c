/*
 * Splits a full-screen touch area into a left box, a right box and the rest, and sends key -3, -4
 * or -5 to the renderer. onDraw(Canvas) picks the box width and outlines both boxes. onTouchEvent
 * reads that same boxSize to classify a touch, so the split follows the width seen at the last
 * draw.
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

public class UIDialog extends UIArea{
	/**
	 * Width of each box: 100 from initialize, then reset on every onDraw to 150 when width is
	 * above 480 and to 100 otherwise.
	 */
	int boxSize;

	@Override
	public void initialize() {

		setPosition(0, 0, UIControllerView.width-2, UIControllerView.height-2);
		boxSize = 100;
	}

	@Override
	public void onDraw(Canvas c) {
		UIGraphics.setCanvas(c);
		if(width>480)
			boxSize = 150;
		else 
			boxSize = 100;
		
		// Both boxes are placed from width / 2 alone, the same bounds the touch test uses.
		UIGraphics.drawRect(width / 2 - boxSize, y, boxSize, height, Color.RED);
		UIGraphics.drawRect(width / 2, y, boxSize, height, Color.RED);
	}

	@Override
	public void onDraw(GL10 gl) {
	}	
	
	@Override
	public boolean onTouchEvent(MotionEvent me) {

		final int _x	  		 = (int) me.getX();
		final int _y			 = (int) me.getY();
		int newkey ;

		if (pointInArea(_x, _y) == false)
		{
			status = 0;
			return false;
		}
		
		else {
			// With width 800, boxSize is 150: _x 300 gives -3, _x 450 gives -4, and _x exactly 400
			// falls in neither strict range and gives -5.
			final int _action = me.getAction();	
			// left box, right box, or anywhere else
			if(_x > width / 2 - boxSize && _x < width / 2)
				newkey = -3;
			else if(_x < width / 2 + boxSize && _x > width / 2)
				newkey = -4;
			else 
				newkey = -5;
			
			if(_action==MotionEvent.ACTION_DOWN){
				NexusGLRenderer.m_renderer.setTouchEvent(2, newkey, 0);		
				status = 1; 
			}
			else if(_action==MotionEvent.ACTION_UP
					||_action==MotionEvent.ACTION_OUTSIDE) {
				NexusGLRenderer.m_renderer.setTouchEvent(3, newkey, 0);
				status = 0;
			}
		}	
		return true;
	}

	@Override
	public void releaseAll() {
	}

	@Override
	public void setGLTexturePlane(GL10 gl) {
	}

}
