package ru.bravania.app.feature.xmlsettings.smartslider

import kotlin.text.Regex

private const val TAG: String = "SmartSliderViewModel"

private const val DEBOUNCE_PERIOD_MILLIS: Long = 500

private const val ID_SETTINGS = 1
private const val ID_OBSERVE_USER_INPUTS = 2
private const val ID_OBSERVE_ACCEPTED = 3

/** Regular expression that check if [String] is digital */
internal val DIGIT_REGEXP = Regex("^([-+] ?)?[0-9]+([.,][0-9]+)?$")
