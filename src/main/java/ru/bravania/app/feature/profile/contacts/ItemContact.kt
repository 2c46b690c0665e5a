/*
 * Base type for contact list rows, with fallback id -1 and empty text.
 */
package ru.bravania.app.feature.profile.contacts

sealed class ItemContact {

    open val id: Long = -1L

    open val text: String = ""

    open val confirmed: Boolean = false

    open val isAuthContact: Boolean = false
}
