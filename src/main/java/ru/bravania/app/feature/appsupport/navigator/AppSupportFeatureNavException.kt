package ru.bravania.app.feature.appsupport.navigator

/**
 * Исключение генерируемое при попытке открыть экран в AppSupportFeature.
 */
internal class AppSupportFeatureNavException(message: String) : Throwable(message)
