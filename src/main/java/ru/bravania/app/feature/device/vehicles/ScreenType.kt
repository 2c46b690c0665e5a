/*
 * Kinds of screen content, covering no content, groups, and characteristics, held by every Screen.
 */
package ru.bravania.app.feature.device.vehicles

enum class ScreenType {
    EMPTY,
    GROUPS,
    CHARACTERISTICS
}
