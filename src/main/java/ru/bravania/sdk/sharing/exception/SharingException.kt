/*
 * Sealed base for sharing errors; the message is exposed by overriding it, not passed to
 * Exception.
 */
package ru.bravania.sdk.sharing.exception

sealed class SharingException(override val message: String?) : Exception()
