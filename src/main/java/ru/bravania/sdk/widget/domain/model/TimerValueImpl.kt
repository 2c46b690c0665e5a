/*
 * Timer holding a whole number of seconds; nothing checks the range, so negative counts are
 * accepted.
 */
package ru.bravania.sdk.widget.domain.model

data class TimerValueImpl(val seconds: Int) : TimerValue()
