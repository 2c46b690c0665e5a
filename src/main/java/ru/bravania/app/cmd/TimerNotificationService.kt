/*
 * Keeps a foreground notification up while the selected device has an autostart or webasto timer
 * running, and stops itself once neither timer has seconds left. onCreate posts a placeholder
 * notification first and then subscribes to the device state stream on the UI scheduler. Each
 * StateSelected carrying a DeviceStateImpl either rebuilds the notification with formatted timer
 * lines and action buttons, or tears the service down. Action buttons send broadcasts to a
 * receiver class loaded by name, carrying a command key and a display name. The subscription is
 * kept in disposables and released in onDestroy.
 */
package ru.bravania.app.cmd

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import io.reactivex.Scheduler

import java.util.concurrent.TimeUnit

import ru.bravania.app.R
import ru.bravania.app.getAppComponent
import ru.bravania.app.navigation.FeatureLauncher
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.LifecycleService
import ru.bravania.lib.std.reactive.Disposables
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
import ru.bravania.sdk.device.domain.model.TimerImpl

/**
 * Serves both as the class name passed to Class.forName and as the broadcast action, so renaming
 * or moving that receiver makes building either action button throw ClassNotFoundException.
 */
const val ACTION_CMD_BROADCAST_CLASS = "ru.bravania.app.feature.cmdconfirmation.CmdConfirmationBroadcastReceiver"

/**
 * The two request codes must differ: PendingIntent matching ignores extras, so with one shared
 * code and FLAG_UPDATE_CURRENT the stop and prolong buttons would resolve to one intent carrying
 * whichever extras were written last.
 */
const val PENDING_REQUEST_STOP_CONFIRMATION_DIALOG = 1010

const val PENDING_REQUEST_PROLONG_CONFIRMATION_DIALOG = 1011

/**
 * A timer counts only when it is a TimerImpl with seconds above zero; any other type or null is
 * read as 0. For example, autostart 0 and webasto 120 gives true, and both 0 gives false.
 */
fun DeviceStateImpl.anyTimerActivated(): Boolean {
    val seconds = autostartTimer
    return when {
        (seconds as? TimerImpl)?.seconds ?: 0 > 0 -> true
        else -> (webastoTimer as? TimerImpl)?.seconds ?: 0 > 0
    }
}

private const val TIMER_NOTIFICATION_ID = 2002

private const val TIMER_NOTIFICATION_CHANNEL_ID = "id_timer_notification"

/**
 * Key under which the state subscription is registered in disposables.
 */
private const val ID_DEVICE_STATE = 1

private const val EXTRA_COMMAND_KEY = "commandKey"

private const val EXTRA_COMMAND_NAME = "commandName"

/**
 * 60 × 1000 = 60,000 ms, the upper bound of the "less than one minute" case in formatAutostart.
 */
private const val MILLISECONDS_IN_MINUTE = 60 * 1000L

private const val NOTIFICATION_LED_COLOR: Int = 0x73dafa

private const val NOTIFICATION_LED_COLOR_PERIOD_ON = 500

private const val NOTIFICATION_LED_COLOR_PERIOD_OFF = 2500

private const val TAG = "TimerNotificationService"

class TimerNotificationService : LifecycleService() {

    companion object {
        /**
         * startForegroundService obliges the service to call startForeground soon after starting,
         * which onCreate does before it subscribes to state.
         */
        fun start(context: Context) {
            SLog.v(TAG, "/start/ no args")
            ContextCompat.startForegroundService(
                context,
                Intent(context, TimerNotificationService::class.java))
        }
    }

    private val disposables = Disposables()

    private val deviceInteractor: DeviceInteractor
        get() = getAppComponent(this).deviceInteractor

    private val uiScheduler: Scheduler
        get() = getAppComponent(this).uiScheduler

    /**
     * The channel must exist before a notification is posted on API 26+, and startForeground runs
     * before listenState so the foreground requirement is met even if the first state arrives
     * late.
     */
    override fun onCreate() {
        super.onCreate()
        createNotificationChannel(this)
        val notification = buildNotificationInProgress(this)
        startForeground(TIMER_NOTIFICATION_ID, notification)
        SLog.d(TAG, "[onCreate] notification: %s", notification)
        listenState()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        SLog.d(TAG, "[onStartCommand] intent: %s, flags: %s, startId: %s", intent, flags, startId)
        // Once killed, the service is not recreated by the system; only a new start() call brings
        // it back.
        return START_NOT_STICKY
    }

    /**
     * observeOn moves applyState, and with it every startForeground and stopSelf call it triggers,
     * onto the UI scheduler.
     */
    private fun listenState() {
        disposables.add(ID_DEVICE_STATE, deviceInteractor
            .state
            .observeOn(uiScheduler)
            .doOnNext { SLog.d(TAG, "[listenState] state: %s", it) }
            .subscribe { applyState(it) }
        )
    }

    /**
     * Non-selected states and non-Impl device states leave the current notification untouched, so
     * after StateIdle the placeholder or the last timer text stays. Only a DeviceStateImpl chooses
     * between refreshing and stopping.
     */
    private fun applyState(state: State) = when (state) {
        is StateEmpty, is StateUndefined, is StateIdle -> Unit
        is StateSelected -> when (val deviceState = state.device.state) {
            is DeviceStateEmpty, is DeviceStateTracker -> Unit
            is DeviceStateImpl -> {
                SLog.d(TAG, "[deviceState] autostartTimer: %s webastoTimer: %s", deviceState.autostartTimer, deviceState.webastoTimer)
                when {
                    deviceState.anyTimerActivated() -> show(this, state.device)
                    else -> destroySelf()
                }
            }
        }
    }

    /**
     * stopForeground(true) removes the notification before stopSelf ends the service, and
     * onDestroy then releases the subscription.
     */
    private fun destroySelf() {
        SLog.d(TAG, "[destroySelf] no args")
        stopForeground(true)
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        SLog.d(TAG, "[onDestroy] no args")
        disposables.release()
    }

    /**
     * Runs on every onCreate. Creating a channel with an existing id does not reset settings the
     * user has changed. The channel is low importance, has no badge or sound, and is hidden on the
     * lock screen.
     */
    private fun createNotificationChannel(context: Context) {
        // We can't create notification channel less than Build.VERSION_CODES.O
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                TIMER_NOTIFICATION_CHANNEL_ID,
                context.getString(R.string.channel_timer),
                NotificationManager.IMPORTANCE_LOW)
            channel.description = context.getString(R.string.channel_timer_description)
            channel.setShowBadge(false)
            channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            channel.setSound(null, null)

            val notificationService = context.getSystemService(NotificationManager::class.java)
            notificationService?.createNotificationChannel(channel)
        }
    }

    /**
     * Placeholder shown from onCreate until the first DeviceStateImpl arrives. Its title is the
     * app name and its text is the channel_timer string.
     */
    private fun buildNotificationInProgress(context: Context): Notification {
        val intent = FeatureLauncher.deviceComponentIntent(context)
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, 0)
        val inProgressText = context.getString(R.string.channel_timer)
        val appName = context.getString(R.string.app_name)
        return NotificationCompat.Builder(context, TIMER_NOTIFICATION_CHANNEL_ID)
            .setOngoing(true)
            .setAutoCancel(false)
            .setLights(NOTIFICATION_LED_COLOR, NOTIFICATION_LED_COLOR_PERIOD_ON, NOTIFICATION_LED_COLOR_PERIOD_OFF)
            .setSmallIcon(R.mipmap.ic_notification)
            .setContentTitle(appName)
            .setContentText(inProgressText)
            .setOnlyAlertOnce(true)
            .setContentIntent(pendingIntent)
            .setStyle(
                NotificationCompat
                    .InboxStyle()
                    .setBigContentTitle(appName)
                    .addLine(inProgressText)
            )
            .build()
    }

    private fun show(context: Context, device: Device) {
        // The type check is repeated here so a device whose state is not a DeviceStateImpl stops
        // the service instead of being shown.
        val stateImpl = device.state as? DeviceStateImpl ?: return destroySelf()
        SLog.d(TAG, "[show] anyTimerActivated: %s", stateImpl.anyTimerActivated())
        val prolongFeatureEnabled = device.supportedFeatures.prolongRStart
        val intent = FeatureLauncher.deviceComponentIntent(context)
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, 0)
        val inProgressText = context.getString(R.string.channel_timer)
        val inboxStyle = NotificationCompat
            .InboxStyle()
            .setBigContentTitle(inProgressText)
        // The content text set here is replaced further down by the joined timer lines.
        val notification = NotificationCompat
            .Builder(context, TIMER_NOTIFICATION_CHANNEL_ID)
            .setOngoing(true)
            .setAutoCancel(false)
            .setLights(NOTIFICATION_LED_COLOR, NOTIFICATION_LED_COLOR_PERIOD_ON, NOTIFICATION_LED_COLOR_PERIOD_OFF)
            .setSmallIcon(R.mipmap.ic_notification)
            .setContentTitle(inProgressText)
            .setContentText(inProgressText)
            .setOnlyAlertOnce(true)
            .setContentIntent(pendingIntent)

        // Collects each formatted timer line so the collapsed view can show them joined, while the
        // inbox style lists them one per line.
        val lastFormattedTimerValues = mutableListOf<String>()

        (stateImpl.autostartTimer as? TimerImpl)?.let { timer ->
            val formatted = context.getString(
                R.string.engine_started_notification_timer,
                formatAutostart(context, timer.seconds))
            inboxStyle.addLine(formatted)
            lastFormattedTimerValues.add(formatted)
            when {
                // Buttons are attached only alongside the autostart timer: prolong only when the
                // device supports it, then stop in every case. A webasto-only state shows no
                // buttons.
                prolongFeatureEnabled -> notification.addAction(NotificationCompat.Action(
                    null,
                    context.getString(R.string.notification_action_prolong),
                    prolongPendingIntent()
                ))
                else -> Unit
            }
            notification.addAction(NotificationCompat.Action(
                null,
                context.getString(R.string.notification_action_stop),
                stopPendingIntent()
            ))
        }

        (stateImpl.webastoTimer as? TimerImpl)?.let { timer ->
            val formatted = context.getString(
                R.string.webasto_started_notification_timer,
                formatAutostart(context, timer.seconds))
            inboxStyle.addLine(formatted)
            lastFormattedTimerValues.add(formatted)
        }
        // joinToString separates entries with ", ", so two timers give "A, B". An autostart
        // TimerImpl with 0 seconds still adds a line, with an empty value from formatAutostart.
        notification.setContentText(lastFormattedTimerValues.joinToString())
        notification.setStyle(inboxStyle)
        // Calling startForeground again with the same id replaces the notification that is already
        // shown.
        startForeground(TIMER_NOTIFICATION_ID, notification.build())
    }

    private fun prolongPendingIntent(): PendingIntent {
        // The "ign_start" key goes to the receiver along with the localized prolong description.
        val receiver = Intent(applicationContext, Class.forName(ACTION_CMD_BROADCAST_CLASS))
            .setAction(ACTION_CMD_BROADCAST_CLASS)
            .putExtra(EXTRA_COMMAND_KEY, "ign_start")
            .putExtra(EXTRA_COMMAND_NAME, getString(R.string.cmd_description_prolong))

        return PendingIntent.getBroadcast(
            applicationContext,
            PENDING_REQUEST_PROLONG_CONFIRMATION_DIALOG,
            receiver,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun stopPendingIntent(): PendingIntent {
        // Same receiver and action as prolong. Only the "ign_stop" key, the description and the
        // request code differ.
        val receiver = Intent(applicationContext, Class.forName(ACTION_CMD_BROADCAST_CLASS))
            .setAction(ACTION_CMD_BROADCAST_CLASS)
            .putExtra(EXTRA_COMMAND_KEY, "ign_stop")
            .putExtra(EXTRA_COMMAND_NAME, getString(R.string.cmd_description_ign_stop))

        return PendingIntent.getBroadcast(
            applicationContext,
            PENDING_REQUEST_STOP_CONFIRMATION_DIALOG,
            receiver,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Zero gives an empty string, 1 to 60 seconds give the less-than-one-minute text, and longer
     * durations give whole minutes rounded down: 90 s becomes "1".
     */
    private fun formatAutostart(context: Context, seconds: Int): String {
        // The shown value is the whole number of minutes in the duration, independent of the
        // time zone. Durations of an hour or more do not wrap: 3900 s gives "65".
        val millis = TimeUnit.SECONDS.toMillis(seconds.toLong())
        return when {
            millis == 0L -> ""
            // The range is inclusive, so exactly 60 s still counts as less than a minute, while 61
            // s gives "1".
            0L..MILLISECONDS_IN_MINUTE contains millis -> context.getString(R.string.widget_autostart_less_one_minute)
            else -> String.format(
                context.getString(R.string.widget_autostart_normal),
                TimeUnit.MILLISECONDS.toMinutes(millis).toString()
            )
        }
    }

}
