/*
 * Backs the app settings screen: it exposes toggle states as LiveData, loads stored settings on
 * creation, saves each toggle through AppSettingsInteractor and forwards link clicks to the
 * navigator. Each toggle reads the shown value, fetches fresh settings, copies them with one field
 * changed and saves them. It updates the LiveData on uiScheduler only after the save completes, so
 * a failed save leaves the shown value unchanged. The Huawei watch row becomes visible only after
 * a chain checks the wear engine flag, the installed health app, the remote watch configuration
 * and a defined device. The alarm overlay toggle follows the system draw-over-apps permission
 * through OverlayPermissionManager.
 */
package ru.bravania.app.feature.appsettings.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.Single
import kotlin.Lazy
import ru.bravania.app.AppConfig
import ru.bravania.app.backgroundtasks.provider.BackgroundTasksManagerProvider
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.appsettings.AppSettingsFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.wearengine.domain.WearEngineInteractor
import ru.bravania.sdk.wearengine.domain.model.DeviceWearItemDefined
import ru.bravania.sdk.wearengine.domain.model.WatchConfiguration
import ru.bravania.sdk.featureconfig.domain.model.HuaweiWatchConfiguration

private const val TAG = "AppSettingsViewModel"

/**
 * Keys under which each subscription is handed to BaseViewModel.add; all four setters share
 * ID_SET_SETTINGS.
 */
private const val ID_GET_SETTINGS = 2
private const val ID_SET_SETTINGS = 3
private const val ID_CHECK_HUAWEI_WATCH = 4
private const val ID_GET_BACKGROUND_TASKS_MANAGER = 5

internal class AppSettingsViewModel(
    private val appSettingsInteractor: AppSettingsInteractor,
    private val backgroundTasksManagerProvider: BackgroundTasksManagerProvider,
    private val demoManager: DemoManager,
    private val overlayPermissionManager: OverlayPermissionManager,
    private val wearEngineInteractor: Lazy<WearEngineInteractor>,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val navigator: AppSettingsFeatureNavigator,
    val appConfig: AppConfig,
    private val huaweiHealthApp: HuaweiHealthApp,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val stayAwakeInternal = MutableLiveData<Boolean>()
    private val inboxModeInternal = MutableLiveData<Boolean>()
    private val alarmOverlayInternal = MutableLiveData<Boolean>()
    private val huaweiWatchSyncEnabledInternal = MutableLiveData<Boolean>()
    private val huaweiWatchSyncVisibleInternal = MutableLiveData<Boolean>()
    private val isDemoEnabledInternal = MutableLiveData<Boolean>()

    val stayAwake: LiveData<Boolean> = stayAwakeInternal
    val inboxMode: LiveData<Boolean> = inboxModeInternal
    val alarmOverlay: LiveData<Boolean> = alarmOverlayInternal
    val huaweiWatchSyncEnabled: LiveData<Boolean> = huaweiWatchSyncEnabledInternal
    val huaweiWatchSyncVisible: LiveData<Boolean> = huaweiWatchSyncVisibleInternal
    val isDemoEnabled: LiveData<Boolean> = isDemoEnabledInternal

    /**
     * One-shot event fired when the user tries to turn the alarm overlay on without the
     * draw-over-apps permission.
     */
    val onPermissionNeeded = SingleLiveEvent<Boolean>()

    /**
     * The defaults make every LiveData non-null before loading, which the checkNotNull calls in
     * the click handlers rely on; if the load fails, these defaults stay shown.
     */
    init {
        stayAwakeInternal.value = true
        inboxModeInternal.value = true
        alarmOverlayInternal.value = false
        huaweiWatchSyncEnabledInternal.value = false
        huaweiWatchSyncVisibleInternal.value = false
        // Set only here; nothing in this class updates it later.
        isDemoEnabledInternal.value = demoManager.isDemoEnabled()

        getAppSettings()
        // The watch check runs only with the wear engine feature on; otherwise
        // huaweiWatchSyncVisible stays false.
        if (appConfig.featuresConfig.wearEngineEnabled) {
            checkHuaweiWatchIsAvailable()
        }
    }

    private fun getAppSettings() {
        // Overwrites the four stored toggles with the persisted values once they load; results are
        // observed on uiScheduler so the LiveData writes run there.
        appSettingsInteractor.getSettings()
            .doOnSubscribe { SLog.v(TAG, "[getAppSettings] no args") }
            .observeOn(uiScheduler)
            .subscribe({ settings ->
                SLog.v(TAG, "[getAppSettings] succeed: %s", settings)
                stayAwakeInternal.value = settings.stayAwake
                inboxModeInternal.value = settings.notifications.inboxMode
                alarmOverlayInternal.value = settings.alarmOverlay.enabled
                huaweiWatchSyncEnabledInternal.value = settings.huaweiWatchSyncEnabled
            }, {
                // On failure it only logs, so the init defaults stay visible.
                SLog.e(TAG, "[getAppSettings] failed: %s", it)
            }).let { add(ID_GET_SETTINGS, it) }
    }

    /**
     * Called from the view's resume. If the overlay setting is on but the permission has since
     * been revoked, for example in system settings, the setting is saved as off.
     */
    fun onResume() {
        val enabled = alarmOverlayInternal.value
        if (enabled == true && !overlayPermissionManager.canDrawOverlays()) {
            setAlarmOverlay(false)
        }
    }

    fun onNewsClick() = navigator.navigateToNews()

    fun onAccountClick() = navigator.navigateToProfile()

    fun onSecurityClick() = navigator.navigateToSecurity()

    fun onFeedbackClick() = navigator.navigateToFeedback()

    fun onOnBoardingClick() = navigator.navigateToAppSupport()

    private fun checkHuaweiWatchIsAvailable() {
        // The chain takes the config, keeps it only if available, asks the interactor for the
        // watch connection and keeps only DeviceWearItemDefined. An unavailable config or an
        // undefined device completes empty, so neither callback runs and the row stays hidden. The
        // Lazy interactor is created only once an available config gets through.
        checkIsWearEngineAvailable()
            .filter { it.available }
            .flatMapSingle { config -> wearEngineInteractor.value.checkHuaweiWatchConnection(config) }
            .filter { it is DeviceWearItemDefined }
            .map { it as DeviceWearItemDefined }
            .observeOn(uiScheduler)
            .doOnSubscribe { SLog.v(TAG, "[checkHuaweiWatchIsAvailable] no args") }
            .subscribe({
                SLog.v(TAG, "[checkHuaweiWatchIsAvailable] succeed: %s", it)
                // Shows the row; the flag is true here because init starts this check only when it
                // is set.
                huaweiWatchSyncVisibleInternal.setDistinctValue(appConfig.featuresConfig.wearEngineEnabled)
            }, {
                SLog.e(TAG, "[checkHuaweiWatchIsAvailable] failed: %s", it)
                // An error anywhere in the chain hides the row.
                huaweiWatchSyncVisibleInternal.setDistinctValue(false)
            }).let { add(ID_CHECK_HUAWEI_WATCH, it) }
    }

    /**
     * Loads the remote Huawei watch configuration only when the feature is on and the health app
     * is installed. Otherwise it emits a configuration with available = false, which the caller's
     * filter drops.
     */
    private fun checkIsWearEngineAvailable(): Single<WatchConfiguration> =
        (if (appConfig.featuresConfig.wearEngineEnabled && huaweiHealthApp.installed) {
            featureConfigInteractor
                .getHuaweiWatchConfiguration().map { mapToDomain(it) }
        } else {
            Single.just(WatchConfiguration(false, "", "", "", ""))
        })
            .subscribeOn(uiScheduler)
            .doOnSubscribe { SLog.v(TAG, "[checkIsWearEngineAvailable] no args") }
            .doOnSuccess { SLog.v(TAG, "[checkIsWearEngineAvailable] succeed: %s", it) }
            .doOnError { SLog.v(TAG, "[checkIsWearEngineAvailable] failed: %s", it) }

    /**
     * Copies the feature config model field by field into the wear engine domain model.
     */
    private fun mapToDomain(huaweiWatchConfiguration: HuaweiWatchConfiguration) =
        WatchConfiguration(
            available = huaweiWatchConfiguration.available,
            smartWearablePackageName = huaweiWatchConfiguration.smartWearablePackageName,
            smartWearableFingerPrint = huaweiWatchConfiguration.smartWearableFingerPrint,
            liteWearablePackageName = huaweiWatchConfiguration.liteWearablePackageName,
            liteWearableFingerPrint = huaweiWatchConfiguration.liteWearableFingerPrint
        )

    fun onStayAwakeClick() {
        // The target is the inverse of what is shown; for example, a shown true is saved as false.
        val stayAwake = !checkNotNull(this.stayAwake.value)
        // Settings are fetched anew so only stayAwake changes and every other stored field keeps
        // its saved value. Errors are logged, then swallowed by onErrorComplete, so the bare
        // subscribe() leaves nothing for RxJava's global error handler.
        appSettingsInteractor.getSettings()
            .doOnSubscribe { SLog.v(TAG, "[setSettings] stayAwake: %s", stayAwake) }
            .map { settings -> settings.copy(stayAwake = stayAwake) }
            .flatMapCompletable { setting ->
                appSettingsInteractor.setSettings(setting)
                    .observeOn(uiScheduler)
                    .doOnComplete { stayAwakeInternal.value = setting.stayAwake }
            }
            .doOnComplete { SLog.v(TAG, "[setSettings] completed") }
            .doOnError { SLog.e(TAG, "[setSettings] failed: %s", it) }
            .onErrorComplete()
            .subscribe()
            .let { add(ID_SET_SETTINGS, it) }
    }

    fun onInboxModeClick() {
        // Same read-modify-write as onStayAwakeClick, changing only notifications.inboxMode
        // through the nested copy.
        val inboxMode = !checkNotNull(inboxModeInternal.value)
        appSettingsInteractor.getSettings()
            .doOnSubscribe { SLog.v(TAG, "[setSettings] inboxMode: %s", inboxMode) }
            .map { settings -> settings.copy(notifications = settings.notifications.copy(inboxMode = inboxMode)) }
            .flatMapCompletable { setting ->
                appSettingsInteractor.setSettings(setting)
                    .observeOn(uiScheduler)
                    .doOnComplete { inboxModeInternal.value = setting.notifications.inboxMode }
            }
            .doOnComplete { SLog.v(TAG, "[setSettings] completed") }
            .doOnError { SLog.e(TAG, "[setSettings] failed: %s", it) }
            .onErrorComplete()
            .subscribe()
            .let { add(ID_SET_SETTINGS, it) }
    }

    /**
     * The order of cases matters. When the overlay is on, a click turns it off (true gives !true =
     * false) without checking permission. When it is off, it is turned on only if drawing overlays
     * is allowed; otherwise onPermissionNeeded fires and nothing is saved.
     */
    fun onAlarmClick() {
        when {
            alarmOverlayInternal.value == true -> setAlarmOverlay(!alarmOverlayInternal.value!!)
            overlayPermissionManager.canDrawOverlays() -> setAlarmOverlay(true)
            else -> onPermissionNeeded.call()
        }
    }

    /**
     * Gets the background tasks manager and, on uiScheduler, enqueues work for true or cancels it
     * for false; failures are only logged.
     */
    private fun onHuaweiWatchSyncChanged(newValue: Boolean) {
        backgroundTasksManagerProvider.getBackgroundTasksManager()
            .observeOn(uiScheduler)
            .subscribe({
                if (newValue) {
                    it.enqueueWork()
                } else {
                    it.cancelWork()
                }
            }, {
                SLog.v(TAG, "[onHuaweiWatchSyncChanged] failed: %s", it)
            }).let { add(ID_GET_BACKGROUND_TASKS_MANAGER, it) }
    }

    fun onHuaweiWatchSyncClick() {
        // The inverse of the shown value, so a shown false requests true.
        val enabled = !checkNotNull(huaweiWatchSyncEnabledInternal.value)
        // Background work is started or cancelled at once, without waiting for the save below.
        onHuaweiWatchSyncChanged(enabled)

        appSettingsInteractor.getSettings()
            .doOnSubscribe { SLog.v(TAG, "[onHuaweiWatchSyncClick] huaweiWatchSyncEnabled: %s", enabled) }
            .map { it.copy(huaweiWatchSyncEnabled = enabled) }
            .flatMapCompletable { setting ->
                appSettingsInteractor.setSettings(setting)
                    .observeOn(uiScheduler)
                    .doOnComplete { huaweiWatchSyncEnabledInternal.value = setting.huaweiWatchSyncEnabled }
            }
            .doOnComplete { SLog.v(TAG, "[onHuaweiWatchSyncClick] completed") }
            .doOnError { SLog.e(TAG, "[onHuaweiWatchSyncClick] failed: %s", it) }
            .onErrorComplete()
            .subscribe()
            .let { add(ID_SET_SETTINGS, it) }
    }

    /**
     * Shared by onAlarmClick and onResume. It replaces only alarmOverlay.enabled in a copy of
     * freshly fetched settings and updates the LiveData once the save completes.
     */
    private fun setAlarmOverlay(alarmOverlayEnabled: Boolean) {
        appSettingsInteractor.getSettings()
            .doOnSubscribe { SLog.v(TAG, "[setAlarmOverlay] alarmOverlayEnabled: %s", alarmOverlayEnabled) }
            .map { settings ->
                settings.copy(
                    alarmOverlay = settings.alarmOverlay
                        .copy(enabled = alarmOverlayEnabled)
                )
            }
            .flatMapCompletable { setting ->
                appSettingsInteractor.setSettings(setting)
                    .observeOn(uiScheduler)
                    .doOnComplete { alarmOverlayInternal.value = setting.alarmOverlay.enabled }
            }
            .doOnComplete { SLog.v(TAG, "[setAlarmOverlay] completed") }
            .doOnError { SLog.e(TAG, "[setAlarmOverlay] failed: %s", it) }
            .onErrorComplete()
            .subscribe()
            .let { add(ID_SET_SETTINGS, it) }
    }

    /**
     * Each of these forwards straight to the navigator without touching any state.
     */
    fun onNotificationsClick() = navigator.navigateToSounds()
    fun onWidgetSettingsClick() = navigator.navigateToWidgetSettings()
    fun onOtpClick() = navigator.navigateToOtp()
    fun onCacheDataClick() = navigator.navigateToCacheData()
    fun onHelpClick() = navigator.navigateToHelp()
    fun onAboutClick() = navigator.navigateToAbout()
    fun onAllAppsClick() = navigator.navigateToAllApps()
    fun onDiagnosticsClick() = navigator.navigateToDiagnostics()

    private companion object {
        private const val TAG = "AppSettingsViewModel"
    }
}
