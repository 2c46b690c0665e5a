package ru.bravania.lib.std.android

/**
 * Внутреннее API
 */
internal class NoInstalledAppWidgetProvidersException : Exception()
