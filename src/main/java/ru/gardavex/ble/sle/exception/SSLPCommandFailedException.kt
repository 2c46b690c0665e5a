/*
 * Exception whose failure text is exposed as the standard Throwable message.
 */
package ru.gardavex.ble.sle.exception

data class SSLPCommandFailedException(override val message: String) : SSLPException()
