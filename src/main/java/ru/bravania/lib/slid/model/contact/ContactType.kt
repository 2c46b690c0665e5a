/*
 * Lists contact channels; Gson matches these lowercase constant names against JSON strings.
 */
package ru.bravania.lib.slid.model.contact

enum class ContactType {
    phone, email, push
}
