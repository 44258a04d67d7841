/*
 * Deletes a folder's contents recursively but keeps the folder itself. It gives false when the
 * folder is missing or any delete fails.
 */
package com.blankj.utilcode.utils;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for blankj's utilcode (its old package, not served here): empties the app's folders.
 */
public class CleanUtils {

    public static boolean cleanInternalCache(Context context) {
        return deleteContents(context.getCacheDir());
    }

    public static boolean cleanInternalFiles(Context context) {
        return deleteContents(context.getFilesDir());
    }

    public static boolean cleanExternalCache(Context context) {
        return deleteContents(context.getExternalCacheDir());
    }

    private static boolean deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return false;
        }
        boolean deleted = true;
        for (File file : files) {
            if (file.isDirectory()) {
                deleted &= deleteContents(file);
            }
            deleted &= file.delete();
        }
        return deleted;
    }
}
