/*
 * Opens the system Bluetooth settings screen from any Context. It tries the standard settings
 * action first, then launches the settings app's Bluetooth activity directly. If both throw, the
 * failure is logged, reported as a CannotOpenBluetoothSettingsException and shown as a short
 * toast.
 */
package ru.bravania.app.dialog

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import ru.bravania.app.R
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.lifecycle.android.BaseIntent

private const val TAG = "BleIntent"

private const val ANDROID_SETTINGS_PACKAGE = "com.android.settings"
private const val BLUETOOTH_SETTINGS_CLASS_NAME = "$ANDROID_SETTINGS_PACKAGE.bluetooth.BluetoothSettings"

internal fun Context.openBluetoothSettings() {
    try {
        startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))

    } catch (t: Throwable) {

        // Reached when the standard action throws, for example when no activity on the device
        // handles it.
        try {
            /**
             * Fall back to launching the Bluetooth settings activity directly
             */
            BaseIntent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                component = ComponentName(
                    ANDROID_SETTINGS_PACKAGE,
                    BLUETOOTH_SETTINGS_CLASS_NAME
                )
                // NEW_TASK lets the launch work from a non-Activity Context such as the
                // application context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(this)
            }
        } catch (t: Throwable) {

            // Something went wrong
            SLog.e(
                tag = TAG,
                msg = "[openBluetoothSettings] failed: %s",
                args = arrayOf(t),
            )

            SLog.report(CannotOpenBluetoothSettingsException())

            showShortToast(R.string.cannot_open_bluetooth_settings)
        }

    }

}
