/*
 * Cases the fragment handles when two-factor is tapped, by contact and device state.
 */
package ru.bravania.app.feature.profile.twofactor

enum class TwoFactorValidation {
    HAS_CONFIRMED_CONTACTS,
    NO_CONFIRMED_CONTACTS,
    NO_CONTACTS,
    NO_DEVICES
}
