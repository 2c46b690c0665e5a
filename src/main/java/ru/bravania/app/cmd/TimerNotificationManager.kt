/*
 * Contract for a timer notification manager that is controlled only through start and stop.
 */
package ru.bravania.app.cmd

interface TimerNotificationManager {
    fun start()

    fun stop()
}
