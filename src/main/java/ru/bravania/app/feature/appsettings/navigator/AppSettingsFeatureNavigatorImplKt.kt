/*
 * Adds a String overload of SLog.report for navigator messages.
 */
package ru.bravania.app.feature.appsettings.navigator

import ru.bravania.lib.log.SLog

internal fun SLog.report(message: String) {
    report(AppSettingsFeatureNavException(message))
}
