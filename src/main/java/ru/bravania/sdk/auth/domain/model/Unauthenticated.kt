/*
 * Signed-out state holding the Reason for it, compared by value as a data class.
 */
package ru.bravania.sdk.auth.domain.model

data class Unauthenticated(val reason: Reason) : Authentication()
