/*
 * Declares file-private constants: a subscription id, a -1 marker, an empty string and a log tag.
 */
package ru.bravania.app.feature.profile.contacts

//region CONST
private const val ID_GET_EMAIL_INSTRUCTION = 1

private const val NULL = -1L

private const val EMPTY = ""

private const val TAG = "AddEmailViewModel"
//endregion
