/*
 * Holds the app-wide theme choice. init loads the saved choice and applies it, setTheme saves a
 * new choice and applies it, and getCurrentTheme reads storage back. Applying maps the choice to a
 * night mode and sends it to UiModeManager on Android 12 and later, or to AppCompatDelegate before
 * that. init must run first: before it, setTheme saves nothing, applies nothing on Android 12 and
 * later, and getCurrentTheme returns LIGHT.
 */
package ru.bravania.lib.std.android.theme

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate

object AppThemeManager {

    private var themeStorage: ThemeStorage? = null
    private var uiModeManager: UiModeManager? = null

    fun init(context: Context) {
        themeStorage = ThemeStorageImpl(context)
        val appTheme = themeStorage?.getCurrentTheme() ?: AppTheme.LIGHT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            uiModeManager = context.getSystemService(UiModeManager::class.java)
        }

        applyTheme(appTheme)
    }

    fun setTheme(appTheme: AppTheme) {
        themeStorage?.setAppTheme(appTheme)
        applyTheme(appTheme)
    }

    private fun applyTheme(appTheme: AppTheme) {
        val mode = when (appTheme) {
            // SYSTEM becomes a fixed yes or no taken from the device's mode at this moment. A
            // later device change takes effect only when applyTheme runs again.
            AppTheme.SYSTEM -> if (isSystemUiModeDark()) UiModeManager.MODE_NIGHT_YES else UiModeManager.MODE_NIGHT_NO
            AppTheme.LIGHT -> UiModeManager.MODE_NIGHT_NO
            AppTheme.DARK -> UiModeManager.MODE_NIGHT_YES
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            uiModeManager?.setApplicationNightMode(mode)
        } else {
            // The UiModeManager constants passed here are 1 and 2, the same values as
            // AppCompatDelegate.MODE_NIGHT_NO and MODE_NIGHT_YES.
            AppCompatDelegate.setDefaultNightMode(mode)
        }
    }

    private fun isSystemUiModeDark(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // nightMode can be auto, custom, or null before init. All of those fall back to the night
        // bits of the system configuration.
        when (uiModeManager?.nightMode) {
            UiModeManager.MODE_NIGHT_YES -> true
            UiModeManager.MODE_NIGHT_NO -> false
            else -> (Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
        }
    } else {
        val systemConfiguration = Resources.getSystem().configuration
        val systemUiMode = systemConfiguration.uiMode
        (systemUiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    fun getCurrentTheme(): AppTheme {
        return themeStorage?.getCurrentTheme() ?: AppTheme.LIGHT
    }
}
