/*
 * File-private constants: a log tag, four distinct integer ids named by operation, and an
 * empty-string value.
 */
package ru.bravania.app.feature.profile.password

private const val TAG = "ChangePasswordViewModel"

private const val ID_CHANGE_PASSWORD = 1
private const val ID_LOGOUT          = 2
private const val ID_GET_CONTACTS    = 3
private const val ID_VALIDATE_PASSWORD    = 4

private const val EMPTY = ""
