/*
 * Sealed root for contacts states, such as the loading and loaded ones.
 */
package ru.bravania.sdk.profile.domain.model

sealed class ContactsState
