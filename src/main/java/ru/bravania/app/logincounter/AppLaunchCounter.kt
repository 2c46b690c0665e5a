/*
 * Contract for counting app launches, reading or resetting the count, and reporting detection.
 */
package ru.bravania.app.logincounter

interface AppLaunchCounter {
    val appLaunchDetected: Boolean

    fun appLaunch()

    fun getCount(): Int

    fun reset()
}
