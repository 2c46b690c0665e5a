/*
 * Sealed root of lockout states: LockoutLast with data, or LockoutNone.
 */
package ru.bravania.sdk.security.domain.model

sealed class Lockout
