/*
 * Command-level failure whose description sits in errorMessage rather than Throwable.message.
 */
package ru.gardavex.ble.sle.exception

data class SleCmdUnexpectedException(val errorMessage: String) : SleCmdException()
