/*
 * Singleton PushKit exception for a missing token delivery, printed by bare name.
 */
package ru.bravania.pushkit.domain.exception

object NoTokenDeliveryFoundException : PushKitException() {
    override fun toString(): String = "NoTokenDeliveryFoundException"
}
