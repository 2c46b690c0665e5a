/*
 * Sealed root of the device-id cases, so a when expression over its subclasses can be exhaustive.
 */
package ru.bravania.sdk.statistics.model

sealed class StatisticsDeviceId
