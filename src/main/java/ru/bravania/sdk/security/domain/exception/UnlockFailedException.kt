/*
 * Singleton SecurityException that overrides toString, since plain objects print class@hash.
 */
package ru.bravania.sdk.security.domain.exception

object UnlockFailedException : SecurityException() {
    override fun toString() = "UnlockFailedException"
}
