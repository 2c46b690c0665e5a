/*
 * Closed subtype for the states that carry a keepAlive flag.
 */
package ru.bravania.sdk.security.domain.model

sealed class SecurityStateLockable : SecurityState() {
    abstract val keepAlive: Boolean
}
