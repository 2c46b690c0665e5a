/*
 * Throwable subtype that forwards an optional message and cause, giving this error its own type.
 */
package ru.bravania.app.feature.device.control.model

internal class GetAutostartsFailedException(
        message: String?,
        cause: Throwable?
) : Throwable(message, cause)
