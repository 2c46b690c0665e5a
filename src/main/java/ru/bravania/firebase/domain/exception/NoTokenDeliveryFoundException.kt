/*
 * Singleton FirebaseException subclass whose toString returns a fixed name instead of the default
 * text.
 */
package ru.bravania.firebase.domain.exception

object NoTokenDeliveryFoundException : FirebaseException() {

    override fun toString(): String {
        return "NoTokenDeliveryFoundException"
    }
}
