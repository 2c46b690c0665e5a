/*
 * Sealed root for the reason a user is unauthenticated.
 */
package ru.bravania.sdk.auth.domain.model

sealed class Reason
