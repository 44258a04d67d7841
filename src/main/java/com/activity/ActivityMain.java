/*
 * Shows the home fragment as the whole content of the launcher screen.
 */
package com.activity;

import android.app.Activity;
import android.os.Bundle;

import com.module.home1.Fragment1V2;

/**
 * The launcher: hosts the home page.
 */
public class ActivityMain extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding another would stack two home pages.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new Fragment1V2()).commit();
        }
    }
}
