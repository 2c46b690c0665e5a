/*
 * Holds three independent boolean flags, connect, open and move, as one immutable value compared
 * by content.
 */
package ru.bravania.sdk.device.domain.model

data class ReedState(
    val connect: Boolean,
    val open: Boolean,
    val move: Boolean
)
