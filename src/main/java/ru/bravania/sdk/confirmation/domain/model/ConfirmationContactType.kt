/*
 * Contact kinds a confirmation can target; UNKNOWN covers unrecognised type strings.
 */
package ru.bravania.sdk.confirmation.domain.model

enum class ConfirmationContactType {
    PHONE,
    EMAIL,
    UNKNOWN
}
