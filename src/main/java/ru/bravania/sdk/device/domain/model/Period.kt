/*
 * Sealed base for a period, with empty, hour-based and minute-based forms shown.
 */
package ru.bravania.sdk.device.domain.model

sealed class Period
