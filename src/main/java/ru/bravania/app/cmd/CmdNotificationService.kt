/*
 * Runs a foreground service that keeps one ongoing notification while commands run and gives sound
 * and vibration feedback as their states change. onCreate registers the channel, goes foreground
 * with a generic in-progress notification, subscribes to the command-state stream and plays the
 * start sound. Each snapshot is joined with a device lookup and app settings and moved to the UI
 * scheduler. Then show rebuilds the notification, play picks sounds and vibrate gives at most one
 * pulse. An empty snapshot, an empty device map, any stream error or five minutes without a
 * snapshot ends the service through destroySelf, and onDestroy releases the subscription.
 */
package ru.bravania.app.cmd

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith

import java.util.concurrent.TimeUnit

import ru.bravania.app.R
import ru.bravania.app.getAppComponent
import ru.bravania.app.navigation.FeatureLauncher
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.LifecycleService
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.model.AppSettings
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.engine.CmdStateCompleted
import ru.bravania.sdk.cmd.domain.engine.CmdStateFailed
import ru.bravania.sdk.cmd.domain.engine.CmdStateOngoing
import ru.bravania.sdk.cmd.domain.engine.CmdStatesSnapshot
import ru.bravania.sdk.cmd.domain.engine.CmdTargetValueOn
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Device
import android.app.ActivityManager

/**
 * Returns true only when a running process with this package name has foreground importance. A
 * missing ActivityManager or a null process list counts as background.
 */
private fun Context.appInForeground(): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
    val process = manager.runningAppProcesses ?: return false
    return process.firstOrNull {
        it.processName == packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    } != null
}

private const val CMD_NOTIFICATION_ID = 2001

private const val CMD_NOTIFICATION_CHANNEL_ID = "id_cmd_notification"

private const val TIMEOUT = 5L


private const val TAG = "CmdNotificationService"
/**
 * Both startForeground calls use this id, so each show replaces the notification posted in
 * onCreate instead of adding a second one.
 */
private const val NOTIFICATION_ID = 2001
/**
 * Must match the channel registered in createNotificationChannel, because on API 26+ every
 * notification here is posted to it.
 */
private const val CHANNEL_ID = "id_cmd_notification"

class CmdNotificationService : LifecycleService() {

    /**
     * Holds the command-state subscription until onDestroy releases it.
     */
    private val disposables = Disposables()
    /**
     * Lazy, so the vibration manager is only built when the first vibration is requested.
     */
    private val cmdVibroManager by lazy {
        CmdVibroManagerImpl(context = this)
    }

    /**
     * This getter and the ones below look up the app component on every access instead of caching
     * the result.
     */
    private val appSettingsInteractor: AppSettingsInteractor
        get() = getAppComponent(context = this).appSettingsInteractor

    private val deviceInteractor: DeviceInteractor
        get() = getAppComponent(context = this).deviceInteractor

    private val cmdInteractor: CmdInteractor
        get() = getAppComponent(context = this).cmdInteractor

    private val cmdSoundPlayer: CmdSoundPlayer
        get() = getAppComponent(context = this).cmdSoundPlayer

    private val uiScheduler: Scheduler
        get() = getAppComponent(context = this).uiScheduler

    /**
     * The channel is created before startForeground because a notification on API 26+ needs its
     * channel. Going foreground happens first because start() launches this service through
     * startForegroundService.
     */
    override fun onCreate() {
        super.onCreate()
        createNotificationChannel(context = this)
        buildNotificationInProgress(context = this)
            .also { notification ->
                startForeground(NOTIFICATION_ID, notification)
                SLog.d(TAG, "[onCreate] notification: %s", notification)
            }
        observeCmdStates()
        cmdSoundPlayer.playCmdStart()
    }

    /**
     * All work is set up once in onCreate, so repeated start requests only log. START_NOT_STICKY
     * means the system does not recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        SLog.d(TAG, "[onStartCommand] intent: %s, flags: %s, startId: %s", intent, flags, startId)
        return Service.START_NOT_STICKY
    }

    // todo: все, что получаем из интеракторов, нужно обязательно проверять на ошибки!
    private fun observeCmdStates() {
        // A gap of more than five minutes between snapshots raises a timeout error, which ends in
        // destroySelf. concatMapSingle keeps snapshots in order. getDevices never errors, but
        // either settings lookup can, and that also stops the service. The settings from the later
        // getAppSettings call are the ones that gate sound and vibration.
        cmdInteractor.cmdState
            .timeout(5, TimeUnit.MINUTES)
            .concatMapSingle { snapshot: CmdStatesSnapshot ->
                getDevices(snapshot)
                    .zipWith(appSettingsInteractor.getSettings())
                    .map { SnapshotToDevices(snapshot, it.first, it.second.widget.soundsAllowed) }
            }
            .observeOn(uiScheduler)
            .doOnNext { SLog.d(TAG, "[observeCmdStates] snapshot[%s], devices[%s], sounds = %s", it.snapshot.size, it.devices.size, it.soundsAllowed) }
            .doOnError { SLog.e(TAG, "[observeCmdStates] failed: %s", it) }
            .flatMapSingle { state -> getAppSettings().map { setting -> state to setting} }
            .subscribeBy(
                onError = { destroySelf() },
                onNext = { (state, settings )->
                    if (state.snapshot.isEmpty() || state.devices.isEmpty()) destroySelf()
                    else {
                        show(context = this, snapshot = state.snapshot, devices = state.devices)
                        // Sounds play whenever the app is in the foreground, whatever the
                        // soundsAllowed setting says.
                        if (this@CmdNotificationService.appInForeground() || settings.soundsAllowed) {
                            play(cmdSoundPlayer, state.snapshot)
                        }
                        if (settings.cmdVibroAllowed) {
                            vibrate(cmdVibroManager, state.snapshot)
                        }
                    }
                }
            )
            .let { disposables.add(1, it) }
    }

    /**
     * stopForeground(true) removes the notification, and stopSelf then leads to onDestroy, which
     * disposes the subscription.
     */
    private fun destroySelf() {
        SLog.d(TAG, "[destroySelf] no args")
        @Suppress("DEPRECATION")
        stopForeground(true)
        stopSelf()
    }

    /**
     * The device ids are read when the Single is subscribed. A lookup error becomes an empty map,
     * which observeCmdStates treats as a reason to stop. If the list holds duplicate ids,
     * associateBy keeps the last device for each id.
     */
    private fun getDevices(snapshot: CmdStatesSnapshot): Single<Map<Long, Device>> =
        Single.defer {
            val deviceIds = snapshot.states().map { it.deviceId }

            deviceInteractor
                .getDevices(deviceIds)
                .doOnError { SLog.e(TAG, "[getDevices] failed: %s", it) }
                .map { it.associateBy { device -> device.id } }
                .onErrorReturn { emptyMap() }
        }

    override fun onDestroy() {
        super.onDestroy()
        SLog.d(TAG, "[onDestroy] no args")
        disposables.release()
    }

    private fun createNotificationChannel(
            context: Context
    ) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            // # Create the NotificationChannel, but only on API 26+ because
            // # the NotificationChannel class is new and not in the support library
            val name = context.getString(R.string.channel_commands)
            val description = context.getString(R.string.channel_commands_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // IMPORTANCE_DEFAULT lets the notification appear in the shade.
            val channel = NotificationChannel(CHANNEL_ID, name, importance)

            channel.description = description
            channel.setShowBadge(false)
            // The notification is hidden on the lock screen. The channel is silent, because sounds
            // come from CmdSoundPlayer.
            channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            channel.setSound(null, null)

            // # Register the NotificationChannel with the system; you can't change the importance
            // # or other notification behaviors after this
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    private fun buildNotificationInProgress(
            context: Context
    ): android.app.Notification {

        // A tap opens the device screen.
        val contentIntent = PendingIntent.getActivity(
                context,
                0,
                FeatureLauncher.deviceComponentIntent(context),
                0)

        // The same text serves as the collapsed text and as the expanded big text.
        val text = context.getString(R.string.cmd_running_list)

        return NotificationCompat.Builder(
                context,
                CHANNEL_ID)
                .setOngoing(true)
                .setAutoCancel(false)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .build()
    }

    private fun show(
            context: Context,
            snapshot: CmdStatesSnapshot,
            devices: Map<Long, Device>
    ) {
        // This is the same tap target as the in-progress notification.
        val contentIntent = PendingIntent.getActivity(
                context,
                0,
                FeatureLauncher.deviceComponentIntent(context),
                0)

        val inboxStyle = NotificationCompat.InboxStyle()
        inboxStyle.setBigContentTitle(context.getString(R.string.channel_commands))

        // Only ongoing states get an inbox line, so completed and failed commands drop out of the
        // list. A device missing from the map shows "...", for example "...: <cmd name>".
        for (state in snapshot.states()) {
            if (state is CmdStateOngoing) {
                val device = devices[state.deviceId]
                val deviceName = device?.name ?: "..."
                val cmdName = state.task.cmd.name
                val line = "$deviceName: $cmdName"
                inboxStyle.addLine(line)
            }
        }

        // Title and text come from the first state whatever its type. That state may be completed
        // or failed even though the lines list only ongoing ones.
        val firstState = snapshot.states().firstOrNull()
        val nullIfEmpty = firstState != null
        // A snapshot with no states leaves the current notification unchanged. observeCmdStates
        // already stops the service on that case.
        if (!nullIfEmpty) return

        // firstState is non-null here because of the return above.
        val device = devices[firstState!!.deviceId]
        val deviceName = device?.name ?: "..."
        val cmdName = firstState.task.cmd.name

        SLog.d(TAG, "[show] device: %s, cmd: %s", deviceName, cmdName)

        // Calling startForeground again with the same id updates the visible notification in
        // place.
        startForeground(
                NOTIFICATION_ID,
                NotificationCompat.Builder(
                        context,
                        CHANNEL_ID)
                        .setOngoing(true)
                        .setAutoCancel(false)
                        .setSmallIcon(R.mipmap.ic_notification)
                        .setContentTitle(deviceName)
                        .setContentText(cmdName)
                        .setContentIntent(contentIntent)
                        .setStyle(inboxStyle)
                        .build())
    }

    /**
     * Each completed state plays one sound chosen by its command key, and unknown keys stay
     * silent. For "arm" and "ign", an On target value picks the on variant. Each failed state
     * plays the failure sound, so two failures in one snapshot play it twice.
     */
    private fun play(player: CmdSoundPlayer, snapshot: CmdStatesSnapshot) {
        for (state in snapshot.states()) {
            val cmdKey = state.task.cmd.key
            if (state is CmdStateCompleted) {
                SLog.d(TAG, "[play] cmdKey: %s", cmdKey)
                val turnedOn = state.targetValue is CmdTargetValueOn
                when (cmdKey) {

                    "arm" -> player.playLock(turnedOn)
                    "arm_start" -> player.playLock()
                    "arm_stop" -> player.playUnlock()

                    "ign" -> player.playEngine(turnedOn)
                    "ign_start" -> player.playEngineStart()
                    "ign_stop" -> player.playEngineStop()

                    "hijack" -> player.playPanic()

                    "poke" -> player.playBeep()
                }
            } else if (state is CmdStateFailed) {
                SLog.d(TAG, "[play] FAILED cmdKey: %s", cmdKey)
                // todo: играть только один раз, даже если несколько команд с ошибками?
                cmdSoundPlayer.playCmdFailed()
            }
        }
    }

    /**
     * Walks the states in order and vibrates once, for the first completed or failed state, then
     * returns. Ongoing states are skipped, so a snapshot holding only ongoing states gives no
     * vibration.
     */
    private fun vibrate(vibroManager: CmdVibroManager, snapshot: CmdStatesSnapshot) {
        for (state in snapshot.states()) {
            val cmdKey = state.task.cmd.key
            if (state is CmdStateCompleted) {
                SLog.d(TAG, "[vibrateSuccess] cmdKey: %s", cmdKey)
                vibroManager.vibrateSuccess()
                return
            }
            if (state is CmdStateFailed) {
                SLog.d(TAG, "[vibrateFailure] cmdKey: %s", cmdKey)
                vibroManager.vibrateFailure()
                return
            }
        }
    }

    /**
     * Reads the settings again and delivers them on the UI scheduler. An error is logged and
     * passed on, which ends the observeCmdStates stream.
     */
    private fun getAppSettings(): Single<AppSettings> =
        getAppComponent(context = this)
            .appSettingsInteractor
            .getSettings()
            .observeOn(uiScheduler)
            .doOnError { SLog.e(TAG, "[getAppSettings] failed: %s", it) }

    companion object {

        /**
         * On API 26+, startForegroundService allows a start from the background. The service must
         * then call startForeground soon, and onCreate does that.
         */
        fun start(context: Context) {
            SLog.v(TAG, "/start/ no args")
            ContextCompat.startForegroundService(
                context,
                Intent(context, CmdNotificationService::class.java))
        }
    }
}
