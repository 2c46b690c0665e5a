/*
 * Loaded contacts state whose list may mix email, phone and token contacts.
 */
package ru.bravania.sdk.profile.domain.model

data class ContactsStateLoaded(
    val contacts: List<Contact>,
) : ContactsState()
