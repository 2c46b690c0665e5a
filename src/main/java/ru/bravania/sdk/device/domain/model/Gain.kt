/*
 * Sealed gain value, with an empty marker and an integer reading as subtypes.
 */
package ru.bravania.sdk.device.domain.model

sealed class Gain
