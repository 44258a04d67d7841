package com.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Toast;

/**
 * Small helpers used across the screens.
 */
public class CommonUntil {
    private static final long CLICK_GUARD = 800;
    private static long lastClickTime = -CLICK_GUARD;

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @return true for a tap that follows the last accepted one within the guard time; the caller
     * then ignores it
     */
    public static boolean onClick() {
        long now = SystemClock.elapsedRealtime();
        if (now >= lastClickTime && now - lastClickTime < CLICK_GUARD) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static void StartActivity(Context context, Class<?> activity) {
        StartActivity(context, activity, null);
    }

    public static void StartActivity(Context context, Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(context, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void Toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
