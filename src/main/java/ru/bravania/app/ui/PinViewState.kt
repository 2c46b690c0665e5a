/*
 * Display states of PinView; each selects a dot tint and an animation.
 */
package ru.bravania.app.ui

enum class PinViewState {
    IDLE,
    ERROR,
    IN_PROGRESS
}
