/*
 * Command failure carrying two raw byte codes, which are compared by value as a data class.
 */
package ru.gardavex.ble.sle.exception

data class SleCmdFailedException(val errorCode: Byte, val eventCode: Byte) : SleCmdException()
