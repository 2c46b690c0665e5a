/*
 * Sealed OBD fault result with an empty object and a list-backed data class as subtypes.
 */
package ru.gardavex.ble.sle.model

sealed class SleObdErrors : SleStatus()
