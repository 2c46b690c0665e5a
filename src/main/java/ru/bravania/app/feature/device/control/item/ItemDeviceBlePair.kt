/*
 * Sealed base for a device's BLE pairing state, matched exhaustively in when expressions.
 */
package ru.bravania.app.feature.device.control.item

sealed class ItemDeviceBlePair
