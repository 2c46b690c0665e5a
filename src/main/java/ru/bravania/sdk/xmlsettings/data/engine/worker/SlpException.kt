/*
 * Sealed base for worker errors; subclasses such as the missing firmware case must share this
 * package.
 */
package ru.bravania.sdk.xmlsettings.data.engine.worker

sealed class SlpException : Exception()
