/*
 * Sealed base for user data, so `when` checks over its subclasses can be exhaustive.
 */
package ru.bravania.sdk.confirmation.domain.model

sealed class UserData
