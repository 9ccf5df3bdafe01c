/*
 * Splits a strip placed in converted coordinates into four equal slots and sends a different key
 * for each slot to the renderer. initialize sets the strip and the slot width, and onDraw(Canvas)
 * outlines the four slots. onTouchEvent asks pointInSlot which slot is under the touch and sends
 * key 49, 51, 55 or 57.
 */
package com.rentevo.zenonia.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIGraphics;

import javax.microedition.khronos.opengles.GL10;

public class UIQuickSlot extends UIArea {

	private int slotUnitSize;

	@Override
	public void initialize() {

		setPosition(getConvertedX(160), getConvertedY(268), getConvertedX(200), getConvertedY(55));
		// Integer division leaves any remainder of width / 4 uncovered at the right end; width 202
		// gives 50-pixel slots ending at x + 200.
		slotUnitSize = width / 4;
	}

	@Override
	public void onDraw(Canvas _canvas) {
		UIGraphics.setCanvas(_canvas);
		for (int i = 0 ; i < 4 ; i++)
			UIGraphics.drawRect(x + slotUnitSize*i, y, slotUnitSize, height, Color.RED);
	}

	@Override
	public void onDraw(GL10 gl) {}

	@Override
	public boolean onTouchEvent(MotionEvent me) {

		final int _x	  		 = (int) me.getX();
		final int _y			 = (int) me.getY();

		final int slotNum = pointInSlot(_x, _y);
		
		if (slotNum == -99) {
			status = 0;
			return false;
		}
		else {
			final int _action = me.getAction();	
			int newKey = 0;
			
			// pointInSlot returns only 0 to 3 on this path, so newKey is never left at 0.
			switch(slotNum) {
			case 0:
				newKey = 49;
				break;
			case 1:
				newKey = 51;
				break;
			case 2:
				newKey = 55;
				break;
			case 3:
				newKey = 57;
				break;
			}
			
			if(_action==MotionEvent.ACTION_DOWN){
				NexusGLRenderer.m_renderer.setTouchEvent(2, newKey, 0);		
				status = 1; 
			}
			else if(_action==MotionEvent.ACTION_UP
					||_action==MotionEvent.ACTION_OUTSIDE) {
				NexusGLRenderer.m_renderer.setTouchEvent(3, newKey, 0);
				status = 0;
			}
		}	
		return true;
	}


	// returns the slot index under the point, or -99 if none
	public int pointInSlot(int _x, int _y) {
		if (isHide)
			return -99;

		// Edges are inclusive, so a point on a shared border goes to the lower slot; with x 160
		// and 50-pixel slots, _x 210 returns 0.
		if (y <= _y && y + height >= _y) {
			for (int i = 0 ; i < 4 ; i++) {
				if (x + slotUnitSize*i <= _x && x + slotUnitSize*i + slotUnitSize >= _x) {
					return i;
				}
			}
		}
		return -99;
	}

	@Override
	public void releaseAll() {}

	@Override
	public void setGLTexturePlane(GL10 gl) {}

}
