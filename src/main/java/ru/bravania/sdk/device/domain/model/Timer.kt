/*
 * Sealed timer root whose cases are empty, seconds, infinity and pending.
 */
package ru.bravania.sdk.device.domain.model

sealed class Timer
