/*
 * Command failure with its description kept in errorMessage, not in Throwable.message.
 */
package ru.gardavex.ble.sle.exception

data class SleCmdWrongResponseLenException(val errorMessage: String) : SleCmdException()
