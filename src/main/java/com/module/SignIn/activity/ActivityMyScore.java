/*
 * Creates the score list fragment and hands it the intent's "id" as its argument.
 */
package com.module.SignIn.activity;

import android.app.Activity;
import android.os.Bundle;

import com.module.SignIn.fragment.FragmentMyScore;

/**
 * Hosts the score list of the type named by the intent's "id".
 */
public class ActivityMyScore extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped after recreation, because the restored fragment already carries its arguments
        // and adding another would show two lists.
        if (savedInstanceState == null) {
            FragmentMyScore fragment = new FragmentMyScore();
            Bundle arguments = new Bundle();
            // A missing extra is passed on as null.
            arguments.putString("id", getIntent().getStringExtra("id"));
            fragment.setArguments(arguments);
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
