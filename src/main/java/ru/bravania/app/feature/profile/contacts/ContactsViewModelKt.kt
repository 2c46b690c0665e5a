/*
 * Constants for the contacts view model: a format that prefixes a phone number with "+", numeric
 * ids for its five operations, a log tag and an empty string.
 */
package ru.bravania.app.feature.profile.contacts

private const val PHONE_PATTERN = "+%s"

private const val ID_OBSERVE_CONTACTS = 1

private const val ID_DELETE_CONTACT = 2

private const val ID_VERIFY_CONTACT = 3

private const val ID_CONFIRM_CONTACT = 4

private const val ID_GET_SIM_PUSH_ENABLED = 5

private const val TAG = "ContactsViewModel"

private const val EMPTY = ""
