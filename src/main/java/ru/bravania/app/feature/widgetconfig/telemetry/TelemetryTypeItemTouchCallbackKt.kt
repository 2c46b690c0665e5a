package ru.bravania.app.feature.widgetconfig.telemetry

/**
 * A zero flag set enables no drag or swipe direction.
 */
private const val NO_FLAGS = 0
