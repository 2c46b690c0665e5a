/*
 * Sealed base for a user id that is either a known Long or undefined.
 */
package ru.bravania.lib.statistics.model

sealed class StatUserId
