/*
 * Sealed root for battery readings, so a when over it can be exhaustive.
 */
package ru.bravania.sdk.device.domain.model

sealed class BatteryValue
