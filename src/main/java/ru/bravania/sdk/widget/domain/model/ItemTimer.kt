/*
 * Pairs a TimerValue with a flag that says whether the timer is visible.
 */
package ru.bravania.sdk.widget.domain.model

data class ItemTimer(
    val visibility: Boolean,
    val timer: TimerValue
)
