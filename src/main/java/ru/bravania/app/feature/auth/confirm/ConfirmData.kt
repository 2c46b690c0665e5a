/*
 * Bundles the phone, contact id and ttl that the confirm screen is built from.
 */
package ru.bravania.app.feature.auth.confirm

data class ConfirmData(
    val phone: String,
    val contactId: Long,
    val ttl: Int
)
