/*
 * A settings dialog that loads three values from the "enter" preferences and shows them: sound
 * (default true), call hint (default true) and game length (default 5). When OK is pressed it
 * writes the current choices back and logs an event for each value that changed. It then returns
 * the choices to the caller with result code 2 and finishes. The back key is ignored and touches
 * outside are not allowed to close it, so OK is the only way out.
 */
package com.aldeto.callbridge;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.callbreak.kmominur.R;

public class SettingsActivity extends Activity {

    CheckBox soundCheckBox;
    CheckBox callHintCheckBox;
    RadioGroup lengthGroup;
    RadioButton length5Button;
    RadioButton length13Button;
    RadioButton length20Button;

    boolean soundOn;
    boolean callHintOn;
    int gameLength;

    /**
     * This empty override stops the back key from closing the dialog, so the user must leave
     * through OK.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Stops a touch outside the dialog window from closing it, so the result is always set by
        // OK.
        setFinishOnTouchOutside(false);

        soundCheckBox = findViewById(R.id.checkBox);
        callHintCheckBox = findViewById(R.id.checkBox2);
        lengthGroup = findViewById(R.id.radioGroup);
        length5Button = findViewById(R.id.radioButton);
        length13Button = findViewById(R.id.radioButton2);
        length20Button = findViewById(R.id.radioButton3);


        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/RumRaisin-Regular.ttf");

        length5Button.setTypeface(font);
        length13Button.setTypeface(font);
        length20Button.setTypeface(font);


        // To Read
        SharedPreferences sharedpreferences = getSharedPreferences("enter", MODE_PRIVATE);
        soundOn = sharedpreferences.getBoolean("isSoundOn",true);
        soundCheckBox.setChecked(soundOn);

        callHintOn = sharedpreferences.getBoolean("isCallHintOn",true);
        callHintCheckBox.setChecked(callHintOn);

        gameLength = sharedpreferences.getInt("gameLength",5);

        // Any stored length other than 5 or 13 selects the 20 button, so a stored 7 is shown as 20
        // and saved as 20 on OK.
        if(gameLength==5)
            lengthGroup.check(R.id.radioButton);
        else if (gameLength==13)
            lengthGroup.check(R.id.radioButton2);
        else
            lengthGroup.check(R.id.radioButton3);


        final Button okView = (Button) findViewById(R.id.button);

        OnClickListener okButtonListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                // To Write
                SharedPreferences sharedpreferences = getSharedPreferences("enter", MODE_PRIVATE);
                Editor editor=sharedpreferences.edit();


                // The fields still hold the values loaded in onCreate, so comparing them with the
                // widget state detects a change. The fields are updated after the put so the
                // result bundle carries the new values.
                if(soundOn!=soundCheckBox.isChecked() )
                    com.tracking.events.EventTracker.logEvent("Setting Sound Changed");
                editor.putBoolean("isSoundOn", soundCheckBox.isChecked());
                soundOn = soundCheckBox.isChecked();


                if( callHintOn!=callHintCheckBox.isChecked() )
                    com.tracking.events.EventTracker.logEvent("Setting CallHint Changed");
                editor.putBoolean("isCallHintOn",  callHintCheckBox.isChecked());
                callHintOn = callHintCheckBox.isChecked();

                // When neither the 5 nor the 13 button is checked, the else branch saves 20.
                if( length5Button.isChecked() ){
                    if(gameLength!=5 )
                        com.tracking.events.EventTracker.logEvent("Setting  gameLength Changed to: 5");
                    gameLength =5;
                    editor.putInt("gameLength", 5);
                }else if( length13Button.isChecked() ){
                    if(gameLength!=13 )
                        com.tracking.events.EventTracker.logEvent("Setting  gameLength Changed to: 13");
                    gameLength =13;
                    editor.putInt("gameLength", 13);
                }else{
                    if(gameLength!=20 )
                        com.tracking.events.EventTracker.logEvent("Setting  gameLength Changed to: 20");
                    gameLength =20;
                    editor.putInt("gameLength", 20);
                }







                // commit writes synchronously, so the new values are on disk before the caller
                // receives the result.
                editor.commit();

                Intent intent = new Intent();
                Bundle b = new Bundle();
                // The extras reuse the preference key names for the three settings. NameKey1 is
                // always 5, whatever was chosen.
                b.putInt("NameKey1", 5);
                b.putInt("gameLength", gameLength);
                b.putBoolean("isSoundOn", soundOn);
                b.putBoolean("isCallHintOn", callHintOn);
                intent.putExtras(b);
                // The caller gets result code 2 and reads the settings from the extras rather than
                // rereading preferences.
                setResult(2, intent);


                finish();
            }
        };
        okView.setOnClickListener(okButtonListener);

    }
}
