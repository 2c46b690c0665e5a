/*
 * Private constants: a log tag, a settings id and a zero default minimum.
 */
package ru.bravania.app.feature.xmlsettings.timepicker

private const val TAG: String = "TimePickerViewModel"

private const val ID_SETTINGS = 1
private const val DEFAULT_MIN_VALUE = 0
