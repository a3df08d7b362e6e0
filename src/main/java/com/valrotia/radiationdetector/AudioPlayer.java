/*
 * Plays a sound from a resource each time playSound is called, creating a new MediaPlayer per call
 * that releases itself once playback completes.
 */
package com.valrotia.radiationdetector;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

class AudioPlayer {
    // Sound playback toggle
    private Boolean ENABLE_SOUNDS = true;

    /**
     * While ENABLE_SOUNDS is false the call does nothing.
     */
    void playSound(final Context context, Integer resource) throws IOException {
        if (ENABLE_SOUNDS) {
            play(context, resource, 100.0f);
        }
    }

    // Play sounds
    private void play(final Context context, int resource, float volume) {

        final MediaPlayer mMediaPlayer = MediaPlayer.create(context, resource);
        // Each player frees itself on completion, so no reference is kept after start.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer m) {
                stop(mMediaPlayer);
            }
        });
        mMediaPlayer.setVolume(volume, volume);
        mMediaPlayer.start();

    }

    // Release media player after sound played
    void stop(MediaPlayer mMediaPlayer) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }


}
