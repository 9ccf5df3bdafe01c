/*
 * A static sound manager that maps game sound IDs onto raw resources and a few reusable clip
 * slots. playSound first shifts IDs of 100 and up. It then sends looping requests to bgmPlayer and
 * others to player2 (IDs 1–3), the preloaded attack array (4–7) or player (all other IDs). A slot
 * replays its clip from the start when the stored ID matches and the clip does not need reloading;
 * otherwise it releases the clip and builds a new one. initialize needs NexusGLActivity.myActivity
 * to be set, and the sound and vibration flags gate playSound and Vibrator.
 */
package com.rentevo.nexus2.ui;

import android.content.Context;
import android.os.Vibrator;

import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.zenonia.R;

public class NexusSound {
	public static AudioClip player;  // 단일 재생용
	public static AudioClip player2; // 동시 재생용
	public static AudioClip[] attack;
	
	/*
	 * Sound ID
	 */
	private static int sfxID;
	private static int sfxID2;
	private static int bgmID;
	/*
	 * Flag
	 */
	private static boolean isLoop 		= false;
	private static boolean isSoundON;
	private static boolean isVibrationON;

	// -------------------------------------- 
	// const values 
	// -------------------------------------- 
	public static final int MAX_VOLUME 		= 80;
	/**
	 * Marks an ID field as holding no cached clip.
	 */
	private static final int PLAY_NONE		 	= -99;
	
	public static AudioClip bgmPlayer;
	
	public NexusSound()
	{
		initialize();
	}

	public static void initialize()
	{
		isLoop = false;
		isSoundON  = true; 
		isVibrationON = true; 

		/*
		 * Sound ID
		 */
		sfxID 				= PLAY_NONE;
		sfxID2 			= PLAY_NONE;
		bgmID 			= PLAY_NONE;

		// The index is the sound ID minus 4, so the clips snd_004 to snd_007 are built up front.
		attack = new AudioClip[4];
		attack[0] = new AudioClip(NexusGLActivity.myActivity,R.raw.snd_004);
		attack[1] = new AudioClip(NexusGLActivity.myActivity,R.raw.snd_005);
		attack[2] = new AudioClip(NexusGLActivity.myActivity,R.raw.snd_006);
		attack[3] = new AudioClip(NexusGLActivity.myActivity,R.raw.snd_007);
		
	}
	
	public static void releaseAll()
	{
		clearPlayer(player);
		clearPlayer(player2);
		clearPlayer(bgmPlayer);
		
		clearPlayer(attack[0]);
		clearPlayer(attack[1]);
		clearPlayer(attack[2]);
		clearPlayer(attack[3]);
		attack = null;
	}

	public static void stop()
	{
		if(player != null)
		{
			isLoop = false;
			player.stop();
			// AudioClip.stop released a playing player, so the ID is forgotten and the next
			// request rebuilds the clip.
			sfxID = PLAY_NONE;
		}
		
		if(player2 != null)
		{
			isLoop = false;
			player2.stop();
			
			sfxID2 = PLAY_NONE;
		}
	}
	
	public static void stopBGM()
	{
		if(bgmPlayer != null)
		{
			isLoop = false;
			bgmPlayer.stopLooping();
		}
	}
	
	public static void stopAllSound()
	{
		stop();
		stopBGM();
	}
	
	public static void playSound(
							final int _soundID, 
							final int _vol, 
							final boolean _isLoop)
	{
		if(isSoundON == true)
		{
			isLoop = _isLoop;
			
			int newSoundID = _soundID;
			
			// For example, 100 becomes 42 and 105 becomes 47; lower IDs pass through unchanged.
			if(_soundID >= 100)
				newSoundID= _soundID - 58;
			
			if(isLoop == true) // loop play only BGM (early return)
			{
				clearPlayer(bgmPlayer);
				
				// The resource is found by offset from snd_000, so ID 42 loads the resource 42
				// past snd_000.
				bgmPlayer = new AudioClip(NexusGLActivity.myActivity, R.raw.snd_000 + newSoundID);
				bgmPlayer.setLooping(true);
				bgmPlayer.play(_vol);
				
				return;
			}
			else
			{
				switch( newSoundID )
				{
				case 1: 
				case 2:
				case 3:
				{
					// If the ID matches but player2 is null, only the ID is reset and nothing
					// plays; the next call rebuilds the clip.
					if(sfxID2 == newSoundID && (player2 == null || player2.needReload() == false))
					{
						if(player2 != null)
							player2.playAgain(_vol);
						else
							sfxID2 = PLAY_NONE;
					}
					else
					{
						clearPlayer(player2);
						player2 = new AudioClip(NexusGLActivity.myActivity, R.raw.snd_000 + newSoundID);
						player2.play(_vol);
						
						sfxID2 = newSoundID;
					}
				}break;
				
				case 4:
				case 5:
				case 6:
				case 7:
				{
					// For example, ID 6 uses attack[2].
					int soundIndex = newSoundID-4;
					
					if(attack[soundIndex] != null && attack[soundIndex].needReload() == true)
					{
						clearPlayer(attack[soundIndex]);
						
						attack[soundIndex] = new AudioClip(NexusGLActivity.myActivity, R.raw.snd_000 + newSoundID);
						attack[soundIndex].play(_vol);
					}
					else if(attack[soundIndex] != null)
					{
						attack[soundIndex].playAgain(_vol);
					}
					else
					{
						attack[soundIndex].needReload = true;
					}
				}break;
				
				default:
				{
					// A different ID, or a clip that needs rebuilding, replaces the single player; the
					// same ID replays it.
					if(sfxID != newSoundID || (player != null && player.needReload()))
					{
						clearPlayer(player);
						player = new AudioClip(NexusGLActivity.myActivity, R.raw.snd_000 + newSoundID);
						player.play(_vol);
						
						sfxID = newSoundID;
					} 
					else
					{
						if(player != null)
							player.playAgain(_vol); // goto sound play function
						else
							sfxID = PLAY_NONE;
					}
				}break;
				}
			}
		}
	}
	
	/**
	 * Release follows stop because stop only releases clips still flagged as playing.
	 */
	public static void clearPlayer(AudioClip _player)
	{
		if(_player != null)
		{
			_player.stop();
			_player.release();
		}
	}

	/**
	 * This only switches sound on or off; each clip's loudness comes from playSound's _vol.
	 */
	public static void setVolume( int vol )
	{ 
		if(vol <= 0)
			isSoundON = false;
		else
			isSoundON = true;
    }

	public static int getVolume() { return 0; }
	
	public static void Vibrator( final int _time )
	{
		if( isVibrationON )
		{
			Vibrator vibrator = (Vibrator)NexusGLActivity.myActivity.getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(_time);
		}
	}

	public static void setIsVibtationON( final boolean _isON )
	{
		isVibrationON = _isON;
	}
}
