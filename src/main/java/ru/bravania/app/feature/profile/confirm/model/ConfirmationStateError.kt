/*
 * Error states carry no data, so each is a parcelized singleton object. Unparceling gives back the
 * same instance, so equality is identity. Each object overrides toString to return its own name,
 * because plain objects lack the readable toString of data classes.
 */
package ru.bravania.app.feature.profile.confirm.model

import kotlinx.parcelize.Parcelize

sealed class ConfirmationStateError : ConfirmationState() {
    @Parcelize object ValidateRequestFailed : ConfirmationStateError() {
        override fun toString() = "ValidateRequestFailed"
    }
    @Parcelize object SessionExpired : ConfirmationStateError() {
        override fun toString() = "SessionExpired"
    }
    @Parcelize object CodeRequestFailed : ConfirmationStateError() {
        override fun toString() = "CodeRequestFailed"
    }
    @Parcelize object TooManyCodeRequests : ConfirmationStateError() {
        override fun toString() = "TooManyCodeRequests"
    }
}
