/*
 * Sealed root of authentication state, extended by Authenticated and Unauthenticated so a `when`
 * can branch on them.
 */
package ru.bravania.sdk.auth.domain.model

sealed class Authentication
