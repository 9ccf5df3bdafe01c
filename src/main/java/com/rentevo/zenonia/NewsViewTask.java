package com.rentevo.zenonia;

import android.view.View;

import com.rentevo.nexus2.NexusGLActivity;

/**
 * Shows and hides the news banner of layout main. Callers may be off the UI thread, so the change
 * is posted to it. The banner's content is a plain stand-in: there is no news server here.
 */
public class NewsViewTask {

	public static void showNewsView() {
		setNewsVisibility(View.VISIBLE);
	}

	public static void hideNewsView() {
		setNewsVisibility(View.GONE);
	}

	private static void setNewsVisibility(final int _visibility) {
		final NexusGLActivity _activity = NexusGLActivity.myActivity;
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_activity.findViewById(R.id.newsView).setVisibility(_visibility);
			}
		});
	}
}
