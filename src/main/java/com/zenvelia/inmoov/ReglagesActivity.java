/*
 * Inflates the preference screen from R.xml.reglages, so each edited value is saved to default
 * preferences by the framework, with no code here.
 */
package com.zenvelia.inmoov;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * This screen edits the robot's host and port, keys "adresseip" and "adport" in the app's default
 * preferences, the same store that MoteurActivity.sendPosition reads.
 */
public class ReglagesActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.reglages);
    }
}
