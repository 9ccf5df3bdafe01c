/*
 * Provides a 50 by 50 map button at the top-left that sends key 42 to the renderer and draws its
 * image only when shown. initialize loads the image and starts hidden, setGLTexturePlane positions
 * the texture, and setHideImage switches both the GL draw and the native show flag. initialize
 * must come before the GL calls, and once releaseAll sets glImage to null the GL calls can no
 * longer run.
 */
package com.rentevo.zenonia.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.rentevo.nexus2.Natives;
import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIControllerView;
import com.rentevo.nexus2.ui.UIGraphics;
import com.rentevo.nexus2.ui.UITexturePlane;

import javax.microedition.khronos.opengles.GL10;

public class UIMapButton extends UIArea{

	private UITexturePlane glImage;

	/**
	 * Starts true in initialize and changes only through setHideImage; it gates only the GL image
	 * and does not affect onTouchEvent in this class.
	 */
	private boolean hideImage;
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

		hideImage = true;

		Bitmap[] buttonImg = new Bitmap[1];
		buttonImg[0] = UIGraphics.createImage("ui/map.png");
	    setPosition(0, 0, 50, 50);

		// Offsets that centre the image inside the box, computed from the bitmap's own size.
		leftPadding = (width-buttonImg[0].getWidth())/2;
		topPadding = (height-buttonImg[0].getHeight())/2;

		glImage = new UITexturePlane();
		glImage.setTextureImages(buttonImg);
	}

	@Override
	public void onDraw(Canvas c) {
		UIGraphics.setCanvas(c);
		UIGraphics.drawRect(x, y, width, height, Color.RED);
	}

	@Override
	public void onDraw(GL10 gl) {

		if(!hideImage)
			glImage.draw(gl, 0);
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
			final int _keycode= 42;
			if(_action==MotionEvent.ACTION_DOWN){
				NexusGLRenderer.m_renderer.setTouchEvent(2, _keycode, 0);		
				status = 1; 
			}
			else if(_action==MotionEvent.ACTION_UP
					||_action==MotionEvent.ACTION_OUTSIDE) {
				NexusGLRenderer.m_renderer.setTouchEvent(3, _keycode, 0);
				status = 0;
			}		
			// Any touch inside the area returns true.
			return true;
		}	
	}

	@Override
	public void setGLTexturePlane(GL10 gl) {
		glImage.setScreenSize(UIControllerView.width, UIControllerView.height);
		glImage.setPlanePosition(x + leftPadding, y + topPadding);
		glImage.initializeTexturePlane(gl);
	}

	public void setHideImage(boolean _isHidden) {
		hideImage = _isHidden;
		Natives.SetShowMapButton(!_isHidden);
	}
}
