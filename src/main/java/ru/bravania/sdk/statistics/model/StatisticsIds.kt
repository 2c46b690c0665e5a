/*
 * Pairs a device id with a user id; data-class equality compares both parts.
 */
package ru.bravania.sdk.statistics.model

data class StatisticsIds(
    val deviceId: StatisticsDeviceId,
    val userId: StatisticsUserId
)
