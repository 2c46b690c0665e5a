/*
 * Result of assigning a contact: either empty, or a slot with its number.
 */
package ru.bravania.app.feature.device.model

sealed class ApplyContact {
    object ContactEmpty : ApplyContact()
    data class ContactImpl(val slot: Int, val number: String) : ApplyContact()
}
