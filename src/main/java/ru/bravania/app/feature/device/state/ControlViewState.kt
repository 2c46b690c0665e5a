/*
 * The device screen has two display modes: the map alone, or the regular controls.
 */
package ru.bravania.app.feature.device.state

enum class ControlViewState {
    MAP_ONLY,
    REGULAR,
}
