package com.activity;

import android.app.Activity;

/**
 * A screen that the home page opens. No line of the app says what it holds, so it shows nothing.
 */
public class ActivityAsToBuyDetail extends Activity {
}
