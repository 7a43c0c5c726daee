package com.hy.p.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.hy.app.R;

/**
 * Plays the app's short UI sounds. load() loads them once; clickSound is the id to pass to play.
 */
public class SoundPoolHelper {
    public int clickSound;
    private final Context context;
    private SoundPool soundPool;

    SoundPoolHelper(Context context) {
        this.context = context;
    }

    public void load() {
        if (soundPool != null) {
            return;
        }
        soundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build())
                .build();
        clickSound = soundPool.load(context, R.raw.click, 1);
    }

    public void play(int soundId) {
        if (soundPool != null) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }
}
