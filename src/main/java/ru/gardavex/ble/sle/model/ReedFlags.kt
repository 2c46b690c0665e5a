/*
 * Eight Boolean status flags bundled as one immutable value and compared field by field.
 */
package ru.gardavex.ble.sle.model

data class ReedFlags(
    val isOnline: Boolean,
    val isBroken: Boolean,
    val isRestored: Boolean,
    val isBrokenInArm: Boolean,
    val isMoveBroken: Boolean,
    val isMoveRestored: Boolean,
    val isMoveBrokenInArm: Boolean,
    val isLostInArm: Boolean
)
