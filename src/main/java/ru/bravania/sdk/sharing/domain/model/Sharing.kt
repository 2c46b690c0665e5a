/*
 * Base for sharing requests, each carrying a SharingTime expiration. The private millisecond
 * constants below equal Expiration's values, for example one week is 604,800,000 ms.
 */
package ru.bravania.sdk.sharing.domain.model

sealed class Sharing {
    abstract val expiration: SharingTime
}

private const val ONE_HOUR_INTERVAL = 3_600_000L
private const val TWO_HOURS_INTERVAL = 7_200_000L
private const val FOUR_HOURS_INTERVAL = 14_400_000L
private const val EIGHT_HOURS_INTERVAL = 28_800_000L
private const val ONE_DAY_INTERVAL = 86_400_000L
private const val ONE_WEEK_INTERVAL = 604_800_000L
