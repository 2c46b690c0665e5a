/*
 * Sealed root for time-to-full values, with an empty case and an integer case.
 */
package ru.bravania.sdk.device.domain.model

sealed class TimeToFull
