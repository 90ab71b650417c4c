/*
 * Tests GLBMediaPlayer under Robolectric, where ShadowMediaPlayer simulates asynchronous
 * preparation and playback on the main looper's fake clock. Each test calls playAudio, moves the
 * clock forward with idleFor past the 10 ms preparation or the 1000 ms duration, and then checks
 * the shadow state of the player held in GLBMediaPlayer's static mediaPlayer field. setUp clears
 * that shared field before each test, and tearDown releases any player that is left, so one test's
 * player never reaches the next.
 */
package com.dravanex.golearningbus.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GLBMediaPlayerTest {

    private static final String FIRST = "http://localhost/first.mp3";
    private static final String SECOND = "http://localhost/second.mp3";

    private GLBMediaPlayer mPlayer;

    @Before
    public void setUp() {
        // Prepared after 10 ms, completed after 1 s of play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FIRST), new ShadowMediaPlayer.MediaInfo(1000, 10));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SECOND), new ShadowMediaPlayer.MediaInfo(1000, 10));
        // The static field outlives each test, so a player left by an earlier test would otherwise
        // be seen here.
        GLBMediaPlayer.mediaPlayer = null;
        mPlayer = GLBMediaPlayer.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Tests that finish on a released player leave the field null, so only players still alive
        // are released here.
        if (GLBMediaPlayer.mediaPlayer != null) {
            GLBMediaPlayer.mediaPlayer.release();
        }
    }

    private static void idleFor(long millis) {
        // Runs the main looper's pending callbacks up to the given time, which is when the shadow
        // fires its prepared and completion events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void playsOncePreparedAndReleasesOnCompletion() {
        mPlayer.playAudio(FIRST);
        MediaPlayer player = GLBMediaPlayer.mediaPlayer;
        // Preparation needs 10 ms of looper time, so straight after playAudio the player cannot
        // yet be playing.
        assertFalse(player.isPlaying());

        idleFor(20);
        assertTrue(player.isPlaying());
        // 20 + 1100 ms passes the 1000 ms of play, so completion fires and the player must be
        // released and the field cleared.
        idleFor(1100);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(GLBMediaPlayer.mediaPlayer);
    }

    @Test
    public void secondUrlWhilePlayingRestartsWithIt() {
        mPlayer.playAudio(FIRST);
        idleFor(20);
        MediaPlayer first = GLBMediaPlayer.mediaPlayer;

        mPlayer.playAudio(SECOND);
        idleFor(20);

        // Replacing the first player must release it rather than leave it running alongside the
        // new one.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertNotSame(first, GLBMediaPlayer.mediaPlayer);
        assertEquals(DataSource.toDataSource(SECOND), shadowOf(GLBMediaPlayer.mediaPlayer).getDataSource());
        assertTrue(GLBMediaPlayer.mediaPlayer.isPlaying());
    }

    @Test
    public void listenerHearsPreparedAndCompletion() {
        final List<String> calls = new ArrayList<>();
        mPlayer.playAudio(FIRST, new GLBMediaPlayerListener() {
            @Override
            public void onPreparedListener(MediaPlayer mediaPlayer) {
                calls.add("prepared");
            }

            @Override
            public void onCompletionListener(MediaPlayer mediaPlayer) {
                calls.add("completed");
            }
        });

        idleFor(20);
        // At 20 ms only preparation has fired, so exactly one call, "prepared", is recorded.
        assertEquals(1, calls.size());
        idleFor(1100);
        // Index 1 checks that completion comes after the prepared call and that it is the second
        // call recorded.
        assertEquals("completed", calls.get(1));
        assertNull(GLBMediaPlayer.mediaPlayer);
    }

    @Test
    public void stopStopsAPlayingPlayerAndANullUrlDoesNothing() {
        // A null URL must not create a player at all.
        mPlayer.playAudio(null);
        assertNull(GLBMediaPlayer.mediaPlayer);

        mPlayer.playAudio(FIRST);
        idleFor(20);
        MediaPlayer player = GLBMediaPlayer.mediaPlayer;
        mPlayer.stopMediaPlayer();

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(GLBMediaPlayer.mediaPlayer);
    }

    @Test
    public void stopWhilePreparingReleasesThePlayerBeforeItPlays() {
        mPlayer.playAudio(FIRST);
        MediaPlayer player = GLBMediaPlayer.mediaPlayer;
        // Stopping within the 10 ms preparation window, before the prepared event fires.
        mPlayer.stopMediaPlayer();
        // Letting the looper pass the preparation time shows that the pending prepared callback
        // does not bring the released player back.
        idleFor(20);

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(GLBMediaPlayer.mediaPlayer);
    }
}
