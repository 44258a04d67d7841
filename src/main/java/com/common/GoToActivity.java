package com.common;

import android.content.Context;
import android.os.Bundle;

import com.activity.ActivityCompanyHome;

/**
 * Starts screens that several places open.
 */
public class GoToActivity {

    /**
     * Opens a company's home screen; the bundle carries its "id".
     */
    public static void gotoCompany(Context context, Bundle bundle) {
        CommonUntil.StartActivity(context, ActivityCompanyHome.class, bundle);
    }
}
