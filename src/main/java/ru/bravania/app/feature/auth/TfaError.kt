/*
 * Closed set of two Tfa failure kinds, each a singleton whose toString returns its own name.
 */
package ru.bravania.app.feature.auth

sealed class TfaError {

    object SessionExpired : TfaError() {
        override fun toString(): String = "SessionExpired"
    }

    object UnknownError : TfaError() {
        override fun toString(): String = "UnknownError"
    }
}
