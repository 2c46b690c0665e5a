/*
 * Implements BackgroundTasksManager with methods that only write a verbose log line, so callers
 * can enqueue or cancel without scheduling any work.
 */
package ru.bravania.app.backgroundtasks

import ru.bravania.lib.log.SLog

public class BackgroundTasksManagerDummy : BackgroundTasksManager {

    override fun enqueueWork() {
        SLog.v(TAG, "[enqueueWork] no args")
    }

    override fun enqueuePeriodicWork() {
        SLog.v(TAG, "[enqueuePeriodicWork] no args")
    }

    override fun cancelWork() {
        SLog.v(TAG, "[cancelWork] no args")
    }
}

private const val TAG: String = "BackgroundTasksManagerDummy"
