/*
 * Exception whose message is required and non-null, overriding Throwable's nullable message.
 */
package ru.bravania.app.speechwidget.model

internal class CommandNotSupportedException(override val message: String) : Exception()
