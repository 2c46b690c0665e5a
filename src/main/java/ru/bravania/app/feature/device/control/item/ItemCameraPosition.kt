/*
 * Sealed base for camera positions, so a when expression can match every subtype exhaustively.
 */
package ru.bravania.app.feature.device.control.item

sealed class ItemCameraPosition
