/*
 * Drives NexusGLActivity through setup, pause, stop and destroy under Robolectric. It checks the
 * activity's views and static references, the vibrator, and which MediaPlayer each sound id
 * creates, starts or ends. Players are recorded in the order they are created, and each is
 * identified by the raw resource URI it was made from. Tests therefore name players by creation
 * index: indexes 0 to 3 are created during setup, and index 4 is the first one a test causes.
 */
package com.rentevo.nexus2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;

import com.rentevo.nexus2.ui.NexusSound;
import com.rentevo.zenonia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The game activity's lifecycle and its sounds. Robolectric's media-info provider stands for the
 * device's decoder; every player the app creates is recorded with the clip it was made for.
 */
@RunWith(RobolectricTestRunner.class)
public class NexusGLActivityTest {
	private final List<MediaPlayer> players = new ArrayList<>();
	private ActivityController<NexusGLActivity> game;

	@Before
	public void openGame() {
		// Every data source reports a 500 ms clip with no preparation delay, so players prepare at
		// once and can reach STARTED.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		// Each player created during a test is appended here, which is what gives players a stable
		// creation index.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		game = Robolectric.buildActivity(NexusGLActivity.class).setup();
	}

	/** The clip of the player created last, as an index of snd_000... */
	private int lastClip() {
		// Compares the last player's source with URIs built from R.raw.snd_000 plus an offset from
		// 0 to 42. This relies on the snd_ resource ids being consecutive, and any other source
		// gives -1.
		DataSource source = shadowOf(players.get(players.size() - 1)).getDataSource();
		for (int clip = 0; clip <= 42; clip++) {
			if (source.equals(DataSource.toDataSource(
					"android.resource://com.rentevo.zenonia/" + (R.raw.snd_000 + clip))))
				return clip;
		}
		return -1;
	}

	private State state(int player) {
		return shadowOf(players.get(player)).getState();
	}

	@Test
	public void opensWithItsLayoutAndSoundsThenStopsOnPauseAndReleasesOnDestroy() {
		NexusGLActivity activity = game.get();
		assertSame(activity, NexusGLActivity.myActivity);
		assertTrue(activity.findViewById(R.id.SurfaceView01) instanceof NexusGLSurfaceView);
		assertSame(activity.findViewById(R.id.uiController), NexusGLActivity.uiViewControll);
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.titleImg).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.newsView).getVisibility());
		assertNotNull(NexusGLRenderer.m_renderer);
		// Setup alone leaves exactly four players, and the last of them is made from clip 7.
		assertEquals("attack clips preloaded", 4, players.size());
		assertEquals(7, lastClip());

		// Sound 10 creates player 4 and starts it, and pausing the activity ends that player.
		NexusGLActivity.uiViewControll.OnSoundPlay(10, 80, false);
		assertEquals(State.STARTED, state(4));
		game.pause();
		assertEquals("stopped on pause", State.END, state(4));

		// Destroying the activity ends all four setup players and nulls the static references, so
		// each test starts from empty statics.
		game.stop().destroy();
		for (int i = 0; i < 4; i++)
			assertEquals("released on destroy", State.END, state(i));
		assertNull(NexusSound.attack);
		assertNull(NexusGLActivity.myActivity);
		assertNull(NexusGLActivity.uiViewControll);
		assertNull(NexusGLRenderer.m_renderer);
	}

	@Test
	public void onSoundPlayRoutesEachIdToItsPlayer() {
		NexusGLActivity.uiViewControll.OnSoundPlay(20, 80, true);
		assertEquals(20, lastClip());
		assertTrue(players.get(4).isLooping());
		assertEquals(State.STARTED, state(4));

		// Sound 2 creates player 5. Playing sound 2 again reuses that player, so the count stays
		// at six, and sound 3 then creates and starts player 6.
		NexusGLActivity.uiViewControll.OnSoundPlay(2, 80, false);
		assertEquals("second player", 2, lastClip());
		NexusGLActivity.uiViewControll.OnSoundPlay(2, 80, false);
		assertEquals("replayed", 6, players.size());
		NexusGLActivity.uiViewControll.OnSoundPlay(3, 80, false);
		assertEquals(3, lastClip());
		assertEquals(State.STARTED, state(6));

		// Sound 5 restarts setup player 1 instead of creating a new player.
		NexusGLActivity.uiViewControll.OnSoundPlay(5, 80, false);
		assertEquals("preloaded attack clip", 7, players.size());
		assertEquals(State.STARTED, state(1));

		// Sound 10 creates player 7. Sound 100 plays clip 42 (100 − 58) on player 8 and ends
		// player 7, while looping player 4 keeps playing.
		NexusGLActivity.uiViewControll.OnSoundPlay(10, 80, false);
		assertEquals(10, lastClip());
		NexusGLActivity.uiViewControll.OnSoundPlay(100, 80, false);
		assertEquals("ids from 100 shifted by -58", 42, lastClip());
		assertEquals("single player replaced", State.END, state(7));
		assertEquals("bgm and second player go on", State.STARTED, state(4));

		// At volume 0, sound 11 creates no player. The volume is set back afterwards because the
		// setting is held statically by NexusSound.
		NexusSound.setVolume(0);
		NexusGLActivity.uiViewControll.OnSoundPlay(11, 80, false);
		assertEquals("muted", 9, players.size());
		NexusSound.setVolume(80);

		// OnStopSound ends players 4, 6 and 8.
		NexusGLActivity.uiViewControll.OnStopSound();
		for (int player : new int[] { 4, 6, 8 })
			assertEquals(State.END, state(player));
	}

	@Test
	public void vibratesUnlessSwitchedOff() {
		Vibrator vibrator = (Vibrator) game.get().getSystemService(Context.VIBRATOR_SERVICE);
		// The first request vibrates for 100 ms. After vibration is switched off, a 300 ms request
		// leaves the recorded length at 100. The switch is then turned back on because it is a
		// static setting.
		NexusGLActivity.uiViewControll.OnVibrate(100);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(100, shadowOf(vibrator).getMilliseconds());

		NexusSound.setIsVibtationON(false);
		NexusGLActivity.uiViewControll.OnVibrate(300);
		assertEquals(100, shadowOf(vibrator).getMilliseconds());
		NexusSound.setIsVibtationON(true);
	}
}
