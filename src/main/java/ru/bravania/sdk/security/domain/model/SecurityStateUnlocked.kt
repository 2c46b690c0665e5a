/*
 * Unlocked state that holds a keepAlive flag and its lock.
 */
package ru.bravania.sdk.security.domain.model

data class SecurityStateUnlocked(
    override val keepAlive: Boolean,
    val lock: Lock
) : SecurityStateLockable()
