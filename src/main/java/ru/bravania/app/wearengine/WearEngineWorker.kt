/*
 * Runs a long-lived background job that keeps a paired watch supplied with device data. The worker
 * shows an ongoing notification and tries to run in the foreground, loads the watch feature
 * configuration, checks that a watch is connected and registers a data receiver. It then follows
 * the device state stream and, for each new state, serialises device data with Gson and sends it
 * to the watch, but only while a shared-preferences flag is true. When stopped, it cancels the
 * notification, closes the watch connection and reports power and network settings. A failure
 * anywhere in the chain stops the worker and returns a retry result.
 */
package ru.bravania.app.wearengine

import android.app.ActivityManager
import ru.bravania.app.wearengine.configuration.WearEngineConfigurationActivity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.net.ConnectivityManagerCompat
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import ru.bravania.app.wearengine.di.DaggerWearEngineComponent
import ru.bravania.app.wearengine.di.WearEngineComponent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.BaseIntent
import ru.bravania.lib.std.lifecycle.android.LifecycleApplication
import ru.bravania.lib.std.lifecycle.android.LifecycleWorker
import ru.bravania.sdk.SdkManager
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined
import ru.bravania.sdk.featureconfig.domain.model.HuaweiWatchConfiguration
import ru.bravania.sdk.wearengine.domain.model.DeviceWearItem
import ru.bravania.sdk.wearengine.domain.model.DeviceWearItemDefined
import ru.bravania.sdk.wearengine.domain.model.DeviceWearItemType
import ru.bravania.sdk.wearengine.domain.model.DeviceWearItemUndefined
import ru.bravania.sdk.wearengine.domain.model.WatchConfiguration

/**
 * The two activity PendingIntents use different request codes, so the content intent and the
 * configuration action stay separate PendingIntents.
 */
private const val REQ_CODE = 0
private const val PENDING_REQUEST_CONFIGURATION = 1

/**
 * The worker reads the same file name and key through literals in prefs and checkIsAppRunning, so
 * keep these values in step with those literals.
 */
private const val PREFS_NAME = "DataReceiver"
private const val RECEIVER_REGISTERED_KEY = "receiverRegistered"
/**
 * A missing key reads as false, and then no data is sent to the watch.
 */
private const val RECEIVER_REGISTERED_DEFAULT_VALUE = false

/**
 * These match NOTIFICATION_CHANNEL_ID and HUAWEI_WATCH_NOTIFICATION_ID in the companion object;
 * keep both pairs equal.
 */
private const val WEAR_ENGINE_NOTIFICATION_CHANNEL_ID = "id_watch_update"
private const val WEAR_ENGINE_NOTIFICATION_ID = 9009

/**
 * notificationBuilder loads this activity through Class.forName with the same literal, so a rename
 * must change both places.
 */
const val MAIN_ACTIVITY_CLASS = "ru.bravania.app.splash.SplashActivity"

private const val TAG = "WearEngineWorker"

/**
 * Returns true when no running process of this package has foreground importance. For example, a
 * process with only IMPORTANCE_VISIBLE still counts as background.
 */
internal fun Context.appInBackground(): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    // Without process information the app is not treated as being in background
    val processes = manager?.runningAppProcesses ?: return false
    // Only a process whose name equals the package name and whose importance is exactly foreground
    // is matched.
    val foreground = processes.find { process ->
        process.processName == packageName &&
            process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
    return foreground == null
}

/**
 * Combines FLAG_UPDATE_CURRENT and FLAG_IMMUTABLE: a matching existing PendingIntent gets the new
 * intent's extras, but holders of it can't change the intent.
 */
private fun pendingIntentMutableFlag(): Int {
    return PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
}

/**
 * Only immutability is set, so a repeated request code and intent return the existing
 * PendingIntent unchanged.
 */
internal fun defaultPendingIntentFlag(): Int {
    return PendingIntent.FLAG_IMMUTABLE
}

/**
 * Builds the target of the notification action. NEW_TASK lets the activity start from the
 * application context.
 */
internal fun Context.wearEngineConfigurationPendingIntent(): PendingIntent {
    val intent = BaseIntent(applicationContext, WearEngineConfigurationActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        action = Intent.ACTION_MAIN
        addCategory(Intent.CATEGORY_LAUNCHER)
    }
    return PendingIntent.getActivity(applicationContext, PENDING_REQUEST_CONFIGURATION, intent, pendingIntentMutableFlag())
}

/**
 * Work request that stays active for as long as the device state stream runs, pushing each state's
 * data to the watch.
 */
class WearEngineWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : LifecycleWorker("WearEngineWorker", context, workerParams) {

    //<editor-fold defaultstate="collapsed" desc="Dependencies">
    private val prefs: SharedPreferences by lazy { context.getSharedPreferences("DataReceiver", Context.MODE_PRIVATE) }
    /**
     * Both lazies are first touched from createWork, onStopped or the notification helpers.
     */
    private val notificationManager by lazy { NotificationManagerCompat.from(context) }
    /**
     * Built once per worker from the shared SDK component, with the main-thread scheduler passed
     * in for the feature's work.
     */
    private val featureComponent: WearEngineComponent by lazy {
        DaggerWearEngineComponent.builder()
            .sdkComponent(SdkManager.sdkComponent)
            .context(applicationContext)
            .scheduler(AndroidSchedulers.mainThread())
            .build()
    }
    private val gson by lazy { Gson() }
    //</editor-fold>

    override fun getApplication() = applicationContext as LifecycleApplication

    /**
     * Returns the same notification, foreground types and channel setup as createWork, built fresh
     * on each call.
     */
    override fun getForegroundInfo(): Single<ForegroundInfo> {
        return Single.just(createForegroundInfo())
    }

    /**
     * Order of the chain: load configuration, check the watch connection, require a defined
     * device, register the receiver, retitle the notification with the device name, then follow
     * the state stream. distinctUntilChanged compares device/state pairs, so equal consecutive
     * states cause no resend. switchMapCompletable disposes the previous state's sending when a
     * new state arrives. Success is returned only after the state stream and the latest state's
     * completable both complete. Errors are logged first, then stopWorker runs, and the result
     * becomes retry.
     */
    override fun createWork(): Single<Result> {
        // The first access builds the component, before setForeground and the watch chain run.
        val feature = featureComponent
        // notify we are in foreground
        setForeground(createForegroundInfo())

        // Watch management
        return feature.featureConfigInteractor.getHuaweiWatchConfiguration()
            .map { mapToDomain(it) }
            .flatMap { feature.wearEngineInteractor.checkHuaweiWatchConnection(it) }
            .flatMap { checkIsHuaweiDeviceConnected(it) }
            .flatMap { huaweiDevice ->
                feature.wearEngineInteractor.registerDataReceiver(feature.wearProxy)
                    .andThen(Single.just(huaweiDevice))
            }
            .map { huaweiDevice ->
                notifyConnectedDevice(huaweiDevice)
            }
            // Device state flow management / interaction
            .flatMapPublisher { huaweiDevice ->
                feature.deviceInteractor.state
                    .map { state -> Pair(huaweiDevice, state) }
            }
            .distinctUntilChanged()
            // Emit data into wearable app
            .switchMapCompletable { (huaweiDevice, state) ->
                applyState(huaweiDevice.type, state)
            }
            .andThen(Single.just(Result.success()))
            .doOnError { e -> SLog.e(TAG, "[createWork] failed: %s", e) }
            .doOnSuccess { stopWorker() }
            .doOnError { stopWorker() }
            .onErrorReturn { Result.retry() }
    }

    /**
     * Copies the five configuration fields one-to-one into the domain model that the connection
     * check takes.
     */
    private fun mapToDomain(configuration: HuaweiWatchConfiguration): WatchConfiguration {
        return WatchConfiguration(
            available = configuration.available,
            smartWearablePackageName = configuration.smartWearablePackageName,
            smartWearableFingerPrint = configuration.smartWearableFingerPrint,
            liteWearablePackageName = configuration.liteWearablePackageName,
            liteWearableFingerPrint = configuration.liteWearableFingerPrint
        )
    }

    /**
     * The when is an expression, so it must cover every subtype. An undefined item fails the chain
     * with EmptyConnectedDevicesException, which ends in the retry path of createWork.
     */
    private fun checkIsHuaweiDeviceConnected(item: DeviceWearItem): Single<DeviceWearItemDefined> {
        return when (item) {
            is DeviceWearItemDefined -> Single.just(item)
            is DeviceWearItemUndefined -> Single.error(
                EmptyConnectedDevicesException()
            )
        }
    }

    /**
     * Reuses the foreground notification id, so the existing notification is replaced, with the
     * device name as its title. The device is returned unchanged for the next step.
     */
    private fun notifyConnectedDevice(huaweiDevice: DeviceWearItemDefined): DeviceWearItemDefined {
        val notification = notificationBuilder(huaweiDevice.name).build()
        notificationManager.notify(HUAWEI_WATCH_NOTIFICATION_ID, notification)
        return huaweiDevice
    }

    /**
     * The channel is created first, because from Android O a notification needs an existing
     * channel. From API 29 the info also declares the data-sync and connected-device service
     * types.
     */
    private fun createForegroundInfo(): ForegroundInfo {
        createNotificationChannel()
        return if (Build.VERSION.SDK_INT >= 29) {
            ForegroundInfo(
                HUAWEI_WATCH_NOTIFICATION_ID,
                notificationBuilder().build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC or ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
            )
        } else {
            ForegroundInfo(
                HUAWEI_WATCH_NOTIFICATION_ID,
                notificationBuilder().build()
            )
        }
    }

    /**
     * Order: remove the notification, close the watch connection through the same proxy that got
     * the receiver, let the base class stop, then log and report the system state.
     */
    override fun onStopped() {
        val feature = featureComponent
        SLog.v(TAG, "[onStopped] no args")
        notificationManager.cancel(HUAWEI_WATCH_NOTIFICATION_ID)
        feature.wearEngineInteractor.closeHuaweiWatchConnection(feature.wearProxy)
        super.onStopped()
        logSystemSettingsState()
    }

    /**
     * A missing system service leaves its value null, and it is logged as null.
     * backgroundStatusEnabled is true for any restrict-background status other than DISABLED, for
     * example when the app is whitelisted. Every stop is also reported as a
     * WearEngineCancellationException carrying the same values.
     */
    private fun logSystemSettingsState() {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager

        val backgroundStatusEnabled = connectivityManager?.let {
            ConnectivityManagerCompat.getRestrictBackgroundStatus(connectivityManager) != ConnectivityManagerCompat.RESTRICT_BACKGROUND_STATUS_DISABLED
        }
        val isInteractive = powerManager?.isInteractive
        val isDeviceIdleMode = powerManager?.isDeviceIdleMode
        val isPowerSaveMode = powerManager?.isPowerSaveMode
        val isIgnoringBatteryOptimizations = powerManager?.isIgnoringBatteryOptimizations(context.packageName)
        val appInBackground = context.appInBackground()

        SLog.w(
            TAG,
            "[logSystemSettingsState] id: %s, appInBackground: %s, isInteractive: %s, " +
                    "backgroundStatusEnabled: %s, isDeviceIdleMode: %s, " +
                    "isPowerSaveMode: %s, isIgnoringBatteryOptimizations: %s",
            id,
            appInBackground,
            isInteractive,
            backgroundStatusEnabled,
            isDeviceIdleMode,
            isPowerSaveMode,
            isIgnoringBatteryOptimizations
        )
        SLog.report(WearEngineCancellationException("WearEngineWorker has been cancelled (id = $id" +
                "; appInBackground = $appInBackground" +
                "; isInteractive = $isInteractive" +
                "; backgroundStatusEnabled = $backgroundStatusEnabled" +
                "; isDeviceIdleMode = $isDeviceIdleMode; isPowerSaveMode = $isPowerSaveMode; " +
                "isIgnoringBatteryOptimizations = $isIgnoringBatteryOptimizations)."))
    }

    /**
     * An empty state sends the undefined-device item once. A selected state fills in the device
     * item step by step: timers, commands, last event, telemetry, then command state. concatMap
     * keeps these steps and the sends strictly in order.
     */
    private fun applyState(huaweiDeviceType: DeviceWearItemType, state: State): Completable {
        val feature = featureComponent
        // Idle and undefined states emit nothing but never complete. The outer chain finishes only
        // when the state stream and the latest state's completable have completed, so these states
        // keep the worker running instead of ending it.
        val emptyEmission = Completable.never()
        return when (state) {
            is StateIdle -> emptyEmission
            is StateUndefined -> emptyEmission
            is StateEmpty -> {
                // Each emitted item is serialised and sent one at a time, in emission order.
                feature.deviceManager.deviceItemUndefined
                    .flatMapCompletable { data ->
                        val dataString = gson.toJson(data)
                        sendDataIfPossible(dataString)
                    }
            }
            is StateSelected -> {
                // The watch type picks which device item form is built for the selected device.
                feature.deviceManager.getDeviceItem(state.device, huaweiDeviceType)
                    .concatMap { item -> feature.deviceManager.getTimers(item) }
                    .concatMap { item -> feature.deviceManager.getCommands(item, state.device) }
                    .concatMap { item -> feature.deviceManager.getLastEvent(item) }
                    .concatMap { item -> feature.deviceManager.getTelemetry(item) }
                    .concatMap { item -> feature.deviceManager.getCmdState(item) }
                    .concatMapCompletable { data ->
                        val dataString = gson.toJson(data)
                        sendDataIfPossible(dataString)
                    }
            }
        }
    }

    /**
     * When the flag is false, the message is dropped, not queued, and a completed Completable
     * keeps the state chain alive.
     */
    private fun sendDataIfPossible(data: String): Completable {
        val feature = featureComponent
        return if (checkIsAppRunning()) {
            feature.wearEngineInteractor.sendMessageToHuaweiWatch(data)
        } else {
            SLog.w(TAG, "[sendDataIfPossible] watch app is not running")
            Completable.complete()
        }
    }

    /**
     * Reads the flag from the DataReceiver preferences file. If the key is absent it reads false,
     * so nothing is sent until the flag has been stored as true.
     */
    private fun checkIsAppRunning(): Boolean {
        return prefs.getBoolean("receiverRegistered", false)
    }

    /**
     * Before Android O this does nothing. The channel is silent, shows no badge and is hidden on
     * the lock screen, and creating it on every call keeps the same id.
     */
    private fun createNotificationChannel() = applicationContext.apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                getString(R.string.huawei_watch_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = getString(R.string.huawei_watch_channel_desc)
            channel.setShowBadge(false)
            channel.lockscreenVisibility = NotificationCompat.VISIBILITY_SECRET
            channel.setSound(null, null)

            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    private fun notificationBuilder(
        notification: String? = null
    ): NotificationCompat.Builder {
        // The builder is used both for the first foreground notification and for the one titled
        // with the device name.
        return with(applicationContext) {
            SLog.v(TAG, "[notificationBuilder] notification: %s", notification)

            // The leanback launch intent for the package is used when one exists. Otherwise an
            // explicit launcher-style intent to the splash activity is built.
            val notificationIntent = packageManager.getLeanbackLaunchIntentForPackage(packageName)
                ?: BaseIntent(this, Class.forName("ru.bravania.app.splash.SplashActivity")).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    action = Intent.ACTION_MAIN
                    addCategory(Intent.CATEGORY_LAUNCHER)
                }
            val pendingIntent = PendingIntent.getActivity(
                this,
                REQ_CODE,
                notificationIntent,
                defaultPendingIntentFlag()
            )
            // A null argument, as passed by createForegroundInfo, falls back to the default title
            // string.
            val content = notification ?: getString(R.string.huawei_watch_notification_title)
            // notification action
            val actionName = getString(R.string.disable_notification)
            // The action opens the configuration activity, not the launcher activity that the
            // content intent opens.
            val actionDismissPendingIntent = wearEngineConfigurationPendingIntent()
            val action: NotificationCompat.Action =
                NotificationCompat.Action(null, actionName, actionDismissPendingIntent)
            NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setOngoing(true)
                .setAutoCancel(false)
                .setSmallIcon(R.mipmap.ic_wear_notification)
                .setContentText(getString(R.string.huawei_wacth_notification_text))
                .setContentTitle(content)
                .setShowWhen(false)
                .setSilent(true)
                .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                .addAction(action)
                .setContentIntent(pendingIntent)
        }
    }

    /**
     * These are the constants that the worker's methods use for the log tag, the notification id
     * and the channel id.
     */
    companion object {
        private const val TAG = "WearEngineWorker"
        private const val HUAWEI_WATCH_NOTIFICATION_ID = 9009
        private const val NOTIFICATION_CHANNEL_ID = "id_watch_update"
    }
}
