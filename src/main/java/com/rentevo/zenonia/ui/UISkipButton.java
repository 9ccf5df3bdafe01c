/*
 * Shows a red 70-pixel square in the top-right corner. While a touch stays inside it, the square
 * sends a press and a release of input code 35 to the renderer. That is the same code the
 * controller view sends for the gamepad X button. Only the canvas path draws anything; the GL
 * hooks do nothing.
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

public class UISkipButton extends UIArea{
	
	@Override
	public void initialize() {
		// The x position follows the shared view width, so a width of 800 gives x 730.
		setPosition(
				UIControllerView.width-70, 0, 70, 70);
	}

	@Override
	public void setGLTexturePlane(GL10 gl) { }
	
	@Override
	public void onDraw(Canvas canvas) {
		UIGraphics.setCanvas(canvas);
		UIGraphics.drawRect(x, y,
				width, height, 
				Color.RED);
	}

	@Override
	public void onDraw(GL10 gl) {
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int _x = (int)event.getX();
		final int _y = (int)event.getY();
		
        // Returning false lets a touch outside the square reach other areas, and status drops back
        // to 0.
        if(!pointInArea(_x, _y)) {         
        	status = 0;
        	return false;
        }
        else{
        	int action = event.getAction(); 
				
			// Type 2 on press and 3 on release match the press and release types that onKeyDown
			// and onKeyUp use.
			if(action == MotionEvent.ACTION_DOWN){
				final int KEYCODE = 35;
				NexusGLRenderer.m_renderer.setTouchEvent(2, KEYCODE, 0);
				status = 1;

			} else if (action == MotionEvent.ACTION_UP ||
					action == MotionEvent.ACTION_OUTSIDE ) {
				
				final int KEYCODE = 35;
				NexusGLRenderer.m_renderer.setTouchEvent(3, KEYCODE, 0);
				status = 0;
			}
        	
        }
        
		return true;
	}

	@Override
	public void releaseAll() {
		
	}

}
