/*
 * Reacts to two broadcast actions by asking the app component's provider for a
 * BackgroundTasksManager and queuing its one-time work. The provider's Single is observed on the
 * UI scheduler, and its subscription is stored under a fixed id in disposables, which are released
 * once the Single finishes either way. Any other action is only logged as a warning, and a null
 * intent is ignored.
 */
package ru.bravania.app.backgroundtasks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ru.bravania.app.appComponent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.Disposables

/**
 * Receiver for create background tasks
 */
public class BackgroundTasksReceiver : BroadcastReceiver() {

    private val disposables = Disposables()

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            SLog.v(TAG, "[onReceive] action = %s", intent.action)
            when (intent.action) {
                ACTION,
                ACTION_ON_PUSH_RECEIVED -> {
                    enqueueBackgroundWorkIfPossible(context)
                }
                else -> SLog.w(TAG, "[onReceive] unsupported action: %s", intent.action)
            }
        }
    }

    private fun enqueueBackgroundWorkIfPossible(context: Context) {
        disposables.add(
            ID_GET_BACKGROUND_TASK_AVAILABLE,
            context.appComponent
                .backgroundTasksManagerProvider
                .getBackgroundTasksManager()
                .observeOn(context.appComponent.uiScheduler)
                .doFinally {
                    // doFinally runs after both success and error, so the subscription is not kept
                    // once the Single ends.
                    disposables.release()
                }
                .subscribe(
                    { manager ->
                        manager.enqueueWork()
                        SLog.v(TAG, "[enqueueBackgroundWorkIfPossible] completed")
                    },
                    { e ->
                        SLog.e(TAG, "[enqueueBackgroundWorkIfPossible] failed: %s", e)
                    }
                )
        )
    }

    public companion object {
        public const val ACTION: String = "ru.bravania.app.backgroundtasks.BackgroundTasksReceiver"

        /**
         * Handled the same way as ACTION, so a push broadcast also queues the one-time work.
         */
        public const val ACTION_ON_PUSH_RECEIVED: String =
            "ru.bravania.app.feature.widget.ACTION_ON_PUSH_RECEIVED"
    }
}

private const val TAG: String = "BackgroundTasksReceiver"

private const val ID_GET_BACKGROUND_TASK_AVAILABLE: Int = 1
