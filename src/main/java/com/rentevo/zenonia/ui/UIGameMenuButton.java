/*
 * Builds a 50 by 50 menu button at the top-right of the controller view, draws its image through a
 * texture plane, and sends key -16 to the renderer when pressed. initialize loads the bitmap and
 * creates glImage, setGLTexturePlane places the texture once a GL context exists, and onDraw(GL10)
 * draws it. initialize must therefore run before the other two, and neither may follow releaseAll,
 * which sets glImage to null.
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

public class UIGameMenuButton extends UIArea {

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
		Bitmap[] buttonImg = new Bitmap[1]; 
		buttonImg[0] = UIGraphics.createImage("ui/menu.png");
		setPosition(UIControllerView.width - 50, 0, 50, 50);

		// The padding centres the image in the 50-pixel box: a 32-pixel image gets (50 - 32) / 2 =
		// 9, and an image larger than the box gives a negative offset.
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
	public void setIsHide(boolean _isHide) {
		super.setIsHide(_isHide);
		// Native code is told to show the button exactly when it is not hidden here.
		Natives.SetShowGameMenuButton(!_isHide);
	}
	
	@Override
	public void onDraw(GL10 gl) {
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
			final int _keycode= -16;
			if(_action==MotionEvent.ACTION_DOWN){
				NexusGLRenderer.m_renderer.setTouchEvent(2, _keycode, 0);		
				status = 1; 
			}
			else if(_action==MotionEvent.ACTION_UP
					||_action==MotionEvent.ACTION_OUTSIDE) {
				NexusGLRenderer.m_renderer.setTouchEvent(3, _keycode, 0);
				status = 0;
			}


			// Touches inside the area are always consumed; ACTION_MOVE changes nothing.
			return true;
		}	
	}

	@Override
	public void setGLTexturePlane(GL10 gl) {
		glImage.setScreenSize(UIControllerView.width, UIControllerView.height);
		glImage.setPlanePosition(x + leftPadding, y + topPadding);
		glImage.initializeTexturePlane(gl);
	}


}
