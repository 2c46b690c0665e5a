/*
 * Single OBD fault as a type and code pair, not itself a SleModel.
 */
package ru.gardavex.ble.sle.model

data class SleObdError(
    val type: Int,
    val code: Int
)
