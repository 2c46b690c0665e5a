/*
 * User-id case holding a Long; equality and hashing compare that number.
 */
package ru.bravania.sdk.statistics.model

data class StatisticsUserIdImpl(val userId: Long): StatisticsUserId() {}
