/*
 * Keeps a foreground WorkManager job alive while the selected device's engine autostart timer
 * runs, showing the time left in a notification that is replaced on each state update. createWork
 * posts a placeholder notification built by getForegroundInfo, then subscribes to the device state
 * stream through listenState, and applyState routes each state. While the timer is active, show
 * and showEngineTimerNotification rebuild the notification under the same id, with stop and
 * optional prolong actions. The job succeeds once no device is present or the timer stops. The
 * notification is then cancelled and the worker stopped.
 */
package ru.bravania.app.cmd

import android.app.PendingIntent
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.rxkotlin.subscribeBy

import ru.bravania.app.R
import ru.bravania.app.getAppComponent
import ru.bravania.app.util.updateCurrentPendingIntentFlag
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.BaseIntent
import ru.bravania.lib.std.lifecycle.android.LifecycleApplication
import ru.bravania.lib.std.lifecycle.android.LocalizedLifecycleWorker
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.DeviceStateEmpty
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.DeviceStateTracker
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined

/**
 * Used for every log line here and passed to the base worker as its name.
 */
private const val TAG = "EngineTimerNotificationWorker"

/**
 * Base value only. The posted id also adds the instance hash code, so two workers do not overwrite
 * each other's notification.
 */
private const val ENGINE_NOTIFICATION_ID = 2004

/**
 * The two actions target the same activity with the same intent action. PendingIntent matching
 * ignores extras, so without separate request codes the update flag would merge them into one
 * intent.
 */
const val PENDING_REQUEST_STOP_ENGINE_TIMER_CONFIRMATION_DIALOG = 1010
const val PENDING_REQUEST_PROLONG_ENGINE_TIMER_CONFIRMATION_DIALOG = 1011

class EngineTimerNotificationWorker(
      lifecycleApplication: LifecycleApplication,
      context: Context,
      params: WorkerParameters
) : LocalizedLifecycleWorker(TAG, lifecycleApplication, context, params) {

    /**
     * Created on first use, then reused by notify and by the cancel in doFinally.
     */
    private val notificationManager by lazy { NotificationManagerCompat.from(context) }

    /**
     * Resolved from the app component on every access rather than cached.
     */
    private val deviceInteractor: DeviceInteractor
        get() = applicationContext.getAppComponent().deviceInteractor

    /**
     * The channel is created before the notification is built, so the notification has a channel
     * to post to. From Android Q the foreground info also declares the data-sync and
     * connected-device service types. Older versions get only the id and the notification.
     */
    override fun getForegroundInfo(): Single<ForegroundInfo> {
        applicationContext.createNotificationChannel()

        val title = applicationContext.getString(R.string.app_name)
        val text = applicationContext.getString(R.string.channel_timer)
        val notification = applicationContext.buildProlongNotification(
              title,
              text,
              R.mipmap.engine_icon_nota
        )
        return Single.just(
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                  ForegroundInfo(
                        notificationId(),
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC or
                              ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
                  )
              } else {
                  ForegroundInfo(notificationId(), notification)
              }
        )
    }

    /**
     * The emitter owns the state subscription through setDisposable, so disposing the result also
     * stops listening. Both doFinally steps run on success, error or disposal.
     */
    override fun createWork(): Single<Result> = Single
            .create<Result> { emitter ->
                SLog.v(TAG, "[createWork]")

                applicationContext.createNotificationChannel()
                // Blocks until the foreground info future completes, then posts its placeholder
                // notification before any state arrives.
                val foreground = getForegroundInfoAsync().get()
                notificationManager.notify(foreground.notificationId, foreground.notification)

                SLog.v(TAG, "[createWork] notificationManager notified")

                // Only errors are forwarded. Each state is handled in doOnNext. If the stream
                // completes without a terminal state, the Single stays pending.
                emitter.setDisposable(listenState(emitter).subscribeBy(onError = { emitter.onError(it) }))
            }
            .doFinally { notificationManager.cancel(notificationId()) }
            .doFinally { stopWorker() }

    /**
     * Returns a cold Flowable: nothing is logged or applied until createWork subscribes.
     */
    private fun listenState(emitter: SingleEmitter<Result>): Flowable<State> = deviceInteractor
        .state
        .doOnNext { SLog.v(TAG, "[listenState] state: %s", it) }
        .doOnNext { applyState(emitter, it) }

    /**
     * Ignores idle, undefined, empty-device and tracker states and keeps waiting. Only StateEmpty
     * or an inactive timer ends the work. RxJava ignores any onSuccess after the first, so
     * repeated terminal states do nothing.
     */
    private fun applyState(emitter: SingleEmitter<Result>, state: State) {
        when (state) {
            is StateIdle,
            is StateUndefined -> Unit
            is StateEmpty -> emitter.onSuccess(Result.success())
            is StateSelected -> when (val deviceState = state.device.state) {
                is DeviceStateEmpty,
                is DeviceStateTracker -> Unit
                is DeviceStateImpl -> {
                    SLog.d(TAG, "[applyState] autostartTimer: %s", deviceState.autostartTimer)
                    // Each new state with an active timer redraws the notification, which is how
                    // the countdown text refreshes.
                    if (deviceState.autostartTimer.isActive()) {
                        show(applicationContext, state.device)
                    } else {
                        emitter.onSuccess(Result.success())
                    }
                }
            }
        }
    }

    /**
     * Checks the device state type again because it receives the whole Device. If the timer
     * reports no time, no notification is posted.
     */
    private fun show(context: Context, device: Device) {
        (device.state as? DeviceStateImpl)?.let {
            SLog.d(TAG, "[show] engine timer activated: %s", it.autostartTimer.isActive())
            val prolong = device.supportedFeatures.prolongRStart
            it.autostartTimer.getTimeOrNull()?.run run@{
                // The time is converted with toInt and shown with the prolong flag taken from the
                // device's supported features.
                showEngineTimerNotification(context, toInt(), prolong)
            }
        }
    }

    /**
     * Prolong is added only if the device supports it and always comes before stop. Stop is always
     * present.
     */
    private fun showEngineTimerNotification(context: Context, time: Int, prolong: Boolean) {
        val title = context.getString(R.string.prolong_engine_timer_notification_title)
        val text = context.getString(R.string.time_left_notification_text, context.formatTimer(time))
        val actions = mutableListOf<NotificationCompat.Action>()
        if (prolong) {
            actions += NotificationCompat.Action(null, context.getString(R.string.notification_action_prolong), prolongEngineTimerPendingIntent(context))
        }
        actions += NotificationCompat.Action(null, context.getString(R.string.notification_action_stop), stopEngineTimerPendingIntent(context))
        val notification = context.buildProlongNotification(
              title,
              text,
              R.mipmap.engine_icon_nota,
              actions
        )
        // Used only for its id, so the new notification replaces the placeholder. The notification
        // inside it is discarded.
        val foreground = getForegroundInfoAsync().get()
        notificationManager.notify(foreground.notificationId, notification)
    }

    /**
     * Opens the confirmation activity, loaded by class name, asking it to run the ign_start
     * command under request code 1011.
     */
    private fun prolongEngineTimerPendingIntent(context: Context): PendingIntent =
          PendingIntent.getActivity(
                context.applicationContext,
                PENDING_REQUEST_PROLONG_ENGINE_TIMER_CONFIRMATION_DIALOG,
                BaseIntent(
                      context.applicationContext,
                      Class.forName("ru.bravania.app.feature.cmdconfirmation.CmdConfirmationActivity")
                ).apply {
                    action = "ru.bravania.app.feature.cmdconfirmation.SOURCE_NOTIFICATION"
                    // The activity reads these two extras to know which command to confirm and
                    // what label to show.
                    putExtra("commandKey", "ign_start")
                    putExtra("commandName", context.getString(R.string.cmd_description_prolong))
                },
                updateCurrentPendingIntentFlag()
          )

    /**
     * Same as the prolong intent, but it requests ign_stop under request code 1010.
     */
    private fun stopEngineTimerPendingIntent(context: Context): PendingIntent =
          PendingIntent.getActivity(
                context.applicationContext,
                PENDING_REQUEST_STOP_ENGINE_TIMER_CONFIRMATION_DIALOG,
                BaseIntent(
                      context.applicationContext,
                      Class.forName("ru.bravania.app.feature.cmdconfirmation.CmdConfirmationActivity")
                ).apply {
                    action = "ru.bravania.app.feature.cmdconfirmation.SOURCE_NOTIFICATION"
                    putExtra("commandKey", "ign_stop")
                    putExtra("commandName", context.getString(R.string.cmd_description_ign_stop))
                },
                updateCurrentPendingIntentFlag()
          )

    // Distinct per worker instance
    private fun notificationId() = ENGINE_NOTIFICATION_ID + this.hashCode()
}
