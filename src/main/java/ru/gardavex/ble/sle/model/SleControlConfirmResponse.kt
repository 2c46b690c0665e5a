/*
 * Confirmation result whose payload defaults to an empty array; generated equals compares that
 * array by reference.
 */
package ru.gardavex.ble.sle.model

data class SleControlConfirmResponse(val data: ByteArray = byteArrayOf()) : SleControl()
