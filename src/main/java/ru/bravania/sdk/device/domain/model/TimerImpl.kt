/*
 * Timer case counting seconds as an Int, and nothing here rejects negative values.
 */
package ru.bravania.sdk.device.domain.model

data class TimerImpl(val seconds: Int) : Timer()
