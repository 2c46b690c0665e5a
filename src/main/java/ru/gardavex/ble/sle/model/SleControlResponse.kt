/*
 * Raw byte payload result; its generated equals compares the array by reference, not content.
 */
package ru.gardavex.ble.sle.model

data class SleControlResponse(val data: ByteArray) : SleControl()
