/*
 * Holds one static SoundPool with six raw sounds and plays them by number from 1 to 6. The pool
 * and its id map are created on the first play call if loadSounds was not called first.
 */
package com.aldeto.callbridge;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.callbreak.kmominur.R;

import java.util.HashMap;

public class SoundPlayer {

    private static SoundPool soundPool;
    private static HashMap soundIds;

    public static void loadSounds(Context ctx) {
        // At most two sounds play at once, on the music stream.
        soundPool = new SoundPool(2/*maxstreams*/, AudioManager.STREAM_MUSIC, 100);
        soundIds = new HashMap(3);

        // Maps each raw resource id to the sound id returned by load. The third load argument is
        // the priority, 1 to 6 here.
        soundIds.put(R.raw.s1, soundPool.load(ctx, R.raw.s1, 1));
        soundIds.put(R.raw.s2, soundPool.load(ctx, R.raw.s2, 2));
        soundIds.put(R.raw.s3, soundPool.load(ctx, R.raw.s3, 3));
        soundIds.put(R.raw.s4, soundPool.load(ctx, R.raw.s4, 4));
        soundIds.put(R.raw.s5, soundPool.load(ctx, R.raw.s5, 5));
        soundIds.put(R.raw.s6, soundPool.load(ctx, R.raw.s6, 6));
    }

    public static void play(Context ctx, int sound) {
        // SoundPool loads asynchronously, so a sound requested right after this lazy load may not
        // play yet.
        if (soundPool == null || soundIds == null)
            loadSounds(ctx);

        // Each sound plays at full left and right volume, with priority 1, no loop and normal
        // rate. Numbers outside 1 to 6 play nothing.
        if (sound == 1)
            soundPool.play((Integer) soundIds.get(R.raw.s1), 1, 1, 1, 0, 1f);
        else if (sound == 2)
            soundPool.play((Integer) soundIds.get(R.raw.s2), 1, 1, 1, 0, 1f);
        else if (sound == 3)
            soundPool.play((Integer) soundIds.get(R.raw.s3), 1, 1, 1, 0, 1f);
        else if (sound == 4)
            soundPool.play((Integer) soundIds.get(R.raw.s4), 1, 1, 1, 0, 1f);
        else if (sound == 5)
            soundPool.play((Integer) soundIds.get(R.raw.s5), 1, 1, 1, 0, 1f);
        else if (sound == 6)
            soundPool.play((Integer) soundIds.get(R.raw.s6), 1, 1, 1, 0, 1f);

    }
}
