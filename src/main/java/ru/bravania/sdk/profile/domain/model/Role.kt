/*
 * Values that a profile's roles list may hold: user, installer and dealer.
 */
package ru.bravania.sdk.profile.domain.model

enum class Role {
    USER,
    INSTALLER,
    DEALER
}
