/*
 * Private string constants for the informing dialog: an argument key, parameter and screen names,
 * a tag, a space name and an empty string.
 */
@file:JvmName("InformingDialogFragmentKt")

package ru.bravania.app.informing

private const val KEY_DATA = "data"
private const val INFORMING_TYPE_PARAM = "inform_type"
private const val INFORMING_DIALOG_SCREEN = "inform_dialog"
private const val TAG = "InformingDialogFragment"
private const val MAIN_SPACE = "main"
private const val EMPTY = ""
