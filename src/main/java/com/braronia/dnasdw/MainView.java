/*
 * Shows a centred prompt in white on black, and when a touch is lifted it asks the owning Main
 * activity to start the game.
 */
package com.braronia.dnasdw;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.rentevo.zenonia.R;

/**
 * The launcher's screen: a line of text on black; a tap hands over to the game.
 */
public class MainView extends View {
	private final Main main;
	private final Paint paint = new Paint();

	public MainView(Main _main) {
		super(_main);
		main = _main;
		setBackgroundColor(Color.BLACK);
		paint.setColor(Color.WHITE);
		paint.setTextSize(32);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawText(getResources().getString(R.string.touch_to_start),
				getWidth() / 2, getHeight() / 2, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_UP starts the game, so a tap calls startActivity once. Returning true for
		// every action keeps the later events of the gesture coming to this view.
		if (event.getAction() == MotionEvent.ACTION_UP)
			main.startActivity();
		return true;
	}
}
