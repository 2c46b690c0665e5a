/*
 * Holds a phone, contact id and ttl as one value-compared record.
 */
package ru.bravania.app.feature.auth.login

data class ConfirmData(val phone: String, val contactId: Long, val ttl: Int)
