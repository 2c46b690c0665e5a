/*
 * Handles text messages from the wearable. Two control messages start or stop background work, and
 * any other text is posted as a command to the selected device. A private SharedPreferences file
 * keeps a registered flag and the running command's text across calls and restarts. The flag makes
 * start and stop one-shot, and the running entry blocks repeats of the same command until it
 * finishes.
 */
package ru.bravania.app.wearengine.receiver

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import io.reactivex.Scheduler
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.BaseIntent
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.lib.wearengine.WearEngineReceiver
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.engine.CmdStateTypeEmpty
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected

class WearEngineReceiverImpl(
    private val context: Context,
    private val cmdInteractor: CmdInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val scheduler: Scheduler
) : WearEngineReceiver {

    private val disposables = Disposables()

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    override fun onDataReceive(data: String) {
        SLog.v(TAG, "[onDataReceive] data: %s", data)
        when (data) {
            DATA_RECEIVER_REGISTERED -> enqueueNewWork()
            DATA_RECEIVER_UNREGISTERED -> cancelCurrentWork()
            else -> postWatchCommand(data)
        }
    }

    private fun enqueueNewWork() {
        if (!receiverRegisteredValue) {
            // Resolves the class by name at run time. If it is absent, Class.forName throws before
            // the flag is written.
            val className = Class.forName(BACKGROUND_TASK_CLASS)
            val intent = BaseIntent(context, className)
            intent.action = BACKGROUND_TASK_CLASS

            prefs.edit {
                putBoolean(RECEIVER_REGISTERED_KEY, true)
            }
            context.sendBroadcast(intent)
        } else {
            SLog.w(TAG, "[enqueueNewWork] work already started")
        }
    }

    private fun cancelCurrentWork() {
        // A disposed subscription never runs its callbacks, so the running entry is cleared here
        // instead.
        disposables.release()
        prefs.edit {
            putString(COMMAND_RUNNING_KEY, EMPTY)
        }
        if (receiverRegisteredValue) {
            prefs.edit {
                putBoolean(RECEIVER_REGISTERED_KEY, false)
            }
        } else {
            SLog.w(TAG, "[cancelCurrentWork] work already stopped")
        }
    }

    private val receiverRegisteredValue: Boolean
        get() = prefs.getBoolean(RECEIVER_REGISTERED_KEY, RECEIVER_REGISTERED_DEFAULT_VALUE)

    private fun postWatchCommand(data: String) {

        // skip the command if the same one is still running
        val runningData = prefs.getString(COMMAND_RUNNING_KEY, EMPTY)

        // Only an identical non-empty text is skipped. A different command overwrites the entry,
        // so only the latest one is tracked.
        if (
            runningData != EMPTY
            && runningData == data
        ) {
            SLog.w(TAG, "[postWatchCommand] command[%s] already running", data)
            return
        } else {
            prefs.edit {
                putString(COMMAND_RUNNING_KEY, data)
            }
        }

        // Takes the first selected device, posts the command to its id, and handles the outcome on
        // the injected scheduler. If the state stream completes with no selection, firstOrError
        // fails and the error branch clears the entry.
        disposables.add(
            ID_POST_COMMAND,
            deviceInteractor
                .state
                .filter { it is StateSelected }
                .map { it as StateSelected }
                .map { it.device.id }
                .firstOrError()
                .flatMapCompletable { cmdInteractor.postCommand(it, CmdStateTypeEmpty, data) }
                .observeOn(scheduler)
                .subscribe(
                    {
                        SLog.v(TAG, "[postWatchCommand] completed")
                        prefs.edit {
                            putString(COMMAND_RUNNING_KEY, EMPTY)
                        }
                    },
                    {
                        SLog.e(TAG, "[postWatchCommand] failed: %s", it)
                        prefs.edit {
                            putString(COMMAND_RUNNING_KEY, EMPTY)
                        }
                    }
                )
        )
    }
}
