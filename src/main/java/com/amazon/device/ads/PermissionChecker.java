/*
 * Reports whether the calling process or this app holds a permission, using
 * Context.checkCallingOrSelfPermission.
 */
package com.amazon.device.ads;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {
    public boolean checkPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
