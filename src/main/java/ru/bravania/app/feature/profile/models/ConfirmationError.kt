/*
 * Internal sealed set of four stateless cases; data object gives readable toString and value
 * equality.
 */
package ru.bravania.app.feature.profile.models

internal sealed class ConfirmationError {
    data object DDOSBanError : ConfirmationError()
    data object SessionExpired : ConfirmationError()
    data object TooManyCodeRequests : ConfirmationError()
    data object UnknownError : ConfirmationError()
}
