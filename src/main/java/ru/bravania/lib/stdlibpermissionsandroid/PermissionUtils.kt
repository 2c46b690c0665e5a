/*
 * Holds the permission queries that both requesters share. One query checks that every given
 * permission is granted. The other checks whether any of them still warrants a rationale.
 */
package ru.bravania.lib.stdlibpermissionsandroid

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import ru.bravania.lib.log.SLog

internal object PermissionUtils {

    /**
     * Stops at the first missing permission; an empty list counts as granted.
     */
    fun hasSelfPermissions(context: Context, vararg permissions: String): Boolean {
        permissions.forEach {
            if (!hasSelfPermission(context, it)) return false
        }
        return true
    }

    private fun hasSelfPermission(context: Context, permission: String): Boolean {
        // A check that throws is reported and counted as not granted.
        return runCatching {
            ContextCompat.checkSelfPermission(
                context, permission
            ) == PackageManager.PERMISSION_GRANTED
        }.onFailure {
            SLog.report(PermissionCheckException(message = it.message))
        }.getOrDefault(false)
    }

    fun shouldShowRequestPermissionRationale(
        activity: Activity,
        vararg permissions: String
    ): Boolean {
        // True if any permission needs a rationale; an empty list gives false.
        permissions.forEach {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, it)) return true
        }
        return false
    }

}
