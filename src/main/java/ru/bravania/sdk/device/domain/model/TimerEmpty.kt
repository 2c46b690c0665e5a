/*
 * Singleton timer case with no data, kept apart from TimerPending and TimerInfinity.
 */
package ru.bravania.sdk.device.domain.model

data object TimerEmpty : Timer()
