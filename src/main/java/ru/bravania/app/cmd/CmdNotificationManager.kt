/*
 * Contract with a single call, start, implemented by CmdNotificationManagerImpl.
 */
package ru.bravania.app.cmd

interface CmdNotificationManager {
    fun start()
}
