/*
 * Opens vendor battery-saver and autostart settings screens on Huawei, Xiaomi, Oppo, Vivo and Asus
 * phones. Each public Context extension builds an Intent from Build.MANUFACTURER and asks the
 * PackageManager whether any activity resolves it, then starts it or reports whether one exists.
 * Every error is caught and logged through SLog, so callers never get an exception, and the has*
 * checks return false instead.
 */
package ru.bravania.app.feature.device.settings.ble.workaround

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import ru.bravania.lib.log.SLog

private const val MANUFACTURER_HUAWEI = "huawei"
private const val MANUFACTURER_XIAOMI = "xiaomi"
private const val MANUFACTURER_OPPO = "oppo"
private const val MANUFACTURER_VIVO = "vivo"
private const val MANUFACTURER_ASUS = "asus"

private const val TAG = "Manufacturer"

/**
 * Compares ignoring case, so "Xiaomi" or "XIAOMI" both match the lowercase constants.
 */
private fun String.equalsIgnoreCase(value: String) = equals(other = value, ignoreCase = true)

/**
 * Открытие настроек батареи для производителей [MANUFACTURER_XIAOMI] и [MANUFACTURER_HUAWEI]
 */
@Suppress("TooGenericExceptionCaught")
fun Context.openBatterySaverSettings() {
    try {
        // The resolved list only gates the start. A fresh Intent is built for startActivity, and
        // it targets the same screen because Build.MANUFACTURER is fixed for the device.
        createBatterySaverIntent()
            .run { resolveActivities(this) }
            .let { if (it.isNotEmpty()) startActivity(createBatterySaverIntent()) }
    } catch (t: Throwable) {
        SLog.e(TAG, "[openBatterySaverSettings] failed: %s", t)
    }
}

/**
 * Открытие настроек автозапуска для производителей [MANUFACTURER_XIAOMI], [MANUFACTURER_OPPO],
 * [MANUFACTURER_VIVO] и [MANUFACTURER_ASUS]
 */
@Suppress("TooGenericExceptionCaught")
fun Context.openAutostartSettings() {
    try {
        // Same resolve-then-start pattern as the battery settings. Nothing starts when no activity
        // matches this maker's component.
        createAutostartIntent()
            .run { resolveActivities(this) }
            .let { if (it.isNotEmpty()) startActivity(createAutostartIntent()) }
    } catch (t: Throwable) {
        SLog.e(TAG, "[openAutostartSettings] failed: %s", t)
    }
}

/**
 * Проверка, что настойки автозапуска доступны для текущего производителя
 */
@Suppress("TooGenericExceptionCaught")
fun Context.hasAutostartSettings() =
    try {
        // True only when at least one activity handles the vendor intent. Any thrown error is
        // logged and reported as false.
        resolveActivities(createAutostartIntent()).isNotEmpty()
    } catch (t: Throwable) {
        SLog.e(TAG, "[hasAutostartSettings] failed: %s", t)
        false
    }

/**
 * Проверка, что настойки батареи доступны для текущего производителя
 */
@Suppress("TooGenericExceptionCaught")
fun Context.hasBatterySaverSettings() =
    try {
        resolveActivities(createBatterySaverIntent()).isNotEmpty()
    } catch (t: Throwable) {
        SLog.e(TAG, "[hasBatterySaverSettings] failed: %s", t)
        false
    }

@Suppress("ComplexMethod")
private fun createBatterySaverIntent(): Intent =
    Intent().apply {
        // Sets a target only for Xiaomi and Huawei. Any other maker keeps an Intent with no action
        // or component.
        Build.MANUFACTURER.run {
            when {
                equalsIgnoreCase(MANUFACTURER_XIAOMI) -> {
                    // Xiaomi gets both a vendor action and an explicit component, while Huawei
                    // gets only a component.
                    action = "miui.intent.action.POWER_HIDE_MODE_APP_LIST"
                    component = ComponentName(
                        "com.miui.powerkeeper",
                        "com.miui.powerkeeper.ui.HiddenAppsContainerManagementActivity"
                    )
                }
                equalsIgnoreCase(MANUFACTURER_HUAWEI) -> {
                    component = ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.process.ProtectActivity"
                    )
                }
            }
        }
    }

private fun createAutostartIntent() = Intent().apply {
    Build.MANUFACTURER.run {
        // Four makers map to one explicit component each. Any other maker leaves the Intent
        // without a target, as in the battery case.
        when {
            equalsIgnoreCase(MANUFACTURER_XIAOMI) ->
                component = ComponentName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                )
            equalsIgnoreCase(MANUFACTURER_OPPO) ->
                component = ComponentName(
                    "com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startup.StartupAppListActivity"
                )
            equalsIgnoreCase(MANUFACTURER_VIVO) ->
                component = ComponentName(
                    "com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
                )
            equalsIgnoreCase(MANUFACTURER_ASUS) ->
                component = ComponentName(
                    "com.asus.mobilemanager",
                    "com.asus.mobilemanager.MainActivity"
                )
        }
    }
}

/**
 * MATCH_DEFAULT_ONLY limits results to activities that accept CATEGORY_DEFAULT.
 */
private fun Context.resolveActivities(intent: Intent): List<ResolveInfo> =
    packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
