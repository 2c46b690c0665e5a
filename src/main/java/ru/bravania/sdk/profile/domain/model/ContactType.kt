/*
 * Enumerates contact kinds by name, with exactly two values: phone and email.
 */
package ru.bravania.sdk.profile.domain.model

enum class ContactType {
    PHONE,
    EMAIL
}
