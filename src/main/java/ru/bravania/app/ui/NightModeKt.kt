/*
 * Reports true only when the configuration's night bits say night mode is on.
 */
package ru.bravania.app.ui

import android.content.res.Configuration

fun Configuration.getNightMode() = when (uiMode.and(Configuration.UI_MODE_NIGHT_MASK)) {
    Configuration.UI_MODE_NIGHT_YES -> true
    else -> false
}
