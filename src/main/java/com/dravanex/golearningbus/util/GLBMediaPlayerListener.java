package com.dravanex.golearningbus.util;

import android.media.MediaPlayer;

/**
 * Told by GLBMediaPlayer when the audio starts playing and when it has finished.
 */
public interface GLBMediaPlayerListener {

    /**
     * Called when the audio starts playing, which comes before onCompletionListener.
     */
    void onPreparedListener(MediaPlayer mediaPlayer);

    void onCompletionListener(MediaPlayer mediaPlayer);
}
