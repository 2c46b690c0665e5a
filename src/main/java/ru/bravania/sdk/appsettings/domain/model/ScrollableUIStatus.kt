/*
 * Scrollable UI states, with forced and ordinary variants; MainScreenSettings defaults to UNKNOWN.
 */
package ru.bravania.sdk.appsettings.domain.model

enum class ScrollableUIStatus {
    FORCE_ENABLED,
    FORCE_DISABLED,
    ENABLED,
    DISABLED,
    UNKNOWN
}
