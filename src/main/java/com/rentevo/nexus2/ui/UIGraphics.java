package com.rentevo.nexus2.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.rentevo.nexus2.NexusGLActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Drawing helpers of the controls, on the canvas last given to setCanvas. Anchors are those of
 * MIDP's Graphics: without HCENTER or VCENTER, x is the left edge and y the top.
 */
public class UIGraphics {
	private static final int HCENTER = 1;
	private static final int VCENTER = 2;

	private static Canvas canvas;
	private static final Paint paint = new Paint();

	public static void setCanvas(Canvas _canvas) {
		canvas = _canvas;
	}

	/** Outlines the rectangle. */
	public static void drawRect(int _x, int _y, int _width, int _height, int _color) {
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(_color);
		canvas.drawRect(_x, _y, _x + _width, _y + _height, paint);
	}

	public static void drawImage(Bitmap _image, int _x, int _y, int _anchor) {
		if ((_anchor & HCENTER) != 0)
			_x -= _image.getWidth() / 2;
		if ((_anchor & VCENTER) != 0)
			_y -= _image.getHeight() / 2;
		canvas.drawBitmap(_image, _x, _y, null);
	}

	/** Decodes an image of the app's assets, such as "ui/menu.png"; null if it can't be read. */
	public static Bitmap createImage(String _path) {
		try (InputStream _in = NexusGLActivity.myActivity.getAssets().open(_path)) {
			return BitmapFactory.decodeStream(_in);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
