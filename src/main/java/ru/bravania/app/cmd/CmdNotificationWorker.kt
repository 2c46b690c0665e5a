/*
 * Runs as a foreground background job while device commands are in flight. It mirrors each
 * command-state snapshot into an ongoing notification and gives sound and vibration feedback as
 * commands change state. createWork subscribes to observeCmdStates, which pairs each snapshot from
 * CmdInteractor with its devices and the app settings, and finishes the work once an empty or
 * deviceless snapshot is still the latest one after a delay. The fields notification,
 * lastHandledSnapshot and lastSnapshotToDevices carry the previous emission between steps. When
 * the stream ends, the notification is cancelled and the worker stopped; a resource flag can also
 * enable a one-second loop that re-posts the notification.
 */
package ru.bravania.app.cmd

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import ru.bravania.app.R
import ru.bravania.app.appComponent
import ru.bravania.app.feature.appComponentIntent
import ru.bravania.app.util.defaultPendingIntentFlag
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.LifecycleApplication
import ru.bravania.lib.std.lifecycle.android.LifecycleWorker
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.lib.std.reactive.createFlowable
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.model.AppSettings
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.engine.CmdStateCanceled
import ru.bravania.sdk.cmd.domain.engine.CmdStateCompleted
import ru.bravania.sdk.cmd.domain.engine.CmdStateFailed
import ru.bravania.sdk.cmd.domain.engine.CmdStateIgnored
import ru.bravania.sdk.cmd.domain.engine.CmdStateFinished
import ru.bravania.sdk.cmd.domain.engine.CmdStateLifecycle
import ru.bravania.sdk.cmd.domain.engine.CmdStateOngoing
import ru.bravania.sdk.cmd.domain.engine.CmdStatesSnapshot
import ru.bravania.sdk.cmd.domain.engine.CmdTargetValueOn
import ru.bravania.sdk.cmd.domain.model.CmdSource
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Device
import java.util.concurrent.TimeUnit
import android.app.ActivityManager

private const val TAG = "CmdNotificationWorker"
private const val CMD_NOTIFICATION_CHANNEL_ID = "id_cmd_notification"
private const val CMD_NOTIFICATION_ID = 2001
private const val KEY_FORCE_NOTIFICATION_UPDATE = "force_notification_update"
private const val ID_FORCE_NOTIFICATION_UPDATE = 1
/**
 * Tick period, in seconds, of the loop in periodicNotificationUpdate.
 */
private const val POLLING_INTERVAL_SECONDS = 1L
/**
 * Read as minutes in observeCmdStates: if no new snapshot arrives within 5 minutes, the stream
 * errors and the work Single fails instead of waiting forever.
 */
private const val TIMEOUT = 5L
/**
 * Seconds to wait after a completed snapshot before deciding the work is finished, so that a
 * command sent right after another keeps the worker alive.
 */
private const val DELAY_AFTER_COMPLETE = 5L


/**
 * Returns true only when a running process with this package name has foreground importance; a
 * missing activity service or process list gives false, so sounds then depend on the settings
 * alone.
 */
@Suppress("DEPRECATION")
private fun Context.appInForeground(): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
    val processes = manager.runningAppProcesses ?: return false
    processes.forEach {
        if (it.processName == packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            return true
        }
    }
    return false
}


/**
 * Its notification id and ForegroundInfo are shared by the placeholder shown at start and by the
 * detailed notification posted later, so each post replaces the previous one.
 */
class CmdNotificationWorker(
    context: Context,
    workerParameters: WorkerParameters
) : LifecycleWorker(TAG, context, workerParameters) {

    companion object {
        private const val TAG = "CmdNotificationWorker"

        /**
         * Returned by getForegroundInfo; show and the poller read it back through
         * getForegroundInfoAsync, so every notify reuses this one id.
         */
        private const val notificationOngoingId = 2001
        private const val notificationOngoingChannelId = "id_cmd_notification"
        /**
         * Written into the placeholder's extras by buildNotificationInProgress and read by
         * periodicNotificationUpdate to pick which active notifications need re-posting.
         */
        private const val KeyNotificationForceUpdate = "force_notification_update"
    }

    /**
     * Last notification built by show; null until the first non-empty snapshot, and until then the
     * poller does nothing.
     */
    private var notification: Notification? = null
    /**
     * Snapshot from the previous emission; play compares against it per device so the start sound
     * fires only when a command becomes ongoing. It is updated after every emission, completed
     * ones included.
     */
    private var lastHandledSnapshot: CmdStatesSnapshot? = null
    /**
     * Latest mapped snapshot, written before the completion delay starts; delayAfterComplete reads
     * it again after the delay to see whether newer commands arrived meanwhile.
     */
    private var lastSnapshotToDevices: SnapshotToDevices? = null
    /**
     * Used both to post and cancel notifications and, in the poller, to list this app's active
     * notifications.
     */
    private val notificationManager: NotificationManagerCompat  by lazy {
        NotificationManagerCompat.from(context)
    }
    /**
     * These getters fetch the interactor or player from the application component on every access
     * rather than caching it.
     */
    private val appSettingsInteractor: AppSettingsInteractor get() = applicationContext.appComponent.appSettingsInteractor
    private val deviceInteractor: DeviceInteractor get() = applicationContext.appComponent.deviceInteractor
    private val cmdInteractor: CmdInteractor get() = applicationContext.appComponent.cmdInteractor
    private val cmdSoundPlayer: CmdSoundPlayer get() = applicationContext.appComponent.cmdSoundPlayer
    private val cmdVibroManager: CmdVibroManagerImpl by lazy {
        CmdVibroManagerImpl(applicationContext)
    }

    /**
     * Assumes the application class is a LifecycleApplication; the cast throws otherwise.
     */
    override fun getApplication(): LifecycleApplication {
        return applicationContext as LifecycleApplication
    }

    /**
     * The channel is created first because on Android O and later a notification cannot be posted
     * to a missing channel. On Q and later the foreground service also declares data-sync and
     * connected-device types.
     */
    override fun getForegroundInfo(): Single<ForegroundInfo> {
        createNotificationChannel()
        return Single.just(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ForegroundInfo(
                    notificationOngoingId,
                    buildNotificationInProgress(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC or ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
                )
            } else {
                ForegroundInfo(notificationOngoingId, buildNotificationInProgress())
            }
        )
    }

    /**
     * The Single succeeds only through onFinish, and errors from the state stream are forwarded to
     * it. On success, error or disposal, the doFinally steps cancel the notification under the
     * foreground id and call stopWorker.
     */
    override fun createWork(): Single<Result> {
        return Single.create<Result> { emitter ->
            SLog.v(TAG, "[createWork]")
            createNotificationChannel()
            SLog.v(TAG, "[createWork] notificationManager notified")
            // Attaching the subscription to the emitter means that stopping the work disposes the
            // state stream, which also releases the poller.
            emitter.setDisposable(
                observeCmdStates(onFinish = { emitter.onSuccess(Result.success()) })
                    .subscribeBy(
                        onError = emitter::onError,
                        onNext = { (it, settings) ->
                            if (!isCompleted(it)) {
                                // Completed snapshots are not shown, so the last in-progress
                                // notification stays until the work ends.
                                show(it.snapshot, devices = it.devices)
                                // Sounds play when the app is in the foreground even
                                // if sounds are turned off in settings.
                                if (it.snapshot.states().any { s -> s.task.source == CmdSource.USER } &&
                                    (applicationContext.appInForeground() || settings.soundsAllowed)
                                ) {
                                    play(cmdSoundPlayer, it.snapshot)
                                }
                                // Vibration is decided per command state, while sound is decided
                                // once for the whole snapshot.
                                it.snapshot.states().forEach { lifecycle ->
                                    when (lifecycle.task.source) {
                                        CmdSource.USER -> {
                                            // Vibration depends only on its own setting.
                                            if (settings.cmdVibroAllowed) {
                                                vibrate(cmdVibroManager, lifecycle)
                                            }
                                        }
                                        // Commands started by the system get neither sound nor
                                        // vibration.
                                        CmdSource.SYSTEM -> Unit
                                    }
                                }
                            }
                            lastHandledSnapshot = it.snapshot
                        }
                    )
            )
        }
            .doFinally { SLog.v(TAG, "[createWork] doFinally") }
            .doFinally { notificationManager.cancel(getForegroundInfoAsync().get().notificationId) }
            .doFinally { stopWorker() }
    }

    /**
     * Holds the poller subscription under ID_FORCE_NOTIFICATION_UPDATE; observeCmdStates releases
     * it when its stream ends.
     */
    private val disposables = Disposables()

    // Every second re-posts the current notification while an active notification asks for a forced update
    private fun periodicNotificationUpdate() {
        disposables.add(
            ID_FORCE_NOTIFICATION_UPDATE,
            Flowable.interval(POLLING_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .doOnSubscribe { SLog.v(TAG, "[periodicNotificationUpdate] started") }
                .map { notificationManager.activeNotifications.map { sbn -> sbn.notification } }
                .flatMap { notifications: List<Notification> ->
                    return@flatMap createFlowable { emitter ->
                        notifications.forEach {
                            emitter.onNext(it)
                        }
                        emitter.onComplete()
                    }
                }
                .filter { notification: Notification -> notification.extras.getBoolean(KeyNotificationForceUpdate) }
                .doOnNext { SLog.v(TAG, "[periodicNotificationUpdate] succeed: %s", it) }
                .observeOn(applicationContext.appComponent.uiScheduler)
                .doFinally { SLog.v(TAG, "[periodicNotificationUpdate] finished") }
                .subscribe {
                    // Re-posts the stored notification, not the matched one, so a detailed
                    // notification that the system has dropped is brought back under the
                    // foreground id.
                    val notification = notification ?: return@subscribe
                    val foregroundInfo = getForegroundInfoAsync().get()
                    notificationManager.notify(foregroundInfo.notificationId, notification)
                }
        )
    }

    /**
     * Emits each snapshot paired with its devices and fresh settings. Device lookups run one at a
     * time in order, so their results keep the snapshot order. The completion delay uses
     * flatMapSingle, so later snapshots keep flowing while a delay is pending.
     */
    private fun observeCmdStates(onFinish: () -> Unit): Flowable<Pair<SnapshotToDevices, AppSettings>> {
        // Before the delay, every emission is stored in lastSnapshotToDevices. When the stream
        // ends, the poller's subscriptions are released.
        return cmdInteractor.getCmdState()
            .doOnSubscribe {
                // The poller runs only when this boolean resource is true, and it starts when
                // createWork subscribes.
                if (applicationContext.resources.getBoolean(R.bool.force_cmd_notification_update)) {
                    periodicNotificationUpdate()
                }
            }
            .timeout(TIMEOUT, TimeUnit.MINUTES)
            .concatMapSingle { snapshot ->
                getDevices(snapshot).zipWith(appSettings).map { SnapshotToDevices(snapshot, it.first) }
            }
            .doOnNext { SLog.d(TAG, "[observeCmdStates] snapshot[%s], devices[%s]", it.snapshot.size, it.devices.size) }
            .doOnNext { lastSnapshotToDevices = it }
            .doOnError { SLog.e(TAG, "[observeCmdStates] failed: %s", it) }
            .flatMapSingle { delayAfterComplete(it, onFinish) }
            .flatMapSingle { appSettings.map { settings -> Pair(it, settings) } }
            .doFinally { disposables.release() }
    }

    /**
     * For example, an empty snapshot at 0 s starts a 5 s delay. If a snapshot with a new ongoing
     * command arrives at 2 s, lastSnapshotToDevices is not completed at 5 s, so the work goes on.
     * A later empty snapshot starts a new delay.
     */
    private fun delayAfterComplete(state: SnapshotToDevices, onFinish: () -> Unit): Single<SnapshotToDevices> {
        return if (isCompleted(state)) {
            Single.fromCallable { SLog.v(TAG, "[delayAfterComplete] delaying") }
                .delay(DELAY_AFTER_COMPLETE, TimeUnit.SECONDS)
                .map {
                    // It is null only if nothing has been stored yet, and that case counts as
                    // completed.
                    val hasSeenCompletion = lastSnapshotToDevices?.let { last -> isCompleted(last) }
                    if (hasSeenCompletion == true || hasSeenCompletion == null) {
                        SLog.v(TAG, "[delayAfterComplete] done")
                        // onFinish makes the createWork Single succeed, which disposes this stream
                        // and ends the work.
                        onFinish()
                    } else {
                        SLog.v(TAG, "[delayAfterComplete] is not completed yet")
                    }
                    // The state passes downstream whether or not the work finished, so onNext
                    // still records it as lastHandledSnapshot.
                    state
                }
        } else {
            Single.just(state)
        }
    }

    /**
     * getDevices maps lookup errors to an empty map, so a failed device lookup also counts as
     * completed and lets the work finish.
     */
    private fun isCompleted(state: SnapshotToDevices): Boolean {
        return state.snapshot.isEmpty || state.devices.isEmpty()
    }

    /**
     * Deferred, so the device ids are read from the snapshot only when the lookup is subscribed.
     * An error is logged and replaced by an empty map.
     */
    private fun getDevices(snapshot: CmdStatesSnapshot): Single<Map<Long, Device>> {
        return Single.defer {
            // One id per command state; the lookup result is keyed by device id.
            val devicesIds = snapshot.states().map { it.deviceId }.toList()
            return@defer deviceInteractor.getDevices(devicesIds)
                .doOnError { SLog.e(TAG, "[getDevices] failed: %s", it) }
                .map { it.associateBy { device -> device.id } }
                .onErrorReturn { mapOf() }
        }
    }

    /**
     * Called from both getForegroundInfo and createWork so the channel exists before any notify.
     * Its sound is null because feedback comes from CmdSoundPlayer, and it is hidden on the lock
     * screen.
     */
    private fun createNotificationChannel(): Context {
        val context = applicationContext
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notificationOngoingChannelId,
                context.getString(R.string.channel_commands),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = context.getString(R.string.channel_commands_description)
                setShowBadge(false)
                lockscreenVisibility = Notification.VISIBILITY_SECRET
                setSound(null, null)
            }
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
        return context
    }

    /**
     * Generic placeholder for the foreground service, shown before any snapshot has been handled.
     * It is the only notification that carries the force-update extra.
     */
    private fun buildNotificationInProgress(): Notification {
        val context = applicationContext
        // Tapping the notification opens the app.
        val pendingIntent = PendingIntent.getActivity(context, 0, appComponentIntent(context), defaultPendingIntentFlag())

        val text = context.getString(R.string.cmd_running_list)
        return NotificationCompat.Builder(context, notificationOngoingChannelId)
            .setOngoing(true)
            .setAutoCancel(false)
            .setSmallIcon(R.mipmap.ic_notification)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(text)
            .setContentIntent(pendingIntent)
            .setSilent(true)
            .addExtras(
                Bundle().apply {
                    putBoolean(KeyNotificationForceUpdate, context.applicationContext.resources.getBoolean(R.bool.force_cmd_notification_update))
                }
            )
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(text)
            )
            .build()
    }

    /**
     * Builds one inbox line per ongoing or finished state, and takes the title and text from the
     * first state. It returns null and posts nothing for a snapshot with no states, so the stored
     * notification stays as it was.
     */
    private fun show(snapshot: CmdStatesSnapshot, devices: Map<Long, Device>): Unit? {
        val context = applicationContext
        val pendingIntent = PendingIntent.getActivity(context, 0, appComponentIntent(context), defaultPendingIntentFlag())

        val style = NotificationCompat.InboxStyle()
            .setBigContentTitle(context.getString(R.string.channel_commands))
        snapshot.states().forEach { lifecycle ->
            when (lifecycle) {
                is CmdStateOngoing -> {
                    // Falls back to "..." when the device for this state was not resolved.
                    val deviceTitle = devices[lifecycle.deviceId]?.name ?: "..."
                    style.addLine("$deviceTitle: ${lifecycle.task.cmd.name}")
                }
                is CmdStateFinished -> {
                    style.addLine(context.getString(R.string.cmd_completed))
                }
                else -> Unit
            }
        }

        return snapshot.states().firstOrNull()?.let { lifecycle ->
            val title = devices[lifecycle.deviceId]?.name ?: "..."
            val text = lifecycle.task.cmd.name
            SLog.d(TAG, "[show] device: %s, cmd: %s", title, text)

            val notification = NotificationCompat.Builder(context, notificationOngoingChannelId)
                .setOngoing(true)
                .setAutoCancel(false)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setSilent(true)
                .setStyle(style)
                .build()

            // Posting under the foreground id replaces the placeholder in place.
            val foregroundInfo = getForegroundInfoAsync().get()
            notificationManager.notify(foregroundInfo.notificationId, notification)
            // Kept so the poller can re-post it.
            this.notification = notification
        }
    }

    /**
     * Sounds are chosen per state. A completed command plays a key-specific sound, and keys not
     * listed below play nothing.
     */
    private fun play(player: CmdSoundPlayer, snapshot: CmdStatesSnapshot) {
        snapshot.states().forEach { lifecycle ->
            val cmdKey = lifecycle.task.cmd.key
            when (lifecycle) {
                is CmdStateOngoing -> {
                    // A device with no previous state gives null here, which is not ongoing, so
                    // the start sound plays. Two ongoing snapshots in a row for the same device
                    // play it once.
                    lastHandledSnapshot?.get(lifecycle.deviceId).let {
                        if (it !is CmdStateOngoing) {
                            SLog.d(TAG, "[play] ONGOING cmdKey: %s", cmdKey)
                            cmdSoundPlayer.playCmdStart()
                        } else {
                            SLog.d(TAG, "[play] ONGOING skipped")
                        }
                    }
                }
                is CmdStateCompleted -> {
                    SLog.d(TAG, "[play] cmdKey: %s", cmdKey)
                    // The target value decides, for example, whether "arm" plays the lock or the
                    // unlock variant.
                    val isOn = lifecycle.targetValue is CmdTargetValueOn
                    when (cmdKey) {
                        "arm" -> player.playLock(isOn)
                        "disarm_trunk" -> player.playTrunkOpen()
                        "arm_start" -> player.playLock()
                        "arm_stop" -> player.playUnlock()
                        "ign" -> player.playEngine(isOn)
                        "ign_start" -> player.playEngineStart()
                        "ign_stop" -> player.playEngineStop()
                        "panic", "hijack" -> player.playPanic()
                        "webasto" -> player.playWebasto()
                        "poke" -> player.playBeep()
                    }
                }
                is CmdStateFailed -> {
                    // A failed "call" command makes no failure sound, and vibrate skips it in the
                    // same way.
                    if (cmdKey != "call") {
                        SLog.d(TAG, "[play] FAILED cmdKey: %s", cmdKey)
                        cmdSoundPlayer.playCmdFailed()
                    }
                }
                // A canceled or ignored command makes no sound.
                is CmdStateCanceled, is CmdStateIgnored -> Unit
            }
        }
    }

    /**
     * Only completed and failed states vibrate; ongoing, cancelled and ignored states do nothing
     * here.
     */
    private fun vibrate(vibro: CmdVibroManager, state: CmdStateLifecycle) {
        val cmdKey = state.task.cmd.key
        when (state) {
            is CmdStateCompleted -> {
                SLog.d(TAG, "[vibrateSuccess] cmdKey: %s", cmdKey)
                vibro.vibrateSuccess()
            }
            is CmdStateFailed -> {
                if (cmdKey != "call") {
                    SLog.d(TAG, "[vibrateFailure] cmdKey: %s", cmdKey)
                    vibro.vibrateFailure()
                }
            }
            else -> Unit
        }
    }

    /**
     * A new settings Single on every access, so each emission reads the current settings.
     */
    private val appSettings: Single<AppSettings> get() = appSettingsInteractor.getSettings()
}
