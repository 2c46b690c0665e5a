/*
 * Sealed root for a user IP, so a `when` can tell the absent case apart from the case that carries
 * an address.
 */
package ru.bravania.sdk.auth.domain.model

sealed class UserIp
