/*
 * Lists two causes of camera movement: user gesture or code-driven move.
 */
package ru.bravania.app.feature.parkingpay.map.model

enum class CameraMoveReason {
    GESTURE,
    PROGRAMMATIC,
}
