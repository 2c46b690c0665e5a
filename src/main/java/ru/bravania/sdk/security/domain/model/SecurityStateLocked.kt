/*
 * Locked state that holds a keepAlive flag, its lock and its scope.
 */
package ru.bravania.sdk.security.domain.model

data class SecurityStateLocked(
    override val keepAlive: Boolean,
    val lock: LockEnabled,
    val scope: LockScope
) : SecurityStateLockable()
