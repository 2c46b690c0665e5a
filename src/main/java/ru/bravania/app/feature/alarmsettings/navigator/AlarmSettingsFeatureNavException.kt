/*
 * A Throwable subclass, visible only inside its module, carrying just a message.
 */
package ru.bravania.app.feature.alarmsettings.navigator

internal class AlarmSettingsFeatureNavException(
    message: String
) : Throwable(message)
