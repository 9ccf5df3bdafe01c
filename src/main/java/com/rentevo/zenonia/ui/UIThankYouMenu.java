/*
 * Draws a full-screen end panel with two stacked buttons and tracks which of the two touch slots
 * the finger is in. onTouchEvent stores the slot returned by pointInSlot in slotNumber and sets
 * status to 1 on a press. onDraw reads both values to choose between each button's normal and
 * pressed image.
 */
package com.rentevo.zenonia.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIControllerView;
import com.rentevo.nexus2.ui.UIGraphics;

import javax.microedition.khronos.opengles.GL10;

public class UIThankYouMenu extends UIArea{
	private UIControllerView controller;	
	
	Bitmap[] backgroundImg = new Bitmap[1];
	Bitmap[] buttonImg = new Bitmap[4];
	private int slotNumber ;
	
	private int slotUnitSize;
	 
	@Override
	public void initialize() {			
		setPosition(25, 180, 270, 110);
		// Displays wider than 480 pixels get the large background, but the button images always
		// come from the large set.
		if(NexusGLActivity.displayWidth > 480){
			backgroundImg[0] = UIGraphics.createImage("ui/large/lite_free_end.png");
		}else{
			backgroundImg[0] = UIGraphics.createImage("ui/lite_free_end.png");
		}
		buttonImg[0] = UIGraphics.createImage("ui/large/buy_1.png");
		buttonImg[1] = UIGraphics.createImage("ui/large/buy_2.png");
		buttonImg[2] = UIGraphics.createImage("ui/large/main_1.png");
		buttonImg[3] = UIGraphics.createImage("ui/large/main_2.png");
		
		// Splits the 110-pixel area into two 55-pixel slots: slot 0 covers y 180–235 and slot 1
		// covers y 235–290.
		slotUnitSize = height / 2;
	}
	
	@Override
	public void setGLTexturePlane(GL10 gl) {
	}

	public void setController(final UIControllerView _controller) {
		controller = _controller;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		
		UIGraphics.setCanvas(canvas);
		UIGraphics.drawImage(backgroundImg[0], NexusGLActivity.displayWidth/2, NexusGLActivity.displayHeight/2,
							 3);
		// Status 0 means no press is active, so both buttons show their normal images whatever
		// slotNumber holds.
		if(status == 0){
			UIGraphics.drawImage(buttonImg[0], 30, 190, 4);
			UIGraphics.drawImage(buttonImg[2], 30, 240, 4);
		}else{
			if(slotNumber==0){
				UIGraphics.drawImage(buttonImg[1], 30, 190, 4);
			}else{
				UIGraphics.drawImage(buttonImg[0], 30, 190, 4);
			}
			
			if(slotNumber==1){
				UIGraphics.drawImage(buttonImg[3], 30, 240, 4);
			}else{
				UIGraphics.drawImage(buttonImg[2], 30, 240, 4);
			}
		}
	}

	@Override
	public void onDraw(GL10 gl) {
		
	}

	public int pointInSlot(final int _x, final int _y) {
		// A hidden panel reports a miss, so the touch handler lets the touch go.
		if(isHide) return -99;
		
		// The edges are inclusive, so at y 235 both slots match and the loop returns 0 first.
		if(x <= _x && x+width >= _x) {
			for(int i=0;i<2; i++)
				if(y+i*slotUnitSize <= _y && y +i*slotUnitSize +slotUnitSize >= _y)return i;
		}
		
		return -99;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		final int _x = (int)event.getX();
		final int _y = (int)event.getY();
		
		// slotNumber is overwritten on every touch, even with -99 on a miss, and a miss also
		// resets status to 0.
		if((slotNumber = pointInSlot(_x, _y)) == -99) {
			status = 0;
			return false;
		}
		
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			status = 1;
		}
		return true;
	}
	
	@Override
	public void releaseAll() {
	}
}
