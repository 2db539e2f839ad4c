package com.obvadex.main.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.obvadex.main.R;

/**
 * The coin sound played while a red packet opens (one shared player).
 */
public class SoundHelp {
    private static final SoundHelp INSTANCE = new SoundHelp();
    private SoundPool soundPool;
    private int soundId;

    public static SoundHelp newInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (soundPool != null) {
            return;
        }
        soundPool = new SoundPool.Builder().setMaxStreams(1)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
                .build();
        soundId = soundPool.load(context.getApplicationContext(), R.raw.main_red_open, 1);
    }

    public void onStart() {
        if (soundPool != null) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }

    public void onRelease() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
}
