package ru.gardavex.ble.sle.model

/**
 * Sealed base type for results describing external devices.
 */
sealed class ExtDevices
