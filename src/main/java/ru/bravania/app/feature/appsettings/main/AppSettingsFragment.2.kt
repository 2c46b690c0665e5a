package ru.bravania.app.feature.appsettings.main

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.Fragment
import ru.bravania.lib.log.SLog

private const val TAG = "AppSettingsFragment"

private const val HUAWEI_HEALTH_PACKAGE_NAME = "com.huawei.health"
private const val OVERLAY_PERMISSION_SCHEME = "package"

/**
 * Throws ClassCastException if called on any fragment other than AppSettingsFragment.
 */
internal val Fragment.appSettingsViewComponent: AppSettingsViewComponent
    get() = (this as AppSettingsFragment).viewComponent

/**
 * Any failure, including a NameNotFoundException for a missing package, gives false and is logged
 * as an error.
 */
internal fun Context.isHuaweiHealthInstalled(): Boolean {
    return try {
        // API 33 and up take the flags object; older versions use the deprecated int overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getApplicationInfo(HUAWEI_HEALTH_PACKAGE_NAME, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
        } else {
            @Suppress("DEPRECATION")
            packageManager.getApplicationInfo(HUAWEI_HEALTH_PACKAGE_NAME, PackageManager.GET_META_DATA)
        }
        true
    } catch (throwable: Throwable) {
        SLog.e(TAG, "[isHuaweiHealthInstalled] failed: %s", throwable)
        false
    }
}

/**
 * False when the activity service is unavailable.
 */
private fun Context.isAndroidGoDevice(): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    return activityManager != null && activityManager.isLowRamDevice
}
