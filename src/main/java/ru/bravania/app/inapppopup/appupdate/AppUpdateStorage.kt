package ru.bravania.app.inapppopup.appupdate

import android.content.Context

private const val PREFS_NAME = "AppUpdateStorage"

private const val KEY_LAST_UPDATE_AVAILABLE_NOTIFICATION = "lastUpdateAvailableNotification"

private const val KEY_LAST_READY_TO_INSTALL_NOTIFICATION = "lastReadyToInstallNotification"

/**
 * With 0 as the never-shown value, the age computed in check() equals the current time, so the
 * first show is not held back.
 */
private const val NO_TIME = 0L

interface AppUpdateStorage {
    /**
     * Время последнего показа плашки [UpdateAvailableDialog],
     * [NO_TIME] если ещё не было ни одного показа.
     */
    var lastShownUpdateAvailableTime: Long

    /**
     * Время последней нотификации о готовности обновления к установке,
     * [NO_TIME] если ещё не было ни одной нотификации.
     */
    var lastShownReadyToInstallTime: Long
}

internal class AppUpdateStorageImpl(private val context: Context) : AppUpdateStorage {

    /**
     * The preferences file is opened on first property access, not when the object is constructed.
     */
    private val prefs by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    override var lastShownUpdateAvailableTime: Long
        get() {
            return prefs.getLong(KEY_LAST_UPDATE_AVAILABLE_NOTIFICATION, NO_TIME)
        }
        set(time) {
            // apply() writes to disk asynchronously. A following read on the same prefs already
            // returns the new value.
            prefs.edit().putLong(KEY_LAST_UPDATE_AVAILABLE_NOTIFICATION, time).apply()
        }

    override var lastShownReadyToInstallTime: Long
        get() {
            return prefs.getLong(KEY_LAST_READY_TO_INSTALL_NOTIFICATION, NO_TIME)
        }
        set(time) {
            prefs.edit().putLong(KEY_LAST_READY_TO_INSTALL_NOTIFICATION, time).apply()
        }
}
