package ru.bravania.lib.std.android

/**
 * Внутреннее API
 */
private class NoInstalledAppWidgetProvidersException : Exception()
