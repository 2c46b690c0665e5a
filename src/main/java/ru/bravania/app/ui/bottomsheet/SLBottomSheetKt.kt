/*
 * File-private string constants: a log tag and two key names.
 */
package ru.bravania.app.ui.bottomsheet

private const val TAG = "SLBottomSheet"

private const val KEY_SUPER_STATE = "superState"
private const val KEY_STATE = "state"
