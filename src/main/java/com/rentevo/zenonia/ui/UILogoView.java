/*
 * Shows a logo bitmap centred on a full-display area and ignores touches. initialize must run
 * before onDraw or releaseAll, since both index buttonImg. releaseAll recycles the bitmap and sets
 * it to null, after which onDraw draws nothing.
 */
package com.rentevo.zenonia.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIGraphics;

import javax.microedition.khronos.opengles.GL10;

public class UILogoView extends UIArea{

	private Bitmap[] buttonImg;

	@Override
	public void onDraw(Canvas _canvas) {
		UIGraphics.setCanvas(_canvas);

		if(buttonImg[0]!=null)
		{			
			// centered on the screen
			UIGraphics.drawImage(buttonImg[0], NexusGLActivity.displayWidth/2,
					NexusGLActivity.displayHeight/2, 3);
		}
	}

	@Override
	public void initialize() {
		buttonImg = new Bitmap[1];
		buttonImg[0] = UIGraphics.createImage("ui/logo.png");
		setPosition(0,0,NexusGLActivity.displayWidth,NexusGLActivity.displayHeight);
	}

	@Override
	public void onDraw(GL10 gl) {
	}

	@Override
	public void releaseAll() {
		if(buttonImg[0]!=null)
		{
			buttonImg[0].recycle();
			buttonImg[0]=null;
		}
	}

	@Override
	public void setGLTexturePlane(GL10 gl) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch returns false.
		return false;
	}
}
