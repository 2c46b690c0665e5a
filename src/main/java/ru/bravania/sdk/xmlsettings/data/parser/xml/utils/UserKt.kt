/*
 * Converts role names into UserImpl values, splitting comma-separated input without trimming
 * tokens.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml.utils

import ru.bravania.sdk.xmlsettings.data.model.xml.ui.User

private const val DELIMITER = ','

/**
 * Keeps only user and installer, renaming installer to install to match INSTALL's value;
 * ["installer","dealer"] gives ["install"].
 */
fun List<String>.mapToUsers() = mapNotNull {
    when (it) {
        "user" -> {
            "user"
        }
        "installer" -> {
            "install"
        }
        else -> {
            null
        }
    }
}

/**
 * "DEALER,foo" gives [DEALER, UNKNOWN].
 */
fun String.parseUsers(): List<User> = split(DELIMITER).mapNotNull { it.parseUser() }

// Unrecognised non-blank names map to UNKNOWN, blank ones are dropped
fun String.parseUser(): UserImpl? = UserImpl.values().firstOrNull { it.value.equals(this, true) }
    ?: UserImpl.UNKNOWN.takeIf { isNotBlank() }

private const val EMPTY = ""
