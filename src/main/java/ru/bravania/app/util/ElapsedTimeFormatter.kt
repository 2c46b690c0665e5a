package ru.bravania.app.util

/**
 * Turns a number of seconds left on a timer into what the timer shows.
 */
interface ElapsedTimeFormatter {

    /**
     * "MM:SS", or "H:MM:SS" from one hour on.
     */
    fun formatElapsedTime(seconds: Long): String

    /**
     * The minutes part (0-59) of seconds.
     */
    fun formatElapsedTimeMinutes(seconds: Int): Int

    /**
     * The whole hours in seconds.
     */
    fun formatElapsedTimeHours(seconds: Int): Int
}
