package com.module.SignIn.activity;

import android.app.Activity;

/**
 * A screen that a product row of the score shop opens. No line of the app says what it holds, so it shows nothing.
 */
public class ActivityWyqProductDetail extends Activity {
}
