package com.hy.p.sound;

import android.content.Context;

/**
 * Hands every screen the one SoundPoolHelper of the app.
 */
public class SoundPoolFactory {
    private static SoundPoolHelper helper;

    public static synchronized SoundPoolHelper getInstance(Context context) {
        if (helper == null) {
            helper = new SoundPoolHelper(context.getApplicationContext());
        }
        return helper;
    }
}
