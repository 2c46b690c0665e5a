/*
 * Known user roles; parseUser matches their values ignoring case and returns UNKNOWN for any
 * unrecognised non-blank name.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml.utils

import ru.bravania.sdk.xmlsettings.data.model.xml.ui.User

enum class UserImpl(override val value: String) : User {
    ANY("user"),
    AUTHENTICATED("authenticated"),
    UNCERTIFIED("uncertified"),
    INSTALL("install"),
    DEALER("dealer"),
    DEBUG("debug"),
    INSURANCE("insurance"),
    BELKACAR("belkacar"),
    ARKAN("arkan"),
    UNKNOWN(""),
}
