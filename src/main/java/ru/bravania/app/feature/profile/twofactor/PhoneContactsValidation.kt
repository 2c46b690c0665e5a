/*
 * Two-valued enum whose cases name whether phone contacts are present.
 */
package ru.bravania.app.feature.profile.twofactor

enum class PhoneContactsValidation {

    HAS_CONTACTS,
    NO_CONTACTS,

}
