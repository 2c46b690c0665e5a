/*
 * Sealed base for the expiration carried by a Sharing request.
 */
package ru.bravania.sdk.sharing.domain.model

sealed class SharingTime
