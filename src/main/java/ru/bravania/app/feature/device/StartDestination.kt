/*
 * Plain enum whose ordinals follow the declaration order, so reordering the constants changes
 * their ordinal values.
 */
package ru.bravania.app.feature.device

enum class StartDestination {
    CONTROL, VISION, UNKNOWN
}
