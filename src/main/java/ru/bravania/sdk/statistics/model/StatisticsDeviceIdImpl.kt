/*
 * Device-id case holding a Long; equality and hashing compare that number.
 */
package ru.bravania.sdk.statistics.model

data class StatisticsDeviceIdImpl(val deviceId: Long): StatisticsDeviceId() {}
