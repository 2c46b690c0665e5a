/*
 * Drives the device screen of the feature by turning Rx streams into LiveData for the UI and
 * SingleLiveEvent one-shot signals. The inputs are auth state, device state, app settings, and
 * per-device main-screen settings and modules. Four subscriptions start in init and are stored in
 * the BaseViewModel container under integer keys. The device-state stream is the hub: every
 * selected device updates geo, tabs, status and the shared flag, and a change of device id
 * dismisses informing and may reset the start destination. Main-screen settings are re-read per
 * selected device and mapped to a ScreenConfig, which together with the module count and the
 * shared flag decides whether the customize button shows.
 */
package ru.bravania.app.feature.device

import ru.bravania.app.widgetavailabilitymanager.ItemMainScreenWidget
import ru.bravania.app.widgetavailabilitymanager.ItemMainScreenWidgetType
import ru.bravania.sdk.appsettings.domain.model.MainScreenWidgetType
import ru.bravania.sdk.modules.domain.model.Module
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.combineLatest
import io.reactivex.rxkotlin.subscribeBy
import ru.gardavex.sdk.smartcomfort.domain.SmartComfortInteractor
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.device.model.StatusType
import ru.bravania.app.feature.device.model.StatusTypeMapper
import ru.bravania.app.feature.device.map.model.ItemGeoNone
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.informing.InformingComposedData
import ru.bravania.app.informing.availabilitymanager.InformingAvailabilityManagerSelector
import ru.bravania.app.logincounter.AppLaunchCounter
import ru.bravania.app.util.hasSettings
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.model.MainScreenSettings
import ru.bravania.sdk.appsettings.domain.model.ScrollableUIStatus
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.model.Authenticated
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.Geo
import ru.bravania.sdk.device.domain.model.GeoEmpty
import ru.bravania.sdk.device.domain.model.GeoImpl
import ru.bravania.sdk.device.domain.model.Shared
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined
import ru.bravania.sdk.device.domain.model.Status
import ru.bravania.sdk.modules.domain.ModulesInteractor
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor

private const val TAG = "DeviceFeatureViewModel"
/**
 * Held in deviceIdInternal until the first selected device arrives. onPageTypeChanged and
 * onRefresh do nothing while it is set.
 */
private const val INVALID_DEVICE_ID = -1L
private const val DEFAULT_MODULE_COUNT = 0
/**
 * The customize button needs at least two modules. For example, one module keeps it hidden even in
 * scrollable mode.
 */
private const val MIN_MODULE_COUNT_TO_SHOW_CUSTOMIZATION = 2
private const val FIRST_POSITION = 0

// region Идентификаторы действий
private const val ID_DEVICE = 1
private const val ID_GET_SETTINGS = 2
private const val ID_NAVIGATE = 3
private const val ID_AUTH_STATE = 4
private const val ID_SAVE_SELECTED_PAGE = 8
private const val ID_OBSERVE_MAIN_SCREEN_SETTINGS = 10
private const val ID_INFORMING = 11
private const val ID_FORCE_SHOW = 12
private const val ID_REFRESH_DATA = 13
// endregion

private fun Module.mapToView(): ItemMainScreenWidget? {
    // Unknown module ids return null, and getModules then drops them through mapNotNull. Known ids
    // keep the module's enabled flag.
    val viewType = when (id) {
        "smart_comfort" -> ItemMainScreenWidgetType.SMART_COMFORT
        "commands" -> ItemMainScreenWidgetType.COMMANDS
        "map" -> ItemMainScreenWidgetType.MAP
        "holiday" -> ItemMainScreenWidgetType.HOLIDAY
        "electric_status" -> ItemMainScreenWidgetType.ELECTRIC_STATUS
        else -> return null
    }

    return ItemMainScreenWidget(viewType, enabled)
}

/**
 * This when is exhaustive with no else branch, so a new MainScreenWidgetType without a branch here
 * stops compilation.
 */
private fun MainScreenWidgetType.mapToView(): ItemMainScreenWidgetType = when (this) {
    MainScreenWidgetType.MAP -> ItemMainScreenWidgetType.MAP
    MainScreenWidgetType.SMART_COMFORT -> ItemMainScreenWidgetType.SMART_COMFORT
    MainScreenWidgetType.COMMANDS -> ItemMainScreenWidgetType.COMMANDS
    MainScreenWidgetType.ELECTRIC_STATUS -> ItemMainScreenWidgetType.ELECTRIC_STATUS
    MainScreenWidgetType.HOLIDAY -> ItemMainScreenWidgetType.HOLIDAY
}

/**
 * Inverse of the mapping above, used when the page chosen by the user is saved to settings.
 */
internal fun ItemMainScreenWidgetType.mapToDomain(): MainScreenWidgetType = when (this) {
    ItemMainScreenWidgetType.MAP -> MainScreenWidgetType.MAP
    ItemMainScreenWidgetType.SMART_COMFORT -> MainScreenWidgetType.SMART_COMFORT
    ItemMainScreenWidgetType.COMMANDS -> MainScreenWidgetType.COMMANDS
    ItemMainScreenWidgetType.ELECTRIC_STATUS -> MainScreenWidgetType.ELECTRIC_STATUS
    ItemMainScreenWidgetType.HOLIDAY -> MainScreenWidgetType.HOLIDAY
}

/**
 * Built by DeviceFeatureViewModelFactory. Results are observed on uiScheduler and then written
 * with LiveData.value, which only accepts main-thread calls, so uiScheduler has to be the main
 * thread.
 */
class DeviceFeatureViewModel(private val informingAvailabilityManagerSelector: InformingAvailabilityManagerSelector,
                             private val authInteractor: AuthInteractor,
                             private val deviceInteractor: DeviceInteractor,
                             private val appSettingsInteractor: AppSettingsInteractor,
                             private val smartComfortInteractor: SmartComfortInteractor,
                             private val vehiclesInteractor: VehiclesInteractor,
                             private val modulesInteractor: ModulesInteractor,
                             private val navigator: DeviceFeatureNavigator,
                             private val appLaunchCounter: AppLaunchCounter,
                             private val demoManager: DemoManager,
                             private val uiScheduler: Scheduler) : BaseViewModel() {

    private val TAG = DeviceFeatureViewModel::class.java.simpleName

    /**
     * These keys identify each subscription in the BaseViewModel container. cancelInformingCheck
     * reaches the informing request only through keyOnReturnToControl.
     */
    private val keyDeviceState = 1
    private val keySettings = 2
    private val keyVehicles = 3
    private val keyAuth = 4
    private val keyScreenState = 10
    private val keyOnReturnToControl = 11
    private val keyOnSmartComfortCheck = 12
    private val keyRefreshData = 13
    private val keySelectedPageType = 8

    /**
     * Holds navigation requested by a deep link while loading is still true. updateTabs runs it
     * once and then clears it.
     */
    private var deeplinkAction: (() -> Unit)? = null

    private val startDestinationInternal = MutableLiveData<StartDestination>().apply { value = StartDestination.UNKNOWN }
    private val loadingInternal = MutableLiveData<Boolean>().apply { value = true }
    /**
     * Starts at INVALID_DEVICE_ID. updateTabs reads it before the device-state subscriber updates
     * it, so a difference from the incoming id means the device changed.
     */
    private val deviceIdInternal = MutableLiveData<Long>().apply { value = INVALID_DEVICE_ID }
    private val stayAwakeInternal = MutableLiveData<Boolean>().apply { value = true }
    private val isGeoAvailableInternal = MutableLiveData<Boolean>().apply { value = true }
    private val tabsInternal = MutableLiveData<Tabs>().apply { value = Tabs() }
    private val deviceStatusInternal = MutableLiveData<StatusType>().apply { value = StatusType.Undefined }
    /**
     * ScreenConfigEmpty is the starting value, so onPageTypeChanged rejects input and the
     * customize button stays hidden until settings arrive.
     */
    private val screenConfigInternal = MutableLiveData<ScreenConfig>().apply { value = ScreenConfigEmpty }
    private val refreshInProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val customizeButtonVisibleInternal = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Written only for StateSelected. A value of true hides the customize button.
     */
    private val deviceSharedInternal = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Counts modules after unknown ids are dropped but before disabled ones are filtered out.
     */
    private val totalModuleCountInternal = MutableLiveData<Int>().apply { value = DEFAULT_MODULE_COUNT }

    val startDestination: LiveData<StartDestination> = startDestinationInternal
    val loading: LiveData<Boolean> = loadingInternal
    val stayAwake: LiveData<Boolean> = stayAwakeInternal
    val isGeoAvailable: LiveData<Boolean> = isGeoAvailableInternal
    val deviceStatus: LiveData<StatusType> = deviceStatusInternal
    val tabs: LiveData<Tabs> = tabsInternal
    val screenConfig: LiveData<ScreenConfig> = screenConfigInternal
    val refreshInProgress: LiveData<Boolean> = refreshInProgressInternal
    val customizeButtonVisible: LiveData<Boolean> = customizeButtonVisibleInternal

    val onDeviceSelected = SingleLiveEvent<Unit>()
    val onInformingShowNeeded = SingleLiveEvent<InformingComposedData>()
    val onInformingDismissNeeded = SingleLiveEvent<Unit>()
    val onForceShowNeeded = SingleLiveEvent<Unit>()
    val onBackStackShouldBeCleared = SingleLiveEvent<Unit>()

    /**
     * Counts the app launch at most once per view model, because observeAuthState nulls it after
     * the first Authenticated state.
     */
    private var appLaunchOneTimeAction: (() -> Unit)? = {
        appLaunchCounter.appLaunch()
    }

    /**
     * Subscriptions start at construction, so observing begins before any view attaches.
     */
    init {
        observeAuthState()
        observeDeviceState()
        getAppSettings()
        observeMainScreenSettings()
    }

    /**
     * Persists the page the user moved to, but only in default (non-scrollable) mode and only when
     * it differs from the stored position. For example, with pages [MAP, COMMANDS] and position 0,
     * choosing COMMANDS gives index 1, which differs from 0, so it is saved. A type missing from
     * pages gives -1, which also differs and is saved.
     */
    fun onPageTypeChanged(type: ItemMainScreenWidgetType) {
        val conf = screenConfigInternal.value
        if (conf !is ScreenConfigDefault) {
            SLog.w(TAG, "[onPageTypeChanged] rejected (screenConfig !is ScreenConfigDefault): %s", conf)
            return
        }
        val selectedPageType = conf.pages.indexOf(type)
        if (selectedPageType == conf.selectedPagePosition) {
            SLog.w(TAG, "[onPageTypeChanged] rejected (type not changed): %s", type)
            return
        }
        // Nothing is saved until a real device id is known.
        deviceIdInternal.value
                ?.takeIf { it != INVALID_DEVICE_ID }
                ?.let { saveSelectedPageType(it, type.mapToDomain()) }
    }

    /**
     * take(1).singleOrError() turns the first settings item into a Single, and an empty stream
     * into an error. The flatMap then writes a copy with the new page type, or completes without
     * writing when the stored type already matches.
     */
    private fun saveSelectedPageType(deviceId: Long, pageType: MainScreenWidgetType) {
        appSettingsInteractor.getMainScreenSettings(deviceId)
                .doOnSubscribe { SLog.v(TAG, "[saveSelectedPageType] deviceId: %s, pageType: %s", deviceId, pageType) }
                .take(1)
                .singleOrError()
                .doOnSuccess { SLog.v(TAG, "[saveSelectedPageType] current settings: %s", it) }
                .flatMapCompletable { settings ->
                    return@flatMapCompletable settings.takeIf { it.selectedPageType == pageType }
                            ?.let { Completable.complete() }
                            ?: appSettingsInteractor.setMainScreenSettings(
                                    deviceId,
                                    settings.copy(selectedPageType = pageType)
                            )
                }
                .observeOn(uiScheduler)
                .subscribe(
                        { SLog.v(TAG, "[saveSelectedPageType] succeed") },
                        { SLog.e(TAG, "[saveSelectedPageType] failed: %s", it) }
                )
                .let { add(keySelectedPageType, it) }
    }

    /**
     * Does nothing while no device is selected.
     */
    fun onRefresh() {
        deviceIdInternal.value
                ?.takeIf { it != INVALID_DEVICE_ID }
                ?.also { refreshData(it) }
    }

    /**
     * The flag goes true on subscribe. doFinally sits after observeOn, so the reset to false
     * happens on uiScheduler after success, error or disposal.
     */
    private fun refreshData(deviceId: Long) {
        vehiclesInteractor.refreshConfig(deviceId)
                .doOnSubscribe { refreshInProgressInternal.setDistinctValue(true) }
                .observeOn(uiScheduler)
                .doFinally { refreshInProgressInternal.setDistinctValue(false) }
                .subscribe(
                        { SLog.v(TAG, "[refreshData] succeed: %s", it) },
                        { SLog.e(TAG, "[refreshData] failed: %s", it) }
                )
                .let { add(keyRefreshData, it) }
    }

    /**
     * Asks the selector which informing data to show and posts the result to
     * onInformingShowNeeded. Failures are only logged. cancelInformingCheck can drop this request
     * through its key.
     */
    fun onReturnToControl() {
        informingAvailabilityManagerSelector.selectedInformingData
                .doOnSubscribe { SLog.v(TAG, "[onReturnToControl] checking informing type") }
                .doOnSuccess { SLog.v(TAG, "[onReturnToControl] type: %s", it) }
                .observeOn(uiScheduler)
                .subscribe(
                        { onInformingShowNeeded.value = it },
                        { SLog.e(TAG, "[onReturnToControl] failed: %s", it) }
                )
                .let { add(keyOnReturnToControl, it) }
    }

    /**
     * Uses the same key as onReturnToControl so that it reaches that request's subscription.
     */
    fun cancelInformingCheck() {
        remove(keyOnReturnToControl)
    }

    fun onNavigateToControlNeeded() {
        SLog.v(TAG, "[onNavigateToControlNeeded] no args")
        navigator.navigateUpToControl()
    }

    /**
     * Navigates at once when loading is already false. Otherwise the navigation is stored in
     * deeplinkAction, replacing any pending one, so only the last of the three deep links received
     * during loading runs.
     */
    fun onSimInfoDeepLinkReceived(clearBackStack: Boolean) {
        SLog.v(TAG, "[onSimInfoDeepLinkReceived] clearBackStack: %s", clearBackStack)
        if (loadingInternal.value == false) {
            navigator.navigateToSimInfo(clearBackStack)
        } else {
            deeplinkAction = { navigator.navigateToSimInfo(clearBackStack) }
        }
    }

    fun onVisionDeepLinkReceived() {
        SLog.v(TAG, "[onVisionDeepLinkReceived] no args")
        if (loadingInternal.value == false) {
            navigator.navigateToVision()
        } else {
            deeplinkAction = { navigator.navigateToVision() }
        }
    }

    fun onPersonalizationDeepLinkReceived() {
        SLog.v(TAG, "[onPersonalizationDeepLinkReceived] no args")
        if (loadingInternal.value == false) {
            navigator.navigateToPersonalization()
        } else {
            deeplinkAction = { navigator.navigateToPersonalization() }
        }
    }

    /**
     * Unlike the personalization deep link, the button navigates at once without waiting for
     * loading.
     */
    fun onCustomizeClick() {
        SLog.v(TAG, "[onCustomizeClick] no args")
        navigator.navigateToPersonalization()
    }

    /**
     * States other than Authenticated are ignored. The first Authenticated state counts a launch,
     * unless a launch was already detected or demo mode is on.
     */
    private fun observeAuthState() {
        authInteractor.state
                .observeOn(uiScheduler)
                .subscribe {
                    when (it) {
                        !is Authenticated -> Unit
                        is Authenticated -> {
                            if (!appLaunchCounter.appLaunchDetected && !demoManager.isDemoEnabled()) {
                                appLaunchOneTimeAction?.invoke()
                            }
                            // Cleared even when skipped, so a later authentication in the same
                            // view model never counts a launch.
                            appLaunchOneTimeAction = null
                        }
                    }
                }
                .let { add(keyAuth, it) }
    }

    /**
     * doOnNext handles every state. An empty state sends an authenticated user to the device list,
     * and each StateSelected refreshes geo, tabs, status and the shared flag, even for the same
     * device. After that, only changes of the selected device id reach subscribe.
     */
    private fun observeDeviceState() {
        deviceInteractor.state
                .observeOn(uiScheduler)
                .doOnNext { deviceState ->
                    SLog.d(TAG, "[observeDeviceState] deviceState: %s", deviceState)
                    when (deviceState) {
                        is StateEmpty -> navigateToDevicesIfAuthenticated()
                        is StateIdle -> Unit
                        is StateUndefined -> Unit
                        is StateSelected -> {
                            geoAvailability(deviceState.device.geo)
                            // updateTabs compares against deviceIdInternal, which still holds the
                            // previous id here because subscribe below updates it only afterwards.
                            updateTabs(deviceState.device)
                            applyStatus(deviceState.device.status)
                            deviceSharedInternal.value = deviceState.device.shared == Shared.TRUE
                        }
                    }
                }
                .filter { it is StateSelected }
                .map { it as StateSelected }
                .map { it.device.id }
                .distinctUntilChanged()
                .subscribe {
                    // Uses the shared flag that doOnNext has just set for this device.
                    updateCustomizeButtonVisibility()
                    // The id differs when another device is chosen, and also for the first device
                    // against INVALID_DEVICE_ID. In both cases any informing shown for the old
                    // device is dismissed.
                    if (deviceIdInternal.value != it) {
                        onInformingDismissNeeded.call()
                    }
                    deviceIdInternal.setDistinctValue(it)
                    onDeviceSelected.call()
                }
                .let { add(keyDeviceState, it) }
    }

    /**
     * Visible only when all three conditions hold: scrollable config, at least two modules, and a
     * device that is not shared. For example, a scrollable config with 3 modules and shared false
     * gives true, while the same with 1 module gives false.
     */
    private fun updateCustomizeButtonVisibility() {
        customizeButtonVisibleInternal.setDistinctValue(
                screenConfigInternal.value is ScreenConfigScrollable && (totalModuleCountInternal.value
                        ?: DEFAULT_MODULE_COUNT) >= MIN_MODULE_COUNT_TO_SHOW_CUSTOMIZATION && deviceSharedInternal.value == false
        )
    }

    /**
     * A GeoImpl counts as available only when both coordinates are non-zero; for example, (55.7,
     * 0.0) gives false. GeoEmpty leaves the previous value unchanged.
     */
    private fun geoAvailability(geo: Geo) {
        when (geo) {
            is GeoEmpty -> ItemGeoNone
            is GeoImpl -> isGeoAvailableInternal.value = geo.latitude != 0.0 && geo.longitude != 0.0
        }
    }

    /**
     * The control tab is on when either controls or geo are supported. On the first device or a
     * new device id, the start destination becomes CONTROL, or else VISION if that tab is on;
     * otherwise it stays as it was. The back stack is then cleared.
     */
    private fun updateTabs(device: Device) {
        val tabs = Tabs(
                device.supportedFeatures.controls || device.supportedFeatures.geo,
                device.supportedFeatures.events,
                device.supportedFeatures.vision,
                device.supportedFeatures.scoring,
                device.supportedFeatures.hasSettings()
        )

        val previousId = deviceIdInternal.value
        val currentId = device.id
        if (previousId == null || previousId != currentId) {
            if (tabs.control) {
                startDestinationInternal.setDistinctValue(StartDestination.CONTROL)
            } else if (tabs.vision) {
                startDestinationInternal.setDistinctValue(StartDestination.VISION)
            }
            onBackStackShouldBeCleared.call()
        }

        tabsInternal.setDistinctValue(tabs)
        // The first selected device ends loading, and any deep link stored meanwhile runs now,
        // exactly once.
        loadingInternal.value = false
        deeplinkAction?.invoke()
        deeplinkAction = null
    }

    private fun applyStatus(status: Status) {
        deviceStatusInternal.value = StatusTypeMapper.mapToStatusType(status)
    }

    /**
     * Starts from the locally stored selected device and then follows device-id changes from
     * state. concatWith subscribes to changeDevice only after the local lookup completes.
     * switchMap drops the previous device's settings and modules streams whenever a new id
     * arrives. Any error, from the lookup or from an inner stream, is logged and ends this
     * subscription.
     */
    private fun observeMainScreenSettings() {
        val awaitForDeviceAppeared = deviceInteractor.getSelectedDeviceLocal()
                .doOnSubscribe {
                    SLog.d(TAG, "[observeMainScreenSettings] observing settings")
                }
                .map { it.id }
                .toFlowable()

        val changeDevice = deviceInteractor.state
                .filter { it is StateSelected }
                .map { it as StateSelected }
                .map { it.device.id }
                .distinctUntilChanged()

        // The first id from changeDevice may equal the local one, because distinctUntilChanged
        // only compares within changeDevice. Such a repeat restarts the inner streams for the same
        // device.
        awaitForDeviceAppeared
                .concatWith(changeDevice)
                .switchMap { deviceId ->
                    appSettingsInteractor.getMainScreenSettings(deviceId)
                            .combineLatest(getModules(deviceId))
                            .map { (settings, modules) ->
                                modules.size to mapScreenState(settings, modules)
                            }
                }
                .observeOn(uiScheduler)
                .subscribe(
                        { (count, settings) ->
                            if (needSmartComfortForceShow(settings)) {
                                checkSmartComfortForceShow()
                            }
                            screenConfigInternal.value = settings
                            // The count is set before the button is recomputed, because that
                            // computation reads it.
                            totalModuleCountInternal.value = count
                            updateCustomizeButtonVisibility()
                        },
                        { SLog.e(TAG, "[observeMainScreenSettings] failed: %s", it) }
                )
                .let { add(keyScreenState, it) }
    }

    /**
     * Keeps the order of the modules and drops any id that mapToView does not know.
     */
    private fun getModules(deviceId: Long): Flowable<List<ItemMainScreenWidget>> {
        return modulesInteractor.getModules(deviceId).map { modules ->
            modules.mapNotNull { it.mapToView() }
        }
    }

    /**
     * Takes the current selected device id once and asks whether smart comfort must be
     * force-shown. When it must, the stored flag is first set to false and only then is true
     * emitted, so each stored flag raises onForceShowNeeded a single time.
     */
    private fun checkSmartComfortForceShow() {
        deviceInteractor.state
                .filter { it is StateSelected }
                .map { it as StateSelected }
                .map { it.device.id }
                .take(1)
                .singleOrError()
                .flatMap { deviceId ->
                    smartComfortInteractor.isSmartComfortShowNeeded(deviceId)
                            .flatMap { forceShow -> if (forceShow) smartComfortInteractor.setSmartComfortShowNeeded(deviceId, false).andThen(Single.just(forceShow)) else Single.just(forceShow) }
                }
                .observeOn(uiScheduler)
                .subscribe(
                        {
                            SLog.v(TAG, "[checkSmartComfortForceShow] succeed: %s", it)
                            if (it) {
                                onForceShowNeeded.call()
                            }
                        },
                        { SLog.e(TAG, "[checkSmartComfortForceShow] failed: %s", it) }
                )
                .let { add(keyOnSmartComfortCheck, it) }
    }

    /**
     * Scrollable statuses keep the module order but only enabled modules. Disabled statuses use
     * all modules, sorted by enum order and without HOLIDAY, and select the stored page. Any other
     * status yields ScreenConfigEmpty.
     */
    private fun mapScreenState(settings: MainScreenSettings, modules: List<ItemMainScreenWidget>): ScreenConfig {
        return when (settings.scrollableUIStatus) {
            ScrollableUIStatus.FORCE_ENABLED, ScrollableUIStatus.ENABLED -> ScreenConfigScrollable(modules.filter { it.enabled }.map { it.type })
            ScrollableUIStatus.FORCE_DISABLED, ScrollableUIStatus.DISABLED -> {
                val pages = modules.map { it.type }.sortedBy { it }.filter { it != ItemMainScreenWidgetType.HOLIDAY }
                // indexOf returns -1 for a stored type missing from pages, such as HOLIDAY, and
                // that falls back to position 0.
                val selectedPageType = pages.indexOf(settings.selectedPageType.mapToView()).takeIf { it >= 0 } ?: 0
                ScreenConfigDefault(
                        pages = pages,
                        selectedPagePosition = selectedPageType
                )
            }
            else -> ScreenConfigEmpty
        }
    }

    /**
     * Both sources are subscribed together, so the initial settings and later changes can
     * interleave. stayAwake is copied only when it differs from the current value.
     */
    private fun getAppSettings() {
        appSettingsInteractor.observeChanges()
                .mergeWith(appSettingsInteractor.getSettings())
                .observeOn(uiScheduler)
                .doOnError { SLog.e(TAG, "[getAppSettings] failed: %s", it) }
                .doOnNext { SLog.d(TAG, "[getAppSettings] next: %s", it) }
                .subscribeBy(
                        onNext = {
                            if (stayAwakeInternal.value != it.stayAwake) {
                                stayAwakeInternal.value = it.stayAwake
                            }
                        }
                )
                .let { add(keySettings, it) }
    }

    /**
     * Reads the current auth state once. Only an authenticated user is sent to the device list;
     * any other state is just logged.
     */
    private fun navigateToDevicesIfAuthenticated() {
        authInteractor.state
                .take(1).singleOrError()
                .doOnError { SLog.e(TAG, "[navigateToDevicesIfAuthenticated] failed: %s", it) }
                .observeOn(uiScheduler)
                .subscribeBy(
                        onSuccess = {
                            when (it) {
                                !is Authenticated -> SLog.w(TAG, "[navigateToDevicesIfAuthenticated] rejected (not Authenticated): %s", it)
                                is Authenticated -> navigator.navigateToDevices(true)
                            }
                        }
                )
                .let { add(keyVehicles, it) }
    }

    /**
     * Returns true only in default mode, when pages contain both MAP and SMART_COMFORT and MAP is
     * the selected page. For example, with MAP at index 0, position 0 gives true and position 1
     * gives false.
     */
    private fun needSmartComfortForceShow(screenConfig: ScreenConfig): Boolean {
        if (screenConfig !is ScreenConfigDefault) {
            return false
        }
        if (!screenConfig.pages.containsAll(setOf(ItemMainScreenWidgetType.MAP, ItemMainScreenWidgetType.SMART_COMFORT))) {
            return false
        }
        if (screenConfig.pages.indexOf(ItemMainScreenWidgetType.MAP) != screenConfig.selectedPagePosition) {
            return false
        }
        return true
    }

}
