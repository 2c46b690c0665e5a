/*
 * Runs as background work that keeps a notification showing the remaining time of the device's
 * timer. createWork posts the notification built in getForegroundInfo, then subscribes to the
 * device state stream. applyState either ignores a state, refreshes the notification with Prolong
 * and Stop actions, or completes the Single with success. Success, failure or disposal ends the
 * state subscription, and then both doFinally steps remove the notification and call stopWorker.
 */
package ru.bravania.app.cmd

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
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

private const val TAG = "WebastoTimerNotificationWorker"
private const val WEBASTO_NOTIFICATION_ID: Int = 2003
/**
 * The two confirmation PendingIntents need separate request codes because they use the same
 * activity and action and differ only in extras. Android does not compare extras when matching
 * PendingIntents, so a shared code would let one replace the other.
 */
const val PENDING_REQUEST_STOP_WEBASTO_TIMER_CONFIRMATION_DIALOG: Int = 1012
const val PENDING_REQUEST_PROLONG_WEBASTO_TIMER_CONFIRMATION_DIALOG: Int = 1013

class WebastoTimerNotificationWorker(
    lifecycleApplication: LifecycleApplication,
    context: Context,
    params: WorkerParameters
) : LocalizedLifecycleWorker(TAG, lifecycleApplication, context, params) {

    private val notificationManager by lazy { NotificationManagerCompat.from(context) }
    /**
     * This is a getter, so the interactor is fetched from the app component on every access rather
     * than cached.
     */
    private val deviceInteractor: DeviceInteractor get() = applicationContext.getAppComponent().deviceInteractor

    /**
     * Builds the initial notification before any timer state is known, with the app name as title
     * and the channel label as text.
     */
    override fun getForegroundInfo(): Single<ForegroundInfo> {
        applicationContext.createNotificationChannel()
        val appName: String = applicationContext.getString(R.string.app_name)
        val channelTimer: String = applicationContext.getString(R.string.channel_timer)
        val notification: Notification = applicationContext.buildProlongNotification(
            appName,
            channelTimer,
            R.mipmap.webasto_icon_nota
        )
        // From Android Q the foreground info declares the data-sync and connected-device service
        // types; older versions take no type argument.
        return Single.just(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ForegroundInfo(
                    notificationId(),
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC or ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
                )
            } else {
                ForegroundInfo(notificationId(), notification)
            }
        )
    }

    override fun createWork(): Single<Result> =
        Single
            .create<Result> { emitter ->
                SLog.v(TAG, "[createWork]")

                applicationContext.createNotificationChannel()
                // Blocks until the foreground info is ready, then posts its notification under the
                // same id that later updates and the final cancel use.
                val info: ForegroundInfo = foregroundInfoAsync.get()
                notificationManager.notify(info.notificationId, info.notification)

                SLog.v(TAG, "[createWork] notificationManager notified")
                // Binding the subscription to the emitter means that once the Single succeeds or
                // is disposed, the state stream is unsubscribed; stream errors fail the Single.
                emitter.setDisposable(listenState(emitter).subscribeBy(onError = { emitter.onError(it) }))
            }
            .doFinally { notificationManager.cancel(notificationId()) }
            .doFinally { stopWorker() }

    /**
     * States are handled inside doOnNext, so the subscriber in createWork only needs an error
     * handler.
     */
    private fun listenState(emitter: SingleEmitter<Result>): Flowable<State> =
        deviceInteractor.state
            .doOnNext { SLog.v(TAG, "[listenState] state: %s", it) }
            .doOnNext { applyState(emitter, state = it) }

    /**
     * Idle and undefined states, and selected devices whose state is empty or a tracker, change
     * nothing. StateEmpty or an inactive timer ends the work with success, and later onSuccess
     * calls on a finished emitter have no effect.
     */
    private fun applyState(emitter: SingleEmitter<Result>, state: State) {
        when (state) {
            is StateIdle, is StateUndefined -> {
                /* do nothing */
            }
            is StateEmpty -> emitter.onSuccess(Result.success()) // Stop worker
            is StateSelected -> when (val deviceState = state.device.state) {
                is DeviceStateEmpty, is DeviceStateTracker -> Unit
                is DeviceStateImpl -> {
                    SLog.d(TAG, "[applyState] webastoTimer: %s", deviceState.webastoTimer)
                    if (deviceState.webastoTimer.isActive()) {
                        // Each state with an active timer reposts the notification with the
                        // current remaining time.
                        show(applicationContext, state.device)
                    } else {
                        emitter.onSuccess(Result.success()) // Stop worker
                    }
                }
            }
        }
    }

    /**
     * When getTimeOrNull returns null, the notification keeps its previous content.
     */
    private fun show(context: Context, device: Device) {
        (device.state as? DeviceStateImpl)
            ?.run {
                SLog.d(TAG, "[show] webasto timer activated: %s", webastoTimer.isActive())
                // The Prolong action is added only when the device reports support for it; Stop is
                // always offered.
                val prolongWebasto: Boolean = device.supportedFeatures.prolongWebasto
                webastoTimer.getTimeOrNull()
                    ?.let { showWebastoTimerNotification(context, it, prolongWebasto) }
            }
    }

    private fun showWebastoTimerNotification(context: Context, time: Int, prolong: Boolean) {
        val contentTitle: String = context.getString(R.string.prolong_webasto_timer_notification_title)
        val contentText: String = context.getString(R.string.time_left_notification_text, context.formatTimer(time))
        val icon: Int = R.mipmap.webasto_icon_nota

        val actions: List<NotificationCompat.Action> = mutableListOf<NotificationCompat.Action>().apply {
            if (prolong) {
                add(
                    NotificationCompat.Action(
                        null,
                        context.getString(R.string.notification_action_prolong),
                        prolongWebastoTimerPendingIntent(context)
                    )
                )
            }
            add(
                NotificationCompat.Action(
                    null,
                    context.getString(R.string.notification_action_stop),
                    stopWebastoTimerPendingIntent(context)
                )
            )
        }

        val notification = context.buildProlongNotification(
            contentTitle,
            contentText,
            icon,
            actions
        )

        // Posting under the foreground info's id replaces the existing notification instead of
        // adding a second one.
        val info: ForegroundInfo = foregroundInfoAsync.get()
        notificationManager.notify(info.notificationId, notification)
    }

    /**
     * Opens the confirmation activity, looked up by class name, with a command key and its
     * readable description. The stop variant differs only in these extras and in its request code.
     */
    private fun prolongWebastoTimerPendingIntent(context: Context): PendingIntent {
        val intent: Intent = BaseIntent(
            context.applicationContext,
            Class.forName("ru.bravania.app.feature.cmdconfirmation.CmdConfirmationActivity")
        ).apply {
            action = "ru.bravania.app.feature.cmdconfirmation.SOURCE_NOTIFICATION"
            putExtra("commandKey", "webasto_on")
            putExtra("commandName", context.getString(R.string.cmd_description_prolong_webasto))
        }
        return PendingIntent.getActivity(
            context.applicationContext,
            PENDING_REQUEST_PROLONG_WEBASTO_TIMER_CONFIRMATION_DIALOG,
            intent,
            updateCurrentPendingIntentFlag()
        )
    }

    private fun stopWebastoTimerPendingIntent(context: Context): PendingIntent {
        val intent: Intent = BaseIntent(
            context.applicationContext,
            Class.forName("ru.bravania.app.feature.cmdconfirmation.CmdConfirmationActivity")
        ).apply {
            action = "ru.bravania.app.feature.cmdconfirmation.SOURCE_NOTIFICATION"
            putExtra("commandKey", "webasto_off")
            putExtra("commandName", context.getString(R.string.cmd_description_webasto_stop))
        }
        return PendingIntent.getActivity(
            context.applicationContext,
            PENDING_REQUEST_STOP_WEBASTO_TIMER_CONFIRMATION_DIALOG,
            intent,
            updateCurrentPendingIntentFlag()
        )
    }

    /**
     * Adds this instance's hashCode to the base id, so different worker instances usually get
     * different notification ids. For example, a hashCode of 5 gives 2008, and the Int sum wraps
     * around on overflow.
     */
    private fun notificationId() = WEBASTO_NOTIFICATION_ID + hashCode()
}
