/*
 * Static helpers that route every permission query through one shared PermissionChecker, created
 * when the class loads. The internet and external-storage helpers pass fixed Android manifest
 * permission names to hasPermission.
 */
package com.amazon.device.ads;

import android.content.Context;

class PermissionUtils {
    private static PermissionChecker checker;
    
    static {
        checker = new PermissionChecker();
    }
    
    public static final boolean hasInternetPermission(Context context) {
        return hasPermission(context, android.Manifest.permission.INTERNET);
    }

    public static final boolean hasPermission(Context context, String permission) {
        return checker.checkPermission(context, permission);
    }

    public static final boolean hasExternalStoragePermission(Context context) {
        return hasPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
