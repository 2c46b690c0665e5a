/*
 * Sealed root exception, so a `when` over its subtypes can be exhaustive.
 */
package ru.bravania.sdk.security.domain.exception

sealed class SecurityException : Exception()
