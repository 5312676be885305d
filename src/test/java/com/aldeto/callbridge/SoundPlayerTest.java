/*
 * Robolectric tests for SoundPlayer.play: each number from 1 to 6 plays its own raw sound s1 to
 * s6, and 7 plays none. clearedPool, which MainActivityTest also uses, reaches the player's static
 * SoundPool by reflection and resets Robolectric's record of plays. Later assertions therefore see
 * only the plays that follow it.
 */
package com.aldeto.callbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;

import com.callbreak.kmominur.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {

    static final int[] SOUNDS = {R.raw.s1, R.raw.s2, R.raw.s3, R.raw.s4, R.raw.s5, R.raw.s6};

    /** The shared pool, loaded if need be, with nothing played yet. */
    static ShadowSoundPool clearedPool(Context ctx) throws Exception {
        // Calling play with 0 makes sure the pool exists before the field is read; whatever it
        // plays is wiped by clearPlayed below.
        SoundPlayer.play(ctx, 0);
        // get(null) works because the field is static, and setAccessible lets the test read it
        // whatever its access.
        Field field = SoundPlayer.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        ShadowSoundPool pool = shadowOf((SoundPool) field.get(null));
        pool.clearPlayed();
        return pool;
    }

    @Test
    public void playsTheSoundOfEachNumberAndNothingForOthers() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        ShadowSoundPool pool = clearedPool(ctx);
        for (int n = 1; n <= 6; n++) {
            // The record is not cleared between rounds, so after play(n) sounds s1 to sn have all
            // played, the earlier ones from previous rounds and sn from this call. Sounds above n
            // must still be unplayed.
            SoundPlayer.play(ctx, n);
            for (int i = 0; i < 6; i++)
                assertEquals("s" + (i + 1) + " after play(" + n + ")", i < n, pool.wasResourcePlayed(SOUNDS[i]));
        }
        pool.clearPlayed();
        SoundPlayer.play(ctx, 7);
        for (int sound : SOUNDS)
            assertFalse(pool.wasResourcePlayed(sound));
    }
}
