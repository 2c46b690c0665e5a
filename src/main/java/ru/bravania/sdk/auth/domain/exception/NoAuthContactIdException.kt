/*
 * Single shared auth failure carrying no data, shown by a fixed toString.
 */
package ru.bravania.sdk.auth.domain.exception

internal object NoAuthContactIdException : AuthException() {
    override fun toString(): String = "NoAuthContactIdException()"
}
