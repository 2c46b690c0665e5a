/*
 * Enumerates exactly two operation kinds in this confirmation model: AUTH and ADD_CONTACT.
 */
package ru.bravania.sdk.confirmation.domain.model

enum class Operation {
    AUTH,
    ADD_CONTACT,
}
