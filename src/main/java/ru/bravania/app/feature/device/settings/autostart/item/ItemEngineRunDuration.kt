/*
 * View-side engine run durations, mapped one-to-one to EngineRunDuration.
 */
package ru.bravania.app.feature.device.settings.autostart.item

enum class ItemEngineRunDuration {
    MINUTES_10,
    MINUTES_20,
    MINUTES_30,
    INFINITE
}
