/*
 * Singleton state with a fixed name string for logging.
 */
package ru.bravania.sdk.security.domain.model

object SecurityStateSessionExpired : SecurityState() {
    override fun toString(): String = "SecurityStateSessionExpired"
}
