/*
 * Sealed base for last-event values, so a when over them can be exhaustive.
 */
package ru.bravania.sdk.device.domain.model

sealed class LastEvent
