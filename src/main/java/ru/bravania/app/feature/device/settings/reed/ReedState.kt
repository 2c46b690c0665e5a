/*
 * Holds three boolean flags, connect, open and move, compared by value.
 */
package ru.bravania.app.feature.device.settings.reed

data class ReedState(
        val connect: Boolean,
        val open: Boolean,
        val move: Boolean
)
