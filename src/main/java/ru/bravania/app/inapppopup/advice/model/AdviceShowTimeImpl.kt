/*
 * Carries a recorded show time, and equality compares only the timestamp.
 */
package ru.bravania.app.inapppopup.advice.model

data class AdviceShowTimeImpl(val timestamp : Long) : AdviceShowTime()
