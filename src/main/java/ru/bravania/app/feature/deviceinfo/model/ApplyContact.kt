/*
 * Sealed choice between no contact and a contact number tied to a slot.
 */
package ru.bravania.app.feature.deviceinfo.model

sealed class ApplyContact {

    object ContactEmpty : ApplyContact()

    data class ContactImpl(
        val slot: Int,
        val number: String,
    ) : ApplyContact()
}
