/*
 * Shared day length in milliseconds, 86,400,000, made a Long by the L suffix.
 */
package ru.bravania.sdk.scoring.domain.model

internal const val MILLIS_IN_1_DAY = 24 * 60 * 60 * 1000L
