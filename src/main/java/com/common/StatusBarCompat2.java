package com.common;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import org.unionapp.jph.R;

/**
 * Gives the status bar the app's colour where the system allows it.
 */
public class StatusBarCompat2 {

    public static void setStatusBarColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.app_home_color));
        }
    }
}
