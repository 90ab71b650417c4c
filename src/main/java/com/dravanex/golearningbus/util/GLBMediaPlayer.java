package com.dravanex.golearningbus.util;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * The player is static, so only one clip plays at a time across all instances.
 */
public class GLBMediaPlayer {
    public static GLBMediaPlayer glbMediaPlayer;
    public static MediaPlayer mediaPlayer;

    /**
     * Double-checked creation; the context argument is unused.
     */
    public static GLBMediaPlayer getInstance(Context mContext) {
        if (glbMediaPlayer == null) {
            synchronized (GLBMediaPlayer.class) {
                if (glbMediaPlayer == null) {
                    glbMediaPlayer = new GLBMediaPlayer();
                }
            }
        }
        return glbMediaPlayer;
    }

    public void playAudio(String soundfile_url) {
        if (soundfile_url == null)
            return;

        try {
            // A new player is built when none exists; otherwise the old one, playing, preparing or
            // paused, is stopped first.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();

                mediaPlayer.setDataSource(soundfile_url);

                // Listeners are attached after prepareAsync, but both run on the main looper, so
                // they are set before the callback fires.
                mediaPlayer.prepareAsync();
                // When audio will prepare, then onPreparedListener will be called
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // onPrepared called
                        // playAudio audio
                        mediaPlayer.start();
                    }
                });

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // end mediaPlayer
                        mediaPlayer.release();
                        // Clearing the field after release lets the next call build a fresh
                        // player.
                        mediaPlayer = null;
                    }
                });
            } else {
                // stop mediaPlayer; it is nulled before the recursive call, so the recursion takes
                // the creation branch and stops after one level.
                stopMediaPlayer();
                // recall playAudio, so new mediaPlayer instance will be created
                playAudio(soundfile_url);
            }
        } catch (IOException ex) {
            // Only IOException from setDataSource is caught; the half-built player is released.
            ex.printStackTrace();
            mediaPlayer.release();
            // make mediaPlayer null
            mediaPlayer = null;
        }
    }

    public void playAudio(String soundfile_url, final GLBMediaPlayerListener listener) {
        if (soundfile_url == null)
            return;

        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();

                mediaPlayer.setDataSource(soundfile_url);

                mediaPlayer.prepareAsync();
                // When audio will prepare, then onPreparedListener will be called
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // onPrepared called
                        // playAudio audio
                        mediaPlayer.start();

                        // The caller's listener runs after playback starts and may be null.
                        if (listener != null) {
                            listener.onPreparedListener(mp);
                        }
                    }
                });

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        // The listener runs before release, while mp is still usable.
                        if (listener != null) {
                            listener.onCompletionListener(mp);
                        }

                        // end mediaPlayer
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                });
            } else {
                // stop mediaPlayer
                stopMediaPlayer();
                // recall playAudio, so new mediaPlayer instance will be created
                playAudio(soundfile_url, listener);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            mediaPlayer.release();
            // make mediaPlayer null
            mediaPlayer = null;
        }
    }

    /**
     * Stops a playing player; a player still preparing or paused is released as well.
     */
    public void stopMediaPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
