/*
 * Check state of the typed PIN, mapped to PinViewState.
 */
package ru.bravania.app.access.pin

enum class PinState {
    IDLE,
    ERROR,
    IN_PROGRESS
}
