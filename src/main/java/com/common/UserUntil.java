package com.common;

import android.content.Context;

/**
 * The signed-in user, known by the token stored under "token".
 */
public class UserUntil {

    /**
     * @return the user's token, or null when nobody is signed in
     */
    public static String getToken(Context context) {
        return LSharePreference.getInstance(context).getString("token");
    }

    public static boolean getLogin(Context context) {
        return getToken(context) != null;
    }

    /**
     * Whether a user is signed in. It opens no screen and shows nothing.
     */
    public static boolean isLogin(Context context) {
        return getLogin(context);
    }
}
