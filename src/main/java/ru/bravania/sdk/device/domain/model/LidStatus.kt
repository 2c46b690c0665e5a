/*
 * Sealed base for lid status values, letting a when cover every variant.
 */
package ru.bravania.sdk.device.domain.model

sealed class LidStatus
