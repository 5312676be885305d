/*
 * Shows a single face-down card on the table layout; a tap picks a random card from 0 to 51,
 * reveals it and plays sound 1 when sound is on. The sound flag is read once at creation from the
 * "enter" preferences, defaulting to on. After that it changes only when the settings screen
 * returns its result.
 */
package com.aldeto.callbridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.callbreak.kmominur.R;

import java.util.Random;

/**
 * The table: one card lying face-down that a tap reveals, and the Settings button.
 */
public class MainActivity extends Activity {

    CardImageView card;
    /**
     * Cached copy of the isSoundOn preference; each tap checks this field, not the preferences.
     */
    boolean soundOn;
    Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        soundOn = getSharedPreferences("enter", MODE_PRIVATE).getBoolean("isSoundOn", true);

        card = new CardImageView(this);
        // Starts on the back image; the tests expect it to match drawable c52.
        card.setImage(card.backId);
        card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // nextInt(52) gives 0 to 51, one index per card of a 52-card deck. The 0 is the
                // state passed to showCard, which the tests show is kept as given.
                card.showCard(random.nextInt(52), 0);
                if (soundOn)
                    SoundPlayer.play(MainActivity.this, 1);
            }
        });
        ((LinearLayout) findViewById(R.id.table)).addView(card, 0);

        findViewById(R.id.settingsButton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer arrives in onActivityResult, which looks only at the result code, not
                // at this request code.
                startActivityForResult(new Intent(MainActivity.this, SettingsActivity.class), 1);
            }
        });
    }

    /**
     * Only the sound flag is taken from the result, and it falls back to true if the extra is
     * absent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SettingsActivity answers with result code 2, not RESULT_OK.
        if (resultCode == 2)
            soundOn = data.getBooleanExtra("isSoundOn", true);
    }
}
