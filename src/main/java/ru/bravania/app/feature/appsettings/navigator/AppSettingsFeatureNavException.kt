package ru.bravania.app.feature.appsettings.navigator

/**
 * Ошибка навигации, уникальная для фичи.
 *
 * Exception with error message related to [ru.bravania.app.feature.appsettings.AppSettingsFeatureNavigator].
 */
internal class AppSettingsFeatureNavException(override val message: String) : Throwable(message)
