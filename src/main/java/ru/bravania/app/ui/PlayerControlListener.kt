package ru.bravania.app.ui

/**
 * Both callbacks default to no-op, so implementers override only what they need.
 */
interface PlayerControlListener {
    fun onFullScreenClick() {
        // Do nothing
    }

    fun onPlayClick() {
        // Do nothing
    }
}
