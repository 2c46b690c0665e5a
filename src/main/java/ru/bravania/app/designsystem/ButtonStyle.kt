package ru.bravania.app.designsystem

/**
 * Style of an [SLButton]: picks its background and text colors from the theme.
 * TEXT buttons also have no elevation.
 */
enum class SLButtonStyle {
    POSITIVE,
    NEUTRAL,
    NEGATIVE,
    TEXT,
}
