/*
 * Holds a known user id as a Long, compared by value as a data class.
 */
package ru.bravania.lib.statistics.model

data class StatUserIdDefined(val userId: Long): StatUserId()
