package ru.bravania.app.feature.wizard.steps.here.input

import java.util.regex.Pattern

private const val TAG = "HereInputViewModel"
/**
 * A plus, then 8 to 15 characters that are each a space or digit: "+7 912 345 67 89" has 15 and
 * matches.
 */
internal val PHONE_PATTERN = Pattern.compile("^[+][[ ][0-9]]{8,15}$")
private const val ID_OBSERVE_NODE = 1
private const val ID_GET_DEVICES = 2
private const val EMPTY = ""
