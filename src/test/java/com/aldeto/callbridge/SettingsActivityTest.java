/*
 * Robolectric tests for the settings screen and the "enter" preferences. Opening the screen
 * mirrors the stored values into two check boxes and a three-way length radio group. OK writes the
 * choice back, logs the changed settings under the EventTracker tag, and finishes with result code
 * 2 carrying the same values as extras. Back leaves the screen open. The first open in each test
 * shows the defaults, which relies on Robolectric starting every test with empty preferences.
 */
package com.aldeto.callbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.callbreak.kmominur.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    SharedPreferences prefs() {
        // Same file name and mode that MainActivity reads, so both see what is written here.
        return RuntimeEnvironment.getApplication().getSharedPreferences("enter", Context.MODE_PRIVATE);
    }

    SettingsActivity open() {
        // setupActivity runs create, start and resume, so each call gives a new screen that reads
        // the preferences afresh.
        return Robolectric.setupActivity(SettingsActivity.class);
    }

    boolean checked(SettingsActivity activity, int id) {
        return ((CheckBox) activity.findViewById(id)).isChecked();
    }

    int lengthButton(SettingsActivity activity) {
        // The assertions below tie checkBox to isSoundOn, checkBox2 to isCallHintOn and the three
        // radio buttons to game lengths.
        return ((RadioGroup) activity.findViewById(R.id.radioGroup)).getCheckedRadioButtonId();
    }

    @Test
    public void showsTheStoredPreferences() {
        SettingsActivity activity = open();
        assertTrue(checked(activity, R.id.checkBox));
        assertTrue(checked(activity, R.id.checkBox2));
        // With nothing stored, both boxes start checked and the first radio button is selected.
        assertEquals(R.id.radioButton, lengthButton(activity));

        prefs().edit().putInt("gameLength", 13).putBoolean("isSoundOn", false).commit();
        activity = open();
        // A stored gameLength of 13 selects radioButton2, and sound off unchecks checkBox.
        assertEquals(R.id.radioButton2, lengthButton(activity));
        assertFalse(checked(activity, R.id.checkBox));

        prefs().edit().putInt("gameLength", 7).commit();
        // A stored gameLength of 7 selects radioButton3.
        assertEquals(R.id.radioButton3, lengthButton(open()));
    }

    @Test
    public void okStoresTheChoiceLogsEachChangeAndReturnsItWithCode2() {
        SettingsActivity activity = open();
        ((CheckBox) activity.findViewById(R.id.checkBox2)).setChecked(false);
        ((RadioGroup) activity.findViewById(R.id.radioGroup)).check(R.id.radioButton2);
        activity.findViewById(R.id.button).performClick();

        // Sound was left checked, so true is stored even though only call hints and length were
        // changed.
        assertTrue(prefs().getBoolean("isSoundOn", false));
        assertFalse(prefs().getBoolean("isCallHintOn", true));
        assertEquals(13, prefs().getInt("gameLength", 0));

        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventTracker"))
            events.add(item.msg);
        // Sound is absent from the list because it did not change; call hint is logged before
        // length, and the length message has two spaces after Setting.
        assertEquals(Arrays.asList("Setting CallHint Changed", "Setting  gameLength Changed to: 13"), events);

        assertTrue(activity.isFinishing());
        // Code 2 rather than RESULT_OK, the value MainActivity.onActivityResult checks for.
        assertEquals(2, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(13, result.getIntExtra("gameLength", 0));
        assertTrue(result.getBooleanExtra("isSoundOn", false));
        assertFalse(result.getBooleanExtra("isCallHintOn", true));
    }

    @Test
    public void backLeavesTheDialogOpen() {
        SettingsActivity activity = open();
        // Calls the handler directly rather than sending a key event.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
