/*
 * Sealed root for smart comfort option sets; shown subtypes are the empty object and a list
 * wrapper.
 */
package ru.bravania.sdk.device.domain.model

sealed class SmartComfortOptions
