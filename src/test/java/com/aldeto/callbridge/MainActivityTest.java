/*
 * Robolectric tests for the card table: the starting back image, a tap that reveals a random face
 * with sound s1, how showCard keeps its state, and the round trip through settings that silences
 * later taps. JUnit builds a new instance for each test method, so the field initializer gives
 * every test a fresh activity. setUp clears the shared sound pool so only plays made inside the
 * test are counted.
 */
package com.aldeto.callbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CheckBox;

import com.callbreak.kmominur.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    ShadowSoundPool pool;

    @Before
    public void setUp() throws Exception {
        pool = SoundPlayerTest.clearedPool(activity);
    }

    /**
     * Compares pixels, not ids: the named drawable is looked up at run time, decoded, and checked
     * with Bitmap.sameAs against the bitmap the card shows now. The cast assumes the card holds a
     * BitmapDrawable.
     */
    boolean shows(String drawable) {
        Bitmap shown = ((BitmapDrawable) activity.card.getDrawable()).getBitmap();
        int id = activity.getResources().getIdentifier(drawable, "drawable", activity.getPackageName());
        return shown.sameAs(BitmapFactory.decodeResource(activity.getResources(), id));
    }

    @Test
    public void startShowsTheBackAndATapRevealsAFaceWithASound() throws Exception {
        assertTrue(shows("c52"));
        assertFalse(activity.card.revealed);

        activity.card.performClick();

        assertTrue(activity.card.revealed);
        // The range follows from nextInt(52) in the card's click listener.
        assertTrue(activity.card.cardId >= 0 && activity.card.cardId < 52);
        assertTrue(shows("c" + activity.card.cardId));
        assertFalse(shows("c52"));
        assertTrue(pool.wasResourcePlayed(R.raw.s1));
    }

    @Test
    public void showCardKeepsItsStateAndANameWithNoDrawableClearsTheView() {
        activity.card.showCard(7, 3);
        assertEquals(3, activity.card.state);
        assertTrue(shows("c7"));

        // 60 names no drawable; the test expects the view to keep a BitmapDrawable whose bitmap is
        // null.
        activity.card.showCard(60, 0);
        assertEquals(null, ((BitmapDrawable) activity.card.getDrawable()).getBitmap());
    }

    @Test
    public void settingsTurningSoundOffSilencesTheNextTap() throws Exception {
        activity.findViewById(R.id.settingsButton).performClick();
        // Robolectric only records the intent and request code instead of launching the screen, so
        // the test builds SettingsActivity from that recorded intent itself.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), started.intent.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started.intent).setup().get();
        ((CheckBox) settings.findViewById(R.id.checkBox)).setChecked(false);
        settings.findViewById(R.id.button).performClick();
        // Passes the settings screen's result code and intent to MainActivity.onActivityResult,
        // standing in for the framework's delivery after finish.
        shadowOf(activity).receiveResult(started.intent, shadowOf(settings).getResultCode(),
                shadowOf(settings).getResultIntent());

        activity.card.performClick();
        assertTrue(activity.card.revealed);
        // s1 is the tap sound, and setUp cleared the pool, so any play of s1 here would have come
        // from this tap.
        assertFalse(pool.wasResourcePlayed(R.raw.s1));
    }
}
