/*
 * Holds the exact server description that marks a code 500 as missing a confirmed email.
 */
package ru.bravania.lib.slnet.exception

internal object ErrorMessage {

    const val NO_CONFIRMED_EMAIL = "user has no confirmed email"
}
