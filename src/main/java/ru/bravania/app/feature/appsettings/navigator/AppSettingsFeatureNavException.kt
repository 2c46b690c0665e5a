package ru.bravania.app.feature.appsettings.navigator

/**
 * Exception with error message related to [ru.bravania.app.feature.appsettings.AppSettingsFeatureNavigator].
 */
internal class AppSettingsFeatureNavException(message: String) : Throwable(message)
