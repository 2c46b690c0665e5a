/*
 * Wraps any Throwable as an AuthException, keeping it as the cause.
 */
package ru.bravania.sdk.auth.domain.exception

class AuthUnexpectedException(e: Throwable) : AuthException(e)
