/*
 * Wraps one MediaPlayer built from a raw resource and tracks whether it is playing and whether it
 * must be rebuilt. stop and stopLooping release the player, after which play and playAgain do
 * nothing. Owners therefore check needReload and create a new clip. A completion listener clears
 * the playing flag when a clip that does not loop ends.
 */
package com.rentevo.nexus2.ui;

import android.content.Context;
import android.media.MediaPlayer;

public class AudioClip
{
	private MediaPlayer mPlayer;
	private String name;
	private boolean mPlaying = false;
	private boolean mLoop = false;
	public boolean needReload = true;

	
	public AudioClip(Context mContext, int rawID)
	{
		if (mContext == null) {
			System.out.println("Error: AudioClip : Context not found..");
		} else {
			this.name = mContext.getResources().getResourceName(rawID);
			try
			{
				mPlayer = MediaPlayer.create(mContext, rawID);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
			// This is cleared even when create failed; a later playAgain on the null player sets
			// it again.
			needReload = false;

			if(mPlayer != null)
			{
				mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						mPlaying = false;
					}
				});
			}
		}
	}

	public void setLooping(boolean _isLoop)
	{
		mLoop = _isLoop;
		if(mPlayer != null) mPlayer.setLooping(true);
	}

	public void play(int _vol)
	{
		if(mPlayer != null)
		{
			mPlaying = true;
			// The volume is scaled by MAX_VOLUME, e.g. a _vol of 40 divided by 80 gives 0.5 on
			// both channels.
			mPlayer.setVolume(_vol / (float) NexusSound.MAX_VOLUME, _vol / (float) NexusSound.MAX_VOLUME);
			mPlayer.start();
		}
	}
	
	public void playAgain(int _vol)
	{
		if(mPlayer != null)
		{
			mPlaying = true;
			try
			{
				mPlayer.setVolume(_vol / (float) NexusSound.MAX_VOLUME, _vol / (float) NexusSound.MAX_VOLUME);
				mPlayer.seekTo(0);
				mPlayer.start();
			}
			catch(Exception e)
			{
				needReload = true;
			}
		}
		else
		{
			needReload = true;
		}
	}

	public boolean needReload()
	{
		return needReload;
	}
	
	public synchronized void stop()
	{
		try
		{
			this.mLoop = false;
			// A clip that already finished has mPlaying false, so stop leaves its player
			// unreleased.
			if(mPlaying)
			{
				this.mPlaying = false;
				if(mPlayer != null)
					mPlayer.stop();
				
				release();
				
				needReload = true;
			}
		}catch(Exception e)
		{

		}
	}

	public synchronized void stopLooping()
	{
		try
		{
			mLoop = false;
			mPlaying = false;
			if(mPlayer != null) mPlayer.stop();
	
			release();
		}catch(Exception e)
		{
			
		}
	}
	
	/**
	 * Starts playback and marks the clip as looping.
	 *
	 */
	public synchronized void loop() {
		mLoop = true;
		mPlaying = true;
		mPlayer.start();
	}

	public void release()
	{
		if(mPlayer != null)
		{
			mPlayer.release();
			mPlayer=null;
		}
	}

}
