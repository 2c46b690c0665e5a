package ru.bravania.sdk.settings.domain.model

/**
 * Engine run duration, available values:
 * MINUTES_10
 * MINUTES_20
 * MINUTES_30
 * INFINITE
 *
 * @property MINUTES_10 10 minutes
 * @property MINUTES_20 20 minutes
 * @property MINUTES_30 30 minutes
 * @property INFINITE Infinite
 */
enum class EngineRunDuration {
    /**
     * Finite durations are listed in ascending order, with INFINITE after them.
     */
    MINUTES_10,
    MINUTES_20,
    MINUTES_30,
    INFINITE
}
