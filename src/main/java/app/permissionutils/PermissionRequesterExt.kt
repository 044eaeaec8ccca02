package app.permissionutils

import android.Manifest
import android.os.Build
import app.ui3.PermissionRequester

/**
 * Below API 33 notifications need no runtime permission, so they count as allowed.
 */
fun PermissionRequester.hasNotificationPermission(): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || hasPermissions(Manifest.permission.POST_NOTIFICATIONS)
