package com.rentevo.nexus2.ui;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured quad drawn in view pixels over the game's frame with OpenGL ES 1.x, one texture for
 * each of its images; draw shows one of them at the plane's position.
 */
public class UITexturePlane {
	private static final FloatBuffer TEXTURE_COORDS = floatBuffer(new float[] { 0, 0, 0, 1, 1, 0, 1, 1 });

	private Bitmap[] images;
	private int[] textures;
	/** The quad of each image, in view pixels. */
	private FloatBuffer[] vertices;
	private int screenWidth;
	private int screenHeight;
	private int planeX;
	private int planeY;

	public void setTextureImages(Bitmap[] _images) {
		images = _images;
	}

	public void setScreenSize(int _width, int _height) {
		screenWidth = _width;
		screenHeight = _height;
	}

	public void setPlanePosition(int _x, int _y) {
		planeX = _x;
		planeY = _y;
	}

	/**
	 * Builds the textures in the current GL context, and the quads at the plane's position; it runs
	 * again for each new context.
	 */
	public void initializeTexturePlane(GL10 gl) {
		textures = new int[images.length];
		vertices = new FloatBuffer[images.length];
		gl.glGenTextures(textures.length, textures, 0);
		for (int i = 0; i < images.length; i++) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[i]);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, images[i], 0);

			final float _right = planeX + images[i].getWidth(), _bottom = planeY + images[i].getHeight();
			vertices[i] = floatBuffer(new float[] {
					planeX, planeY, planeX, _bottom, _right, planeY, _right, _bottom });
		}
	}

	public void draw(GL10 gl, int _index) {
		if (textures == null)
			return;

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glPushMatrix();
		gl.glLoadIdentity();
		gl.glOrthof(0, screenWidth, screenHeight, 0, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glPushMatrix();
		gl.glLoadIdentity();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[_index]);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices[_index]);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, TEXTURE_COORDS);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);

		gl.glPopMatrix();
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glPopMatrix();
		gl.glMatrixMode(GL10.GL_MODELVIEW);
	}

	/** The textures go with their GL context; the images are recycled. */
	public void releaseAll() {
		textures = null;
		vertices = null;
		if (images != null) {
			for (Bitmap _image : images) {
				if (_image != null)
					_image.recycle();
			}
			images = null;
		}
	}

	private static FloatBuffer floatBuffer(float[] _values) {
		FloatBuffer _buffer = ByteBuffer.allocateDirect(_values.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		_buffer.put(_values).position(0);
		return _buffer;
	}
}
